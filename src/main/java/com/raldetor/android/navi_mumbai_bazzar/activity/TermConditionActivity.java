/*
 * Opens a screen whose only work is loading the backend's terms page into a WebView.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;

/**
 * Shows the terms and conditions page from the backend in a WebView.
 */
public class TermConditionActivity extends AppCompatActivity {
    public static final String TAG = "TermConditionActivity";

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);

        webview = findViewById(R.id.webview);
        // The URL is ApiHelperClass.BASE_URL plus the terms_url string. It is read at each
        // creation, so a BASE_URL changed beforehand, as AppTest does, takes effect.
        String url = ApiHelperClass.BASE_URL + getString(R.string.terms_url);
        Log.d(TAG, "onCreate: url " + url);
        webview.loadUrl(url);
    }
}
