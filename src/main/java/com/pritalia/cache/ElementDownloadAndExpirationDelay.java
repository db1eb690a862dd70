/*
 * Serializable pair of longs holding when an element was downloaded and how long it stays valid.
 * Both are set by the constructor and can be replaced through the setters.
 */
package com.pritalia.cache;

import java.io.Serializable;

public class ElementDownloadAndExpirationDelay implements Serializable {

    private long _downloadDate = 0;
    private long _expirationDelay = 0;

    public ElementDownloadAndExpirationDelay(long downloadDate, long expirationDelay) {
        this._downloadDate = downloadDate;
        this._expirationDelay = expirationDelay;
    }

    public long getDownloadDate() {
        return this._downloadDate;
    }

    public long getExpirationDelay() {
        return this._expirationDelay;
    }

    /**
     * The boxed Long is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setDownloadDate(Long downloadDate) {
        this._downloadDate = downloadDate;
    }

    public void setExpirationDelay(long expirationDelay) {
        this._expirationDelay = expirationDelay;
    }
}
