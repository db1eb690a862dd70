/*
 * Uploads a local file or folder and downloads remote files through the injected HttpHelper, under
 * the ISynchroBroker contract. sendFile picks the path: a plain file is uploaded as is, while a
 * folder is first zipped next to itself. After a successful upload the uploaded file is deleted.
 * Downloads return the HTTP status code.
 */
package com.telmeno.transport;

import com.telmeno.helpers.FileHelper;
import com.telmeno.helpers.HttpHelper;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.ZipHelper;
import com.telmeno.naosdk.api.ISynchroBroker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class FileTransferBroker extends ISynchroBroker{
    private final String tag = "c"; 
    HttpHelper httpHelper;
    
	public FileTransferBroker(HttpHelper httpHelper){
		this.httpHelper = httpHelper;
	}
	
	/**
	 * Writes the archive beside the folder, e.g. "/data/logs" becomes "/data/logs.zip"; any
	 * exception from ZipHelper yields null, which sendFile treats as failure.
	 */
	private String zipFolder(String folder) {
		String fileName = folder+".zip";
		try {
			ZipHelper.zipFolder(folder,fileName);
			return fileName;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Extra data goes out as a flat key, value, key, value array. On success the uploaded file is
	 * deleted, even when it is the caller's own payload rather than a zip; a failed delete is only
	 * logged and still counts as success.
	 */
	private boolean uploadToS3(String zipFileName, String netName, ArrayList<String> extraData) {
		String[] stringArray = new String[extraData.size()];
		stringArray = extraData.toArray(stringArray );
		Response response = httpHelper.uploadFile(zipFileName, netName, stringArray);
		String message = response.message();
		if (HttpHelper.checkHttpResponse(response)) {
			Log.alwaysWarn(tag,"Upload to S3: success "+zipFileName);
			try {
				if(!FileHelper.delete(zipFileName)) {
					Log.alwaysWarn(tag,"Cannot delete file: "+zipFileName);
				};
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		} else {
			Log.alwaysWarn(tag,"Upload to S3: fails "+zipFileName+" - "+message);
			return false;
		}
	}
	
	@Override
	public int getFile(String remoteFile, String localFile) {
		return getFileIfModified( remoteFile,  localFile, "");
	}


	@Override
	public int getFileIfModified(String remoteFile, String localFile, String fingerprint) {
		Response response = httpHelper.downloadFile(remoteFile, localFile, fingerprint);
		// Stays 0 when the helper returns no response, so callers get 0 instead of an HTTP code.
		int statusCode = 0;
		if (response!=null) {
		    statusCode = response.code();
		    response.close();
		}
		return statusCode;
	}
	
	@Override
	public long getFileSize(String file) {
		return httpHelper.getFileSize(file);
	}

	@Override
	public boolean sendFile(String payloadFileName, String topicName, HashMap<String,String> extraHeaders) {
		// Each entry adds two items, e.g. {"a":"1"} becomes ["a","1"]; the HashMap's iteration
		// order decides the order of the pairs.
		ArrayList<String> keyValuePairs = new ArrayList<>();
		String parameters = "";
		for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
			keyValuePairs.add(entry.getKey());
			keyValuePairs.add(entry.getValue());
			parameters+= "Params: "+entry.getKey()+" - "+entry.getValue()+"\n";
		}
		
		File file = new File(payloadFileName);
		if (file.exists() && file.isFile()) {
		  return uploadToS3(payloadFileName, topicName, keyValuePairs);
		} else if (file.exists() && file.isDirectory()) {
			String zipFile = this.zipFolder(payloadFileName);

			if (zipFile==null) {
				Log.alwaysError(tag,"Unable to find file to send");
				return false;
			};
		  return uploadToS3(zipFile, topicName, keyValuePairs);
		} 
		return false;	
	}

}
