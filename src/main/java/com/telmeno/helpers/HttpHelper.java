package com.telmeno.helpers;

import android.content.Context;

import com.telmeno.naosdk.api.IHttpHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP transfers of the SDK (okhttp): file download/upload for the data sync, text requests for the engine.
 */
public class HttpHelper {
    private static final String TAG = "HttpHelper";
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private final Context context;
    private OkHttpClient client;

    public HttpHelper(Context context, boolean followRedirects) {
        this.context = context;
        this.client = new OkHttpClient.Builder()
                .followRedirects(followRedirects)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public void setHttpProxy(String host, int port, final String username, final String password, boolean enabled) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (enabled && host != null) {
            builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port)));
            if (username != null) {
                builder.proxyAuthenticator((route, response) -> response.request().newBuilder()
                        .header("Proxy-Authorization", Credentials.basic(username, password == null ? "" : password))
                        .build());
            }
        } else {
            builder.proxy(Proxy.NO_PROXY);
        }
        client = builder.build();
    }

    public static boolean checkHttpResponse(Response response) {
        return response != null && response.isSuccessful();
    }

    private Response execute(Request request) {
        try {
            return client.newCall(request).execute();
        } catch (IOException e) {
            Log.alwaysWarn(TAG, request.url() + " : " + e.getMessage());
            return null;
        }
    }

    /**
     * Posts a file as multipart form data, with the given key/value pairs as form fields.
     */
    public Response uploadFile(String fileName, String url, String[] keyValuePairs) {
        File file = new File(fileName);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            body.addFormDataPart(keyValuePairs[i], keyValuePairs[i + 1]);
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
        return execute(new Request.Builder().url(url).post(body.build()).build());
    }

    /**
     * Downloads url into localFile unless the server says it has not changed since fingerprint (an ETag).
     *
     * @return the response (its body already consumed), or null on a network error
     */
    public Response downloadFile(String url, String localFile, String fingerprint) {
        Request.Builder request = new Request.Builder().url(url);
        if (fingerprint != null && !fingerprint.isEmpty()) {
            request.header("If-None-Match", fingerprint);
        }
        Response response = execute(request.build());
        if (response != null && response.code() == 200 && response.body() != null) {
            File out = new File(localFile);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = response.body().byteStream(); FileOutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.alwaysWarn(TAG, "download " + url + " : " + e.getMessage());
                return null;
            }
        }
        return response;
    }

    /**
     * @return the Content-Length of url (HEAD request), -1 if unknown
     */
    public long getFileSize(String url) {
        Response response = execute(new Request.Builder().url(url).head().build());
        if (response == null) {
            return -1;
        }
        String length = response.header("Content-Length");
        response.close();
        return length == null ? -1 : Long.parseLong(length);
    }

    /** The HTTP requests made by the engine. */
    public class RequestExecutor extends IHttpHelper {

        private String text(Response response) {
            if (response == null) {
                return "";
            }
            try {
                return response.isSuccessful() && response.body() != null ? response.body().string() : "";
            } catch (IOException e) {
                return "";
            } finally {
                response.close();
            }
        }

        private int code(Response response) {
            if (response == null) {
                return 0;
            }
            response.close();
            return response.code();
        }

        @Override
        public String getText(String url) {
            return text(execute(new Request.Builder().url(url).build()));
        }

        @Override
        public String postText(String url, HashMap<String, String> postParams) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
            return text(execute(new Request.Builder().url(url).post(body.build()).build()));
        }

        @Override
        public int sendFile(String data, String url) {
            return code(execute(new Request.Builder().url(url)
                    .post(RequestBody.create(OCTET_STREAM, new File(data))).build()));
        }

        @Override
        public int getFile(String destinationFile, String url) {
            return getFileIfModified(destinationFile, url, "");
        }

        @Override
        public int getFileIfModified(String destinationFile, String url, String control) {
            return code(downloadFile(url, destinationFile, control));
        }

        @Override
        public boolean zipAndUploadFiles(ArrayList<String> files, String zipDirectoryFull, String url, String folder,
                                         ArrayList<String> fileNames) {
            File zip = new File(zipDirectoryFull, folder + ".zip");
            zip.getParentFile().mkdirs();
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                for (int i = 0; i < files.size(); i++) {
                    out.putNextEntry(new ZipEntry(i < fileNames.size() ? fileNames.get(i) : new File(files.get(i)).getName()));
                    try (InputStream in = new FileInputStream(files.get(i))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    out.closeEntry();
                }
            } catch (IOException e) {
                Log.alwaysWarn(TAG, "zip " + zip + " : " + e.getMessage());
                return false;
            }
            Response response = uploadFile(zip.getAbsolutePath(), url, new String[]{"folder", folder});
            boolean ok = checkHttpResponse(response);
            if (response != null) {
                response.close();
            }
            zip.delete();
            return ok;
        }
    }
}
