package com.fenreren.bloggercmsingh.news;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class NewsFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LatestNewsFragment fragment;

    NewsFeedRefreshListener(LatestNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // Cleared first because NewsFeedResponseListener appends to newsList; otherwise every item
        // would be duplicated.
        fragment.newsList.clear();
        // Shown at once, so that no card is left for an item that is gone.
        fragment.showNews(fragment.newsList);
        fragment.fetchNews();
        fragment.swipeRefresh.setRefreshing(true);
        Handler handler = new Handler();
        // Hides the spinner after 3 s, whether or not the response has arrived.
        handler.postDelayed(new NewsFeedRefreshStopper(this), 3000);

    }
}
