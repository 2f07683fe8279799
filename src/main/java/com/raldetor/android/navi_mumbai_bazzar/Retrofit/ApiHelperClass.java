package com.raldetor.android.navi_mumbai_bazzar.Retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one backend setting and the Retrofit client built on it.
 */
public class ApiHelperClass {
    /** Address of the backend (with trailing slash); every request of the app starts here. */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !BASE_URL.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // Retrofit picks the main thread by itself only on a device; named here so
                    // callbacks reach the screens on the main looper everywhere.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = BASE_URL;
        }
        return retrofit;
    }
}
