/*
 * Shows the latest-news list. It downloads a JSON array feed with Volley and displays it in a
 * RecyclerView through NewsAdapter, with swipe-to-refresh. onCreateView sets up the views and
 * starts the first fetch. Responses, errors and refreshes are handed to listener objects that
 * receive this fragment, and showNews builds the list display. The fragment owns one request
 * queue, which is stopped in onDestroy.
 */
package com.fenreren.bloggercmsingh.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

import com.fenreren.bloggercmsingh.R;
import com.fenreren.bloggercmsingh.activity.NewsItem;
import com.fenreren.bloggercmsingh.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class LatestNewsFragment extends android.support.v4.app.Fragment {
    /**
     * Endpoint of the JSON array feed requested by fetchNews.
     */
    private final String feedUrl = "http://www.newsportal.example/rssfeed/app-latest.json";
    SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced with an empty list every time the view is created.
     */
    List<NewsItem> newsList;
    private RecyclerView recyclerView;
    private RequestQueue requestQueue;
    private JsonArrayRequest request;

    /**
     * Each call sets a new layout manager and a new adapter for the given list, replacing whatever
     * the RecyclerView showed before.
     */
    void showNews(final List<NewsItem> newsList) {
        NewsAdapter adapter = new NewsAdapter(getActivity(), newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call cancels the request still pending and queues a new one, on the queue made by the
     * first call.
     */
    final void fetchNews() {
        if (request != null) request.cancel();
        request = new JsonArrayRequest(feedUrl, new NewsFeedResponseListener(this), new NewsFeedErrorListener(this));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue exists only after the first fetch, so without the null check a fragment
        // destroyed before fetching would fail here.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View rootView = layoutInflater.inflate(R.layout.latest_news, viewGroup, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorblack, R.color.colorAccent);
        // The refresh listener receives this fragment, so it can reach swipeRefresh and the fetch
        // logic.
        swipeRefresh.setOnRefreshListener(new NewsFeedRefreshListener(this));
        newsList = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.latestrecycle);
        // Runs each time the view is recreated, so returning to the page loads the feed again.
        fetchNews();
        return rootView;
    }

    /**
     * Has no members. MainActivity implements it.
     */
    public interface FragmentMarker {
    }
}
