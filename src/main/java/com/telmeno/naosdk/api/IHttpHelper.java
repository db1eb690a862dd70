package com.telmeno.naosdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the http helper
 */

public abstract class IHttpHelper {

    /**
      * @brief Get a text response from a server.
      * @brief This blocks for a response
      *
      * @param url the url to fetch the text from.
      * @return a string response from the server.
      */
    public abstract String getText(String url);

    /**
      * @brief Method to send text and get a text response from a server.
      * @brief This blocks for a response
      *
      * @param url the url to post text to.
      * @param postParams the text to post to the server.
      * @return a string response from the server.
      */
    public abstract String postText(String url, HashMap<String, String> postParams);

    /**
      * @brief Send a file to a server.
      * @brief This blocks for a response
      *
      * @param data the file to send to the server.
      * @param url the url to send the file to.
      *
      * @return the error code from the server.
      */
    public abstract int sendFile(String data, String url);

    /**
      * @brief Download a file from a server.
      * @brief This blocks for a response
      *
      * @param destinationFile the destination to put the file in.
      * @param url the url to fetch the file from.
      *
      * @return the error code from the server.
      */
    public abstract int getFile(String destinationFile, String url);

    /**
      * @brief Download a file from a server if modified.
      *
      * @param destinationFile the destination to put the file in.
      * @param url the url to fetch the file from.
      * @param control a custom header check to see if modified.
      *
      * @return the error code from the server.
      */
    public abstract int getFileIfModified(String destinationFile, String url, String control);

    /**
     * @brief Zip and uploads the specified files to the specified URL.
     * @param files files to zip and upload.
     * @param zipDirectoryFull directory where the zip file will be held
     * @param folder folder on server to upload to
     * @param url post URL
     * @return success the success of this operation
     */
    public abstract boolean zipAndUploadFiles(ArrayList<String> files,
                                              String zipDirectoryFull,
                                              String url,
                                              String folder,
                                              ArrayList<String> fileNames);

    /**
     * Native-backed implementation. Every method asserts the proxy is live and forwards its
     * arguments with nativeRef first.
     */
    private static final class CppProxy extends IHttpHelper {

        private final long nativeRef;
        /**
         * Set once by destroy, so the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero means there is no native object, so construction fails instead of producing a
            // proxy that forwards to nothing.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object when the proxy is collected without destroy. After destroy,
         * this does nothing more.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public String getText(String url) {
            // Calls after destroy are caught only when assertions are enabled. Otherwise the
            // released reference is passed on.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Blocks until the native side returns a response string.
            return native_getText(this.nativeRef, url);
        }

        private native String native_getText(long _nativeRef, String url);

        @Override
        public String postText(String url, HashMap<String, String> postParams) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The parameter map is passed to the native side unchanged.
            return native_postText(this.nativeRef, url, postParams);
        }

        private native String native_postText(long _nativeRef, String url,
                                              HashMap<String, String> postParams);

        @Override
        public int sendFile(String data, String url) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The int result is the server error code described on sendFile.
            return native_sendFile(this.nativeRef, data, url);
        }

        private native int native_sendFile(long _nativeRef, String data, String url);

        @Override
        public int getFile(String destinationFile, String url) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getFile(this.nativeRef, destinationFile, url);
        }

        private native int native_getFile(long _nativeRef, String destinationFile,
                                          String url);

        @Override
        public int getFileIfModified(String destinationFile, String url, String control) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // control is forwarded unchanged as the custom header used for the modified check.
            return native_getFileIfModified(this.nativeRef, destinationFile, url, control);
        }

        private native int native_getFileIfModified(long _nativeRef, String destinationFile,
                                                    String url, String control);

        @Override
        public boolean zipAndUploadFiles(ArrayList<String> files,
                                         String zipDirectoryFull,
                                         String url,
                                         String folder,
                                         ArrayList<String> fileNames) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The argument order must match native_zipAndUploadFiles: url comes before folder.
            return native_zipAndUploadFiles(this.nativeRef,
                    files,
                    zipDirectoryFull,
                    url,
                    folder,
                    fileNames);
        }

        /**
         * The boolean result is returned exactly as the native side reports it.
         */
        private native boolean native_zipAndUploadFiles(long _nativeRef,
                                                        ArrayList<String> files,
                                                        String zipDirectoryFull,
                                                        String url,
                                                        String folder,
                                                        ArrayList<String> fileNames);
    }
}
