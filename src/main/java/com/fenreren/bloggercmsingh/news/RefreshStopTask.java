/*
 * A Runnable that turns off the swipe-refresh spinner of the fragment reached through the given
 * ChandigarhRefreshListener.
 */
package com.fenreren.bloggercmsingh.news;

class RefreshStopTask implements Runnable {
    final ChandigarhRefreshListener listener;

    RefreshStopTask(ChandigarhRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.swipeRefresh.setRefreshing(false);
    }
}
