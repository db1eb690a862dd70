package com.telmeno.naosdk.api;

import java.util.HashMap;

public abstract class ISynchroBroker {
    public abstract int getFile(String remoteFile, String localFile);

    public abstract int getFileIfModified(String remoteFile, String localFile, String fingerprint);

    public abstract long getFileSize(String file);

    public abstract boolean sendFile(String payloadFileName, String topicName, HashMap<String, String> extraHeaders);
}
