/*
 * Generic reply wrapper holding a result of type T plus status, timestamp, error, message and
 * path. The getters for status, timestamp, error and message first use the top-level field and
 * fall back to the nested Response object. A caller gets the same value whichever level the data
 * arrived at.
 */
package com.pritalia.datas.bean.LPE;

public class LPEResponse<T> {
    private int status;
    private String timestamp;
    private String error;
    private String message;
    private String path;
    private Response response;
    private T result;

    public T getResult() {
        return result;
    }

    public String getTimestamp() {
        // A top-level timestamp wins even when the nested one is also set; the result is null only
        // when neither is present.
        if (timestamp != null) {
            return timestamp;
        } else if (response != null && response.timestamp != null) {
            return response.timestamp;
        } else {
            return null;
        }
    }

    public int getStatus() {
        // 0 counts as unset. For example, status 0 with response.status 404 returns 404. If both
        // are 0, or response is null, the result is 0.
        if (status != 0) {
            return status;
        } else if (response != null && response.status != 0) {
            return response.status;
        } else {
            return 0;
        }
    }

    public String getError() {
        if (error != null) {
            return error;
        } else if (response != null && response.error != null) {
            return response.error;
        } else {
            return null;
        }
    }

    public String getMessage() {
        if (message != null) {
            return message;
        } else if (response != null && response.message != null) {
            return response.message;
        } else {
            return null;
        }
    }

    /**
     * Unlike the four getters above, path has no nested fallback.
     */
    public String getPath() {
        return path;
    }

    private class Response {
        private int status;
        private String timestamp;
        private String error;
        private String message;
    }
}
