/*
 * Click handler for news cards. It resolves the tapped card's current adapter position and starts
 * WebViewNews with that item's link in the "webview" extra, using the adapter's context.
 */
package com.fenreren.bloggercmsingh.adapter;

import android.content.Intent;
import android.view.View;

import com.fenreren.bloggercmsingh.Webview.WebViewNews;

class NewsClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    final NewsAdapter.NewsViewHolder holder;

    NewsClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.context, WebViewNews.class);
        // Reading the position here, rather than when the listener was created, keeps recycled
        // holders pointing at the item they currently display.
        intent.putExtra("webview", adapter.items.get(holder.getAdapterPosition()).getLink());
        adapter.context.startActivity(intent);
    }
}
