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
        fragment.loadFeed();
        fragment.swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new RefreshStopTask(this), 3000);
    }
}
