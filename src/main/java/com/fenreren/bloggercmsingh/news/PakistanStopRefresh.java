/*
 * Posted by the refresh listener with a 3000 ms delay, then hides the fragment's refresh spinner.
 */
package com.fenreren.bloggercmsingh.news;

class PakistanStopRefresh implements Runnable {
    final PakistanRefreshListener listener;

    PakistanStopRefresh(PakistanRefreshListener listener) {
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
    }
}
