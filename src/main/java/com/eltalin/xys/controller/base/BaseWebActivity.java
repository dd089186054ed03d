/*
 * startActivity passes the page URL as the "url" extra, and onCreate loads it in a WebView.
 */
package com.eltalin.xys.controller.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xys.xys.R;

/**
 * Shows a web page in the app.
 */
public class BaseWebActivity extends BaseActivity {

    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        WebView webView = (WebView) findViewById(R.id.base_web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
