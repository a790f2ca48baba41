package com.fenreren.bloggercmsingh.news;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class IndiaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final IndiaNewsFragment fragment;

    IndiaRefreshListener(IndiaNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // Cleared first because IndiaResponseListener appends; otherwise every item would be
        // duplicated.
        fragment.articles.clear();
        // Shown at once, so that no card is left for an item that is gone.
        fragment.showArticles(fragment.articles);
        fragment.loadFeed();
        fragment.swipeRefresh.setRefreshing(true);
        Handler handler = new Handler();
        // Hides the spinner after 3 s, whether or not the response has arrived.
        handler.postDelayed(new IndiaRefreshStopper(this), 3000);

    }
}
