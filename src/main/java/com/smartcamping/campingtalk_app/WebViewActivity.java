package com.smartcamping.campingtalk_app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.bridge.FinishOnBackCallback;

/**
 * Opens an inner link (the "url" extra) in its own WebView; back closes it.
 */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        getOnBackPressedDispatcher().addCallback(this, new c.m_2(true, new FinishOnBackCallback(this, 1)));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
