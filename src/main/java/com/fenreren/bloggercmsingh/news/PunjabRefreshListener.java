package com.fenreren.bloggercmsingh.news;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class PunjabRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final PunjabNewsFragment fragment;

    PunjabRefreshListener(PunjabNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        // Cleared first because the success listener appends to the same list.
        fragment.articles.clear();
        // Shown at once, so that no card is left for an item that is gone.
        fragment.showArticles(fragment.articles);
        fragment.loadFeed();
        fragment.swipeRefresh.setRefreshing(true);
        // The spinner is hidden after a fixed 3000 ms, not when loading ends.
        new Handler().postDelayed(new PunjabStopRefresh(this), 3000);
    }
}
