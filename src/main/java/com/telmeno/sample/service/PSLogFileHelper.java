/*
 * Appends text lines to a plain log file kept in the app's external files directory, inside a
 * ".nao" folder, and can delete that file; both methods build the same path.
 */
package com.telmeno.sample.service;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class PSLogFileHelper {

    private static final String SP_LOG_FILE = "SmartParkLog.txt";
    private static final String NAO_ROOT_DIRECTORY = ".nao";

    public static void writeTxtToLogFile(Context context, String text) {
        String rootPath = context.getApplicationContext().getExternalFilesDir(NAO_ROOT_DIRECTORY).getAbsolutePath() + "/";

        File spLogFile = new File(rootPath+SP_LOG_FILE);
        try {
            if (!spLogFile.exists())
            {
                spLogFile.createNewFile();
            }
            // The file is opened in append mode on each call and each text gets its own line, so
            // two calls with "a" and "b" leave "a\nb\n".
            BufferedSink sink = Okio.buffer(Okio.appendingSink(spLogFile));
            sink.writeUtf8(text+"\n");
            // Closing flushes the buffer; an IOException is only printed, and the entry is lost.
            sink.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteLogFileIfExists(Context context) {

        String rootPath = context.getApplicationContext().getExternalFilesDir(NAO_ROOT_DIRECTORY).getAbsolutePath() + "/";
        File spLogFile = new File(rootPath + SP_LOG_FILE);
        try {
            if (spLogFile.exists())
            {
                // The boolean result of delete is ignored.
                spLogFile.delete();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
