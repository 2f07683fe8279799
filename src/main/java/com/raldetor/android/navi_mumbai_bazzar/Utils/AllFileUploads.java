/*
 * Sends a local file together with a folder name and an id to uploadUrl, and returns the reply
 * text. upload() starts a fresh thread for each call and waits on its FutureTask. Every failure
 * path ends as the FAILED string, whether it is a missing file, a non-200 code, an exception or an
 * interrupt.
 */
package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.util.Log;

import java.io.File;
import java.net.URLConnection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file as multipart/form-data (parts "file", "folder", "id"). The callers wait for the
 * answer on the main thread, so the request runs on its own thread and upload() blocks until it ends.
 */
public class AllFileUploads {
    public static final String TAG = "AllFileUploads";
    public static final String FAILED = "Could not upload";

    /**
     * One client is shared by all instances, so uploads reuse OkHttp's connection pool. OkHttp's
     * default timeouts bound each request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public AllFileUploads() {
    }

    /** Returns the server's answer on HTTP 200, otherwise exactly "Could not upload". */
    public String upload(final String localFilePath, final String folder, final String uploadUrl, final String id) {
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return post(localFilePath, folder, uploadUrl, id);
            }
        });
        new Thread(task, TAG).start();
        try {
            return task.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that task.get() cleared, so the caller can still see it.
            Thread.currentThread().interrupt();
            return FAILED;
        } catch (Exception e) {
            // get() wraps any failure of post() in an ExecutionException, so the cause holds the
            // real network or I/O error.
            Log.d(TAG, "upload: " + e.getCause());
            return FAILED;
        }
    }

    private String post(String localFilePath, String folder, String uploadUrl, String id) throws Exception {
        File file = new File(localFilePath);
        // A missing path or a directory returns before any request is made.
        if (!file.isFile()) {
            Log.d(TAG, "upload: no file " + localFilePath);
            return FAILED;
        }
        // The type is guessed from the extension only: photo.jpg gives image/jpeg, and an unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file))
                .addFormDataPart("folder", folder)
                .addFormDataPart("id", id)
                .build();
        Request request = new Request.Builder().url(uploadUrl).post(body).build();
        // try-with-resources closes the response even when FAILED is returned.
        try (Response response = CLIENT.newCall(request).execute()) {
            Log.d(TAG, "upload: code " + response.code());
            // Only exactly 200 counts as success; a 201, for example, also gives FAILED.
            if (response.code() != 200 || response.body() == null) {
                return FAILED;
            }
            return response.body().string();
        }
    }
}
