/*
 * Builds its screen from a single WebView made in code, with no layout file, and loads whatever
 * pageUrl returns; subclasses in this package override pageUrl to read another extra.
 */
package com.fenreren.bloggercmsingh.Webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows a web page in a WebView. MainActivity's page items start it with the address under the
 * "url" extra key.
 */
public class WebViewPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(pageUrl());
    }

    String pageUrl() {
        return getIntent().getStringExtra("url");
    }
}
