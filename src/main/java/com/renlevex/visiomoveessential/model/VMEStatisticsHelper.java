package com.renlevex.visiomoveessential.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.utils.VMECryptography;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * A SQLite helper for the VisioMoveEssentialSDK statistics data.
 * <p>
 * Class which manages the saving in database and sending to server of the statistics information.
 * The information is saved in the database in the table {@link VMEStatisticsHelper#kStatTable}, each value contains a date and a json object description
 * of the statistics. If any problem occurs when trying to send the data to the server, a new save request is scheduled (in fact, if there is no save request pending).
 * This request will in fact try to send all data currently present in the table.
 * </p>
 */
public class VMEStatisticsHelper extends SQLiteOpenHelper {

    /**
     * Release builds log under one shared SDK tag instead of the class name.
     */
    private static final String TAG = BuildConfig.DEBUG ? "VMEStatisticsHelper" : "VisioMoveEssential";
    private static final String kDatabaseName = "statData.db";
    /**
     * Raising this version runs onUpgrade, which drops the table and loses every row not yet sent.
     */
    private static final int kDatabaseVersion = 1;
    private static final String kStatTable = "stats";
    private static final String kColumnId = "id";
    private static final String kColumnData = "data";
    private static final String kColumnTimeStamp = "tm";
    /**
     * The AUTOINCREMENT id is what deleteRows matches after a send. tm holds seconds since the
     * epoch, not milliseconds.
     */
    private static final String kStatTableCreate = "CREATE TABLE " + kStatTable + " (" + kColumnId
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + kColumnData + " TEXT, " + kColumnTimeStamp + " INTEGER);";

    private SQLiteDatabase mDB;

    private Runnable mSendStatsRunnable = null;
    /**
     * The first send waits one minute. After that, transferData switches between kShortDelayMillis
     * and kLongDelayMillis depending on the result of each attempt.
     */
    private long mSendDelayMillis = 60 * 1000; // millis

    private static VMEStatisticsHelper mInstance;
    private Handler mSendStatsHandler = null;

    private static final String kServerUrl = "https://stats.example/stats/SDKStatLogger.php";
    private static final String kServerKeyLog = "log";
    private static final String kServerKeyHash = "hash";
    private static final String kServerKeyCompress = "compress";
    private static final String kServerKeyTimeStampSec = "sdk_timestamp";

    /**
     * Seven days: 1000*60*60*24*7 = 604,800,000 ms. The product fits in int before it is widened
     * to long.
     */
    private static final long kOldLogMillis = 1000 * 60 * 60 * 24 * 7;
    private static final long kShortDelayMillis = 1000 * 60;
    /**
     * Fifteen minutes between retries after a failed send.
     */
    private static final long kLongDelayMillis = 1000 * 60 * 15;


    /**
     * Returns the instance of the object, creating it if necessary
     *
     * @param pContext the context in which the call is performed
     * @return the statistics object instance
     */
    public static synchronized VMEStatisticsHelper getInstance(Context pContext) {
        // Only creation is synchronized here; the other methods take no lock.
        if (mInstance == null) {
            mInstance = new VMEStatisticsHelper(pContext);
        }
        return mInstance;
    }

    /**
     * Dispose this object
     */
    @SuppressWarnings("unused")
    private void dispose() {
        if (mSendStatsHandler != null) {
            mSendStatsHandler.removeCallbacksAndMessages(null);
            mSendStatsHandler = null;
        }
        mSendStatsRunnable = null;
        closeDB();
    }

    /**
     * Constructor.
     * <p>
     * The constructor will take care of database creation if needed, of open it if it exists. A CookieManager is also created, for this the
     * constructor needs to be called from the main thread
     * </p>
     *
     * @param pContext
     */
    private VMEStatisticsHelper(final Context pContext) {
        super(pContext, kDatabaseName, null, kDatabaseVersion);
        openDB();
        // This replaces the process-wide default cookie handler, so it affects every
        // HttpURLConnection in the app.
        CookieHandler.setDefault( new CookieManager( ) );

        mSendStatsRunnable = new Runnable() {
            @Override
            public void run() {
                // This reads every row, sends the batch, and then frees the handler slot so the
                // next logData or failure can schedule again.
                final StringBuilder pData = new StringBuilder();
                final StringBuilder pRowIDsToDelete = new StringBuilder();
                if (readAndEncodeData(pData, pRowIDsToDelete)) {
                    transferData(pData.toString(), pRowIDsToDelete.toString());
                }
                // This is cleared as soon as the background send starts, so a new send can be
                // scheduled while one is in flight.
                mSendStatsHandler = null;
            }
        };
    }

    /**
     * Open the database, creating it if necessary
     */
    private void openDB() {
        try {
            // If the writable open fails, a read-only handle is kept. Inserts then throw
            // SQLException, which logData catches.
            mDB = getWritableDatabase();
        } catch (SQLiteException pEx) {
            mDB = getReadableDatabase();
        }
    }

    /**
     * Closes the database.
     */
    private void closeDB() {
        mDB.close();
    }

    /**
     * @see SQLiteOpenHelper#onCreate(SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(kStatTableCreate);
        } else {
            SQLiteDatabase lDb = (SQLiteDatabase) db;
            SQLiteInstrumentation.execSQL(db, kStatTableCreate);
        }
    }

    /**
     * @see SQLiteOpenHelper#onUpgrade(SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase pDb, int pOldVersion, int pNewVersion) {
        Log.w(TAG, "Version update from " + pOldVersion + " to " + pNewVersion + ", old data will be deleted ");

        if (!(pDb instanceof SQLiteDatabase)) {
            pDb.execSQL("DROP TABLE IF EXISTS " + kStatTable);
        } else {
            SQLiteDatabase lDb = (SQLiteDatabase)pDb;
            SQLiteInstrumentation.execSQL(pDb, "DROP TABLE IF EXISTS " + kStatTable);
        }
        onCreate(pDb);
    }


    /**
     * Callback, mainly used in the send methods to notify of the completion of the task
     */
    interface Callback {
        @SuppressWarnings("EmptyMethod")
        void callback(boolean pSuccess);
    }

    /**
     * Logs the data in internal database
     *
     * @param pStatisticsData
     */
    public void logData(JSONObject pStatisticsData) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Logging data");
        }

        ContentValues cValues = new ContentValues();

        // Get the data string
        String lDataStr;
        if (!(pStatisticsData instanceof JSONObject)) {
            lDataStr = pStatisticsData.toString();
        } else {
            JSONObject lObjectData = (JSONObject) pStatisticsData;
            lDataStr = JSONObjectInstrumentation.toString((JSONObject) pStatisticsData);
        }
        cValues.put(kColumnData, lDataStr);

        // Stored in seconds, matching the cutoff in deleteOldData, which also divides by 1000.
        long lTimeStampSec = System.currentTimeMillis() / 1000;
        cValues.put(kColumnTimeStamp, lTimeStampSec);
        try {
            long result;
            if (!(mDB instanceof SQLiteDatabase)) {
                result = mDB.insertOrThrow(kStatTable, null, cValues);
            } else {
                SQLiteDatabase lDb = (SQLiteDatabase) mDB;
                result = SQLiteInstrumentation.insertOrThrow(mDB, kStatTable, null, cValues);
            }
            // If not -1 it is a success
            if (result == -1) {
                if (BuildConfig.DEBUG) {
                    Log.w(TAG, "Error inserting record ");
                }
            } else {
                // Every successful insert asks for a send. While one is pending the request is
                // ignored, so a burst of logs goes out in one batch.
                scheduleSendData();
            }
        } catch (SQLException lSQLEx) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "exception: " + lSQLEx.getLocalizedMessage());
            }
        }
    }

    private void deleteOldData() {
        try {
            // The cutoff is now minus seven days, in seconds. For example, now = 1,700,000,000
            // gives 1,699,395,200.
            String whereClause = kColumnTimeStamp + " < '" + ((System.currentTimeMillis() - kOldLogMillis) / 1000) + "'";
            int requestResult;
            if (!(mDB instanceof SQLiteDatabase)) {
                requestResult = mDB.delete(kStatTable, whereClause, null);
            } else {
                SQLiteDatabase lDb = (SQLiteDatabase) mDB;
                requestResult = SQLiteInstrumentation.delete(mDB, kStatTable, whereClause, null);
            }
            if (requestResult == -1) {
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, "problem deleting rows ");
                }
            }

        } catch (SQLException lSQLException) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "SQL exception: " + lSQLException.getLocalizedMessage());
            }
        }
    }

    /**
     * Reads the content of the data table and put it in a string that can be sent to the server
     * The content is read, saved in a JSON array and encoded for using in the http request
     *
     * @param pDataToSend     string that will contain the json array, URL encoded
     * @param pRowIDsToDelete string that will contain the row ids in the database to delete once the data is sent
     * @return true in case of success, false otherwise
     */
    private boolean readAndEncodeData(StringBuilder pDataToSend, StringBuilder pRowIDsToDelete) {
        if (pDataToSend == null || pRowIDsToDelete == null) {
            return false;
        }

        Cursor lCursor;
        if (!(mDB instanceof SQLiteDatabase)) {
            lCursor = mDB.rawQuery("select * from " + kStatTable + " where 1", null);
        } else {
            SQLiteDatabase lDb = (SQLiteDatabase)mDB;
            lCursor = SQLiteInstrumentation.rawQuery(mDB, "select * from " + kStatTable + " where 1", null);
        }

        // Nothing is present
        if (lCursor == null || lCursor.getCount() == 0) {
            // A null cursor or an empty table returns false, so no request is made.
            return false;
        }

        lCursor.moveToFirst();
        String lDataForServer = "[";
        // Example: rows 5 and 7 give "0,5,7". Id 0 never matches a row, because AUTOINCREMENT ids
        // start at 1.
        String lRowIDs = "0"; // add a default value, so list cannot be empty (and we avoid having to remove the ',' as the first character
        int lAdded = 0;
        // read the result from the database
        while (!lCursor.isAfterLast()) {
            // add a ',' from the second element
            if (lAdded > 0) {
                lDataForServer = lDataForServer + ",";
            }
            // Each stored value is already JSON text and is appended raw, so two rows give
            // "[{...},{...}]".
            lDataForServer = lDataForServer + lCursor.getString(lCursor.getColumnIndex(kColumnData));
            // build list of ids to delete once successfully sent
            lRowIDs = lRowIDs + "," + lCursor.getString(lCursor.getColumnIndex(kColumnId));
            lAdded += 1;
            lCursor.moveToNext();
        }
        lCursor.close();
        // end the json array
        lDataForServer += "]";
        // The ids come from the same query as the payload. Rows inserted after the query stay in
        // the table for the next send.
        pRowIDsToDelete.append(lRowIDs);

        // The hash covers the raw JSON array before URL encoding.
        String lHash = VMECryptography.encryptX(lDataForServer + "STATS_HASH_SALT");
        boolean lReturnValue = true;
        try {
            // This is the send time in seconds, separate from each row's own tm.
            Long tsLong = System.currentTimeMillis() / 1000;
            String ts = tsLong.toString();

            // The form body is log=...&hash=...&compress=false&sdk_timestamp=..., with each key
            // and value URL-encoded.
            String retStr = URLEncoder.encode(kServerKeyLog, "UTF-8") + "=" + URLEncoder.encode(lDataForServer, "UTF-8");
            retStr = retStr + "&" + URLEncoder.encode(kServerKeyHash, "UTF-8") + "=" + URLEncoder.encode(lHash, "UTF-8");
            retStr = retStr + "&" + URLEncoder.encode(kServerKeyCompress, "UTF-8") + "=" + URLEncoder.encode("false", "UTF-8");
            retStr = retStr + "&" + URLEncoder.encode(kServerKeyTimeStampSec, "UTF-8") + "=" + URLEncoder.encode(ts, "UTF-8");
            pDataToSend.append(retStr);

        } catch (UnsupportedEncodingException e) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "exception: " + e.getLocalizedMessage());
            }
            // pRowIDsToDelete is already filled at this point, but the caller skips transferData
            // when false is returned.
            lReturnValue = false;
        }

        return lReturnValue;
    }

    /**
     * Retrieves the logs and send them to the server
     */
    public void transferData(String pData, final String pRowIDsToDelete) {
        // The callback runs on the main thread because sendData posts it through the main looper.
        sendData(pData, new Callback() {
            @Override
            public void callback(boolean pSuccess) {
                if (pSuccess) {
                    // Only the rows in this payload are deleted, so rows logged during the send
                    // survive.
                    deleteRows(pRowIDsToDelete);
                    // if the sending is successful, set the delay to the default
                    mSendDelayMillis = kShortDelayMillis;
                } else {
                    // The long delay is set before scheduleSendData so the retry uses it. Rows
                    // older than seven days are dropped so the table stays bounded during long
                    // outages.
                    mSendDelayMillis = kLongDelayMillis;
                    scheduleSendData();
                    deleteOldData();
                }
            }
        });
    }

    /**
     * Expects a comma-separated id list such as "0,5,7". Returns false on an SQL error or a -1
     * result.
     */
    private boolean deleteRows(String pRowsIDList) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "Deleting rows");
        }
        boolean lReturnValue = true;
        try {
            String whereClause = kColumnId + " IN (" + pRowsIDList + ")";
            int requestResult;
            if (!(mDB instanceof SQLiteDatabase)) {
                requestResult = mDB.delete(kStatTable, whereClause, null);
            } else {
                SQLiteDatabase lDb = (SQLiteDatabase) mDB;
                requestResult = SQLiteInstrumentation.delete(mDB, kStatTable, whereClause, null);
            }

            if (requestResult == -1) {
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, "problem deleting rows ");
                }
                lReturnValue = false;
            }

        } catch (SQLException lSQLException) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, "SQL exception: " + lSQLException.getLocalizedMessage());
            }
            lReturnValue = false;
        }
        return lReturnValue;
    }

    /**
     * Method used to send a string to the server
     *
     * @param pData the string to send to the server
     */
    private void sendData(final String pData, final Callback callback) {
        // Network I/O runs on a new thread. The callback always fires, with false on any
        // exception.
        Runnable lRunnable = new Runnable() {
            @Override
            public void run() {
                if (BuildConfig.DEBUG) {
                    Log.i(TAG, "Sending data");
                }
                boolean lStatus = false;
                try {
                    HttpURLConnection lConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(kServerUrl).openConnection());
                    try {
                        lConnection.setRequestMethod("POST");
                        OutputStream out = lConnection.getOutputStream();
                        BufferedWriter lWriter = new BufferedWriter(new OutputStreamWriter(out));
                        lWriter.write(pData);
                        lWriter.flush();
                        int lStatusCode = lConnection.getResponseCode();
                        // Only status 200 counts as success. Any other code, including other 2xx
                        // codes, keeps the rows for a retry.
                        lStatus = (lStatusCode == 200);
                    } catch (Exception e1) {
                        if (BuildConfig.DEBUG) {
                            Log.d(TAG, "exception: " + e1.getLocalizedMessage());
                        }
                    }
                } catch (Exception e) {
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, "exception: " + e.getLocalizedMessage());
                    }
                }
                final boolean lSuccessFinal = lStatus;
                // Posting to the main looper keeps updates to mSendDelayMillis and
                // mSendStatsHandler on the same thread that schedules sends.
                Handler lUIHandler = new Handler(Looper.getMainLooper());
                lUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(lSuccessFinal);
                        }
                    }
                });
            }
        };
        Thread lThread = new Thread(lRunnable);
        lThread.start();
    }

    /**
     * Schedule a transfer later, if another transfer is currently pending nothing is done
     */
    private void scheduleSendData() {
        // Only one send is pending at a time. Calls made while one is pending keep the first
        // delay.
        if (mSendStatsHandler == null) {
            if (BuildConfig.DEBUG) {
                Log.i(TAG, "scheduleSendData: " + mSendDelayMillis);
            }
            // new Handler() binds to the calling thread's Looper, so the calling thread must have
            // one.
            mSendStatsHandler = new Handler();
            mSendStatsHandler.postDelayed(mSendStatsRunnable, mSendDelayMillis);
        }
    }
}
