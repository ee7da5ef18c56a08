// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadManager): uploads each file in one
// HTTP request to this machine's server instead of a Qiniu zone: POST <app.server.url>/upload, a
// multipart/form-data body with the fields "token", "key" (when given), the options' params, and "file"
// (the file's name and bytes, Content-Type the options' MIME type). The server answers 200 with the header
// X-Reqid and a JSON body such as {"key": "...", "hash": "..."}. Uploads run on background threads (at
// most `concurrency` at once); progress and completion are reported on the main looper.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadManager {
    private final Configuration config;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config, int concurrency) {
        this.config = config;
        this.executor = Executors.newFixedThreadPool(Math.max(1, concurrency), runnable -> {
            Thread thread = new Thread(runnable, "qiniu-upload");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        File file = filePath == null ? null : new File(filePath);
        ResponseInfo invalid = null;
        if (file == null || !file.isFile()) {
            invalid = new ResponseInfo(ResponseInfo.InvalidFile, null, "no such file: " + filePath, null);
        } else if (file.length() == 0) {
            invalid = new ResponseInfo(ResponseInfo.ZeroSizeFile, null, "file is empty: " + filePath, null);
        } else if (token == null || token.isEmpty()) {
            invalid = new ResponseInfo(ResponseInfo.InvalidToken, null, "no upload token", null);
        }
        if (invalid != null) {
            complete(completionHandler, key, invalid);
            return;
        }
        executor.execute(() -> complete(completionHandler, key, upload(file, key, token, opts)));
    }

    private void complete(UpCompletionHandler completionHandler, String key, ResponseInfo info) {
        mainHandler.post(() -> completionHandler.complete(key, info, info.response));
    }

    /**
     * Never reads chunkSize, putThreshold or recorder from the configuration. The Qiniu SDK
     * uploads files above putThreshold in resumable blocks of chunkSize and can resume them
     * through the recorder. Here every file, whatever its size, goes in this one request.
     */
    private ResponseInfo upload(File file, String key, String token, UploadOptions options) {
        String uploadUrl = config.uploadUrl();
        if (uploadUrl == null) {
            return new ResponseInfo(ResponseInfo.CannotConnectToHost, null,
                    "no upload host: system property " + Configuration.SERVER_URL_PROPERTY + " is not set", null);
        }
        String boundary = "----qiniu" + UUID.randomUUID().toString().replace("-", "");
        StringBuilder fields = new StringBuilder();
        field(fields, boundary, "token", token);
        if (key != null) {
            field(fields, boundary, "key", key);
        }
        for (Map.Entry<String, String> param : options.params.entrySet()) {
            field(fields, boundary, param.getKey(), param.getValue());
        }
        fields.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                .append("Content-Type: ").append(options.mimeType).append("\r\n\r\n");
        byte[] head = fields.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = file.length();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            connection.setConnectTimeout(config.connectTimeout * 1000);
            connection.setReadTimeout(config.responseTimeout * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setFixedLengthStreamingMode(head.length + total + tail.length);
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(head);
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        return new ResponseInfo(ResponseInfo.Cancelled, null, "cancelled by user", null);
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    if (options.progressHandler != null) {
                        final double percent = sent / (double) total;
                        mainHandler.post(() -> options.progressHandler.progress(key, percent));
                    }
                }
                out.write(tail);
            }
            int status = connection.getResponseCode();
            String reqId = connection.getHeaderField("X-Reqid");
            InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = body == null ? "" : read(body);
            JSONObject json = null;
            try {
                json = text.isEmpty() ? null : new JSONObject(text);
            } catch (JSONException ignored) {
            }
            String error = null;
            if (status != 200) {
                error = json != null && json.has("error") ? json.optString("error") : "HTTP " + status + " " + text;
            } else if (json == null) {
                error = "not a JSON answer: " + text;
            }
            return new ResponseInfo(status, reqId, error, json);
        } catch (SocketTimeoutException e) {
            return new ResponseInfo(ResponseInfo.TimedOut, null, e.toString(), null);
        } catch (UnknownHostException e) {
            return new ResponseInfo(ResponseInfo.UnknownHost, null, e.toString(), null);
        } catch (ConnectException e) {
            return new ResponseInfo(ResponseInfo.CannotConnectToHost, null, e.toString(), null);
        } catch (IOException e) {
            return new ResponseInfo(ResponseInfo.NetworkError, null, e.toString(), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void field(StringBuilder body, String boundary, String name, String value) {
        body.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
                .append(value).append("\r\n");
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
