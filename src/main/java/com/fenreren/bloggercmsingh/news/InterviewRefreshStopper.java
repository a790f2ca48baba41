/*
 * Posted 3000 ms after each refresh, it turns the spinner off whether or not the feed has arrived.
 */
package com.fenreren.bloggercmsingh.news;

class InterviewRefreshStopper implements Runnable {

    final InterviewRefreshListener listener;

    InterviewRefreshStopper(InterviewRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.fragment.swipeRefresh.setRefreshing(false);

    }
}
