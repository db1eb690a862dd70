/*
 * Keeps a map bundle cached on the device, choosing among three sources: a descriptor already
 * unpacked in a per-map cache directory, a zipped bundle packaged with the app or found on disk,
 * and a descriptor and zip fetched from a map server. When the state machine enters UPDATE_BUNDLE,
 * a background thread reads all three descriptors, then updateBundle keeps the usable ones and
 * acts on the one with the newest timestamp. Acting on it means unzipping or downloading into the
 * cache path, saving a manifest to shared preferences and broadcasting a ready signal. A static
 * set shared by all instances records cache paths already loaded, so a later update of the same
 * map goes straight to the ready signal.
 */
package com.renlevex.visiomoveessential.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEBundleInterface;
import com.renlevex.visiomoveessential.model.VMEBundleDescriptor;
import com.renlevex.visiomoveessential.model.VMEBundleDescriptorList;
import com.renlevex.visiomoveessential.model.VMEBundleManifest;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMEBundleReadySignal;
import com.renlevex.visiomoveessential.signals.VMEErrorSignal;
import com.renlevex.visiomoveessential.utils.VMECryptography;
import com.renlevex.visiomoveessential.utils.VMEFiles;
import com.renlevex.visiomoveessential.utils.VMEZip;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

@Component
 public class VMEBundleUpdater extends VgAfComponent implements VMEBundleInterface
{
    private static final String            TAG                  = BuildConfig.DEBUG ? VMEBundleUpdater.class.getSimpleName() : "VisioMoveEssential";
    /**
     * Used only as the connect timeout of the zip download; the descriptor request sets none.
     */
    int kConnectionTimeoutMillis = 5000;
    String                                 kDescriptorFilename  = "descriptor.json";
    private VMEBundleDescriptor            mOnlineDescriptor;
    private VMEBundleDescriptor            mAssetDescriptor;
    private VMEBundleDescriptor            mCacheDescriptor;
    /**
     * Set to false when the user declines the download prompt, so the re-run of updateBundle
     * leaves the online descriptor out; reset to true at the start of each update.
     */
    private Boolean mOnlineAuthorised = true;
    /**
     * Output of VMECryptography.encrypt on the map hash or path; it names both the cache directory
     * and the shared-preferences entry of the manifest.
     */
    private String mCacheIdentifier;
    private String mCachePath;
    private Boolean mPromptUserToDownloadMap = true;
    // Cache paths already loaded, shared across instances
    private static final HashSet<String> smLockedMaps = new HashSet<String>();
    private String mMapHash = null;
    private String mMapPath = null;
    private String mMapServerUrl = null;
    private int mMapSecretCode = 0;


    /**
     * Removes this instance's cache path from the shared set, so a later updater for the same map
     * cannot take the shortcut to loadCache and has to re-check its sources.
     */
    @Override
    public void dispose() {
        super.dispose();
        smLockedMaps.remove(mCachePath);
        this.mStateMachine = null;
    }

