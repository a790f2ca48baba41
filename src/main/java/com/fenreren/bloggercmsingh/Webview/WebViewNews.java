/*
 * Reuses WebViewPage's screen and changes only the extra that supplies the loaded address.
 */
package com.fenreren.bloggercmsingh.Webview;

/**
 * Shows an article. The card click listeners start it with the item's link under the "webview"
 * extra key.
 */
public class WebViewNews extends WebViewPage {

    @Override
    String pageUrl() {
        return getIntent().getStringExtra("webview");
    }
}
