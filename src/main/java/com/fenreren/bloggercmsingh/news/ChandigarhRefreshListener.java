package com.fenreren.bloggercmsingh.news;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ChandigarhRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final ChandigarhNewsFragment fragment;

    ChandigarhRefreshListener(ChandigarhNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        // Cleared before reloading because the success listener appends; without this each refresh
        // would duplicate every item.
        fragment.articles.clear();
        // Shown at once, so that no card is left for an item that is gone.
        fragment.showArticles(fragment.articles);
        fragment.loadFeed();
        fragment.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new RefreshStopTask(this), 3000);
    }
}
