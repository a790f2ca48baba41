/*
 * Click handler for gallery cards. It looks up the clicked holder's current position in the
 * adapter's list and starts WebViewNews with that item's link in the "webview" extra.
 */
package com.fenreren.bloggercmsingh.adapter;

import android.content.Intent;
import android.view.View;

import com.fenreren.bloggercmsingh.Webview.WebViewNews;

class GalleryClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;

    final GalleryAdapter.GalleryViewHolder holder;

    GalleryClickListener(GalleryAdapter adapter, GalleryAdapter.GalleryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.context, WebViewNews.class);
        // The position is read when the click happens, not when the listener was made, so a
        // recycled holder opens its current item.
        intent.putExtra("webview", adapter.items.get(holder.getAdapterPosition()).getLink());
        adapter.context.startActivity(intent);
    }
}