    /**
     * Starts an update only for UPDATE_BUNDLE; any other state signal is ignored.
     */
    @SignalHandler(signal = VgAfStateSignal.class)
    public class VgStateReceiver extends VgAfSignalHandler<VgAfStateSignal>
    {
        @Override
        public void handleSignal(VgAfStateSignal signal)
        {
            VMEState newState = (VMEState)signal.mNewState;
            if( VMEState.UPDATE_BUNDLE == newState)
            {
                // Runs on the signal's thread before the worker starts, so mCachePath and
                // mCacheIdentifier are set before getCacheDescriptor and updateBundle read them.
                setupForBundleUpdateState();

                // The descriptor fetch makes a network request, so all three reads and the choice
                // run off the calling thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mOnlineDescriptor = getOnlineDescriptor();
                        mCacheDescriptor = getCacheDescriptor();
                        mAssetDescriptor = getAssetDescriptor();
                        updateBundle();
                    }
                }).start();
            }
        }
    }

    public VMEBundleUpdater(VgAfStateMachine stateMachine, JSONObject args) throws JSONException
    {
        super(stateMachine, args);
    }

    private void cacheAssets()
    {
        if (BuildConfig.DEBUG)
            Log.i(TAG,"Caching embedded map");

        try {
            URI uri = new URI(this.getMapPath());
            if (uri.getScheme().equals("asset")) {
                try {
                    String assetPath = uri.getAuthority() + uri.getPath();
                    AssetManager assetManager = mStateMachine.getContext().getAssets();
                    ZipInputStream zipStream = new ZipInputStream(assetManager.open(assetPath));

                    // safeUnzip's SecurityException is reported separately from read failures by
                    // the catch below.
                    VMEZip.safeUnzip(zipStream , mCachePath);

                    VMEBundleManifest manifest = VMEBundleManifest.createFromBundlePath(mCachePath , this.getMapSecretCode());
                    if(manifest.saveToSharePreferences(mStateMachine.getContext(),mCacheIdentifier)) {
                        loadCache();
                    }
                    return;
                }
                catch (IOException e) {
                    mStateMachine.sendBroadcast(new VMEErrorSignal("Exception occurred while preparing the map bundle asset.\n"));
                } catch (SecurityException e) {
                    mStateMachine.sendBroadcast(new VMEErrorSignal("Zip Path Traversal Vulnerability"));
                }
            } else if (uri.getScheme().equals("file")) {
                mCachePath = uri.getAuthority() + uri.getPath();
                VMEBundleManifest manifest = VMEBundleManifest.createFromBundlePath(mCachePath , this.getMapSecretCode());
                if(manifest.saveToSharePreferences(mStateMachine.getContext(),mCacheIdentifier)) {
                    loadCache();
                }
                return;
            }
        }
        catch (Exception ex){
            if (BuildConfig.DEBUG)
                Log.i(TAG,"Caching embedded map");
        }
    }

    /**
     * Re-reads the cache descriptor so the ready signal carries what is now on disk, then records
     * the path as loaded; the next update for this path skips straight here.
     */
    private void loadCache()
    {
        if (BuildConfig.DEBUG)
            Log.i(TAG, "Bundle cache is ready.");
        VMEBundleManifest manifest = VMEBundleManifest.retrieveSharePreferences(mStateMachine.getContext(),mCacheIdentifier);
        mCacheDescriptor = this.getCacheDescriptor();
        mStateMachine.sendBroadcast(new VMEBundleReadySignal(manifest,mCacheDescriptor));
        smLockedMaps.add(mCachePath);
    }

    /**
     * The dialog has to be built and shown on the main thread, while handleBundleDescriptor is
     * reached from a worker thread.
     */
    private void promptCacheOnlineFromMainThread()
    {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                promptCacheOnline();
            }
        });
    }

    /**
     * The wording depends on whether a local copy exists: with neither an asset nor a cache
     * descriptor the prompt asks to download, otherwise to update.
     */
    private void promptCacheOnline()
    {
        String prompt = mStateMachine.getContext().getString(R.string.BundleUpdater_UpdateConfirm);
        if  (mAssetDescriptor==null && mCacheDescriptor==null) {
            prompt = mStateMachine.getContext().getString(R.string.BundleUpdater_DownloadConfirm);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mStateMachine.getContext());
        // Not cancelable, so the dialog only closes through one of the two buttons and one of the
        // two paths always runs.
        builder.setCancelable(false);
        builder.setTitle(mStateMachine.getContext().getString(R.string.BundleUpdater_DownloadMap));
        builder.setMessage(prompt);
        builder.setPositiveButton(mStateMachine.getContext().getString(R.string.Alert_Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cacheOnline();
            }
        });
        // Declining runs the whole choice again without the online descriptor, so an older local
        // bundle is used if there is one, and otherwise an error is broadcast.
        builder.setNegativeButton(mStateMachine.getContext().getString(R.string.Alert_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mOnlineAuthorised = false;
                updateBundle();
            }
        });
        // The context is cast to Activity; the dialog is skipped if that activity is finishing.
        if(!((Activity)mStateMachine.getContext()).isFinishing())
        {
            builder.create().show();
        }


    }

    /**
     * Downloads on a new thread because the OK button callback runs on the main thread.
     */
    private void cacheOnline()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The archive address is server URL + hash + separator + zip name; for example
                    // "S/" with hash "h" and zip "m.zip" gives "S/h/m.zip", so the server URL must
                    // end with a separator.
                    String archiveUrlString = getMapServerUrl() + getMapHash() + File.separator + mOnlineDescriptor.mZipFile;
                    if (BuildConfig.DEBUG)
                        Log.i(TAG, "Downloading zip file: " + archiveUrlString);

                    URL url = new URL(archiveUrlString);
                    HttpURLConnection c = (HttpURLConnection)URLConnectionInstrumentation.openConnection((url.openConnection()));
                    c.setConnectTimeout(kConnectionTimeoutMillis);
                    c.connect();

                    int status = c.getResponseCode();
                    if(status == HttpURLConnection.HTTP_OK) {
                        try{
                            ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(c.getInputStream()));

                            VMEZip.safeUnzip(zipStream , mCachePath);

                            // Unlike the packaged case, the manifest uses the secret code from the
                            // online descriptor, not the configured one.
                            VMEBundleManifest manifest = VMEBundleManifest.createFromBundlePath(mCachePath , mOnlineDescriptor.mSecretCode);
                            if(manifest.saveToSharePreferences(mStateMachine.getContext(),mCacheIdentifier)) {
                                loadCache();
                            }
                        }  catch (IOException e) {
                            mStateMachine.sendBroadcast(new VMEErrorSignal("Download path is valid, but doesn't contain a valid map bundle"));
                        } catch (SecurityException e) {
                            mStateMachine.sendBroadcast(new VMEErrorSignal("Zip Path Traversal Vulnerability"));
                        }
                    } else {
                        if (BuildConfig.DEBUG)
                            Log.e(this.getClass().getSimpleName(), "Got response code: "+c.getResponseCode());
                        // Any status other than 200 is treated as failure and reported with its
                        // code.
                        String msg = "Could not download bundle.\nGot response code: "+c.getResponseCode();
                        mStateMachine.sendBroadcast(new VMEErrorSignal(msg));
                    }
                } catch (Exception e) {
                    if (BuildConfig.DEBUG)
                        e.printStackTrace();
                    String msg = "Exception occurred while updating the map bundle.\n" + e.getLocalizedMessage();
                    mStateMachine.sendBroadcast(new VMEErrorSignal(msg));
                }
            }
        }).start();
    }

    /**
     * Requests descriptor.json from the same server-and-hash folder as the zip. Returns null when
     * the hash or server URL is unset, on any non-200 status and on any exception, so a network
     * problem simply removes the online choice.
     */
    private VMEBundleDescriptor getOnlineDescriptor()
    {
        try {
            if(null != getMapHash() && null != getMapServerUrl()) {
                String descriptorUrl = getMapServerUrl() + getMapHash() + File.separator + kDescriptorFilename;

                URL url = new URL(descriptorUrl);
                HttpURLConnection c = (HttpURLConnection)URLConnectionInstrumentation.openConnection(url.openConnection());
                c.connect();

                int status = c.getResponseCode();
                if(status == HttpURLConnection.HTTP_OK)
                {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    // The body is read line by line and rejoined with newlines before JSON
                    // parsing.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    reader.close();

                    return new VMEBundleDescriptorList(new JSONObject(sb.toString())).getFirstValidDescriptor();
                }
                else{
                    if (BuildConfig.DEBUG)
                        Log.e(this.getClass().getSimpleName(), "Got response code: "+c.getResponseCode());
                }
            }
        } catch(Exception e) {
            if (BuildConfig.DEBUG)
                e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no cache path is set, when the descriptor file is not found under it, or
     * when its JSON is malformed.
     */
    private VMEBundleDescriptor getCacheDescriptor()
    {
        if (mCachePath == null)
        {
            return null;
        }
        File descriptorFile = VMEFiles.findFile(new File(mCachePath), kDescriptorFilename);
        if (descriptorFile != null && descriptorFile.exists())
        {
            String descriptorJSON = VMEFiles.readFile(descriptorFile.getPath());
            try
            {
                return new VMEBundleDescriptorList(new JSONObject(descriptorJSON)).getFirstValidDescriptor();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null or malformed map path, a missing scheme or an unsupported scheme all lead to null;
     * the empty-string cases reach the parser below, which throws JSONException for empty input.
     */
    private VMEBundleDescriptor getAssetDescriptor()
    {
        URI uri;
        String descriptorJSON;

        try {
            uri = new URI(this.getMapPath());
        } catch (Exception e) {
            return null;
        }

        if (uri.getScheme()!=null) {
            if (uri.getScheme().equals("asset")) {
                descriptorJSON = "";
                try {
                    String assetPath = uri.getAuthority()+uri.getPath();
                    AssetManager assetManager = mStateMachine.getContext().getAssets();
                    ZipInputStream zipStream = new ZipInputStream(assetManager.open(assetPath));
                    // Reads descriptor.json straight out of the zip stream without unpacking the
                    // bundle.
                    descriptorJSON = VMEFiles.readFileFromStream(kDescriptorFilename,zipStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (uri.getScheme().equals("file")) {
                // The descriptor name is appended with no separator, so the path part of the URI
                // has to end with one.
                descriptorJSON = VMEFiles.readFile(uri.getAuthority()+uri.getPath() + kDescriptorFilename);
            } else {
                descriptorJSON = "";
            }
        }
        else{
            descriptorJSON = "";
        }

        try
        {
            return new VMEBundleDescriptorList(new JSONObject(descriptorJSON)).getFirstValidDescriptor();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Derives the cache location before any descriptor is read. The hash is preferred over the
     * path; with both null or empty, identifier and path stay null and getCacheDescriptor returns
     * null.
     */
    private void setupForBundleUpdateState()
    {
        mOnlineAuthorised = true;

        String identifier = null;
        if (this.getMapHash() != null && !this.getMapHash().isEmpty()) {
            // Hash information is stronger than Path information
            identifier = this.getMapHash();
        } else if (this.getMapPath() != null && !this.getMapPath().isEmpty()) {
          identifier = this.getMapPath();
        }

        if (identifier != null) {
            mCacheIdentifier = VMECryptography.encrypt(identifier);
            // For example an identifier that encrypts to X gives "<persistent dir>/X/", with a
            // trailing separator.
            mCachePath = VMEFiles.persistentDirectory(mStateMachine.getContext()) + File.separator + mCacheIdentifier + File.separator;
        } else {
            mCacheIdentifier = null;
            mCachePath = null;
        }
    }

    /**
     * Runs under the shared set's lock, so two updaters cannot both decide and unpack at the same
     * time. It is entered both from the worker thread and from the main thread after a declined
     * prompt.
     */
    private void updateBundle()
    {
        synchronized (smLockedMaps)
        {
            if (smLockedMaps.contains(mCachePath))
            {
                loadCache();
                return;
            }
            List<VMEBundleDescriptor> bundles = getValidBundleDescriptorsInOrderOfPreference();
            // With no usable source at all the error differs from the one given when a choice
            // exists but cannot be acted on.
            if (bundles.size() > 0)
            {
                VMEBundleDescriptor bundle = getLatestBundleDescriptor(bundles);
                if(!handleBundleDescriptor(bundle))
                {
                    String errorMsg = mStateMachine.getContext().getString(R.string.BundleUpdater_NoMapAvailable);
                    mStateMachine.sendBroadcast(new VMEErrorSignal(errorMsg));
                }
            }
            else
            {
                String errorMsg = mStateMachine.getContext().getString(R.string.BundleUpdater_NoHashNoAsset);
                mStateMachine.sendBroadcast(new VMEErrorSignal(errorMsg));
            }
        }
    }

    /**
     * The order cache, asset, online matters: getLatestBundleDescriptor keeps the first of equal
     * timestamps, so ties favour the local copy.
     */
    private List<VMEBundleDescriptor> getValidBundleDescriptorsInOrderOfPreference()
    {
        List<VMEBundleDescriptor> meta = new ArrayList<VMEBundleDescriptor>();
        if (mCacheDescriptor != null)
            meta.add(mCacheDescriptor);
        if (mAssetDescriptor != null)
            meta.add(mAssetDescriptor);
        if (mOnlineDescriptor != null && mOnlineAuthorised)
            meta.add(mOnlineDescriptor);

        return meta;
    }

    /**
     * Starts from a fresh descriptor and replaces it only on a strictly greater timestamp. For
     * example cache 100, asset 100, online 200 picks online; without online, cache wins the tie.
     * If no entry beats the starting descriptor, that starting object is returned and matches none
     * of the three fields.
     */
    public VMEBundleDescriptor getLatestBundleDescriptor(List<VMEBundleDescriptor> bundleDescriptors)
    {
        VMEBundleDescriptor latestBundle = new VMEBundleDescriptor(null);
        for (VMEBundleDescriptor meta : bundleDescriptors)
        {
            if (meta.mTimestamp > latestBundle.mTimestamp)
            {
                latestBundle = meta;
            }
        }
        return latestBundle;
    }

    /**
     * Compares by identity with the three stored descriptors, so only the object returned from the
     * list matches; anything else returns false and updateBundle reports no map available.
     */
    private boolean handleBundleDescriptor(VMEBundleDescriptor bundle)
    {
        if (bundle == mAssetDescriptor)
        {
            cacheAssets();
        }
        else if (bundle == mCacheDescriptor)
        {
            loadCache();
        }
        else if (bundle == mOnlineDescriptor)
        {
            // With prompting on, the download waits for the user's answer; otherwise it starts at
            // once.
            if(mPromptUserToDownloadMap) {
                promptCacheOnlineFromMainThread();
            } else {
                cacheOnline();
            }
        }
        else
        {
            return false;
        }
        return true;
    }

    @Override
    public String getMapPath() {
        return mMapPath;
    }
    @Override
    public void setMapPath(String mapPath) {
        this.mMapPath = mapPath;
    }
    
    @Override
    public String getMapHash() {
        return mMapHash;
    }
    @Override
    public void setMapHash(String mapHash) {
        this.mMapHash = mapHash;
    }

    @Override
    public int getMapSecretCode() {
        return mMapSecretCode;
    }
    @Override
    public void setMapSecretCode(int mapSecretCode) {
        this.mMapSecretCode = mapSecretCode;
    }
        
    @Override
    public String getMapServerUrl() {
        return mMapServerUrl;
    }
    /**
     * A null server URL is replaced with a built-in default server address, so getMapServerUrl
     * returns null only before this setter is called.
     */
    @Override
    public void setMapServerUrl(String mapServerUrl) {
        this.mMapServerUrl =  mapServerUrl ==  null ? "https://mapserver.renlevex.com/"  : mapServerUrl;
    }

    @Override
    public void setPromptUserToDownloadMap(boolean promptUserToDownloadMap) {
        mPromptUserToDownloadMap = promptUserToDownloadMap;
    }
    @Override
    public boolean getPromptUserToDownloadMap() {
        return (mPromptUserToDownloadMap);
    }

}
