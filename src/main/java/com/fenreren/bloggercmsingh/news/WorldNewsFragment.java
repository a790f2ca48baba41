/*
 * Loads a JSON news feed and shows it in a vertical list under a pull-to-refresh layout.
 * onCreateView wires WorldRefreshListener, creates the empty articles list and calls loadFeed.
 * WorldResponseListener appends the parsed items and calls showArticles, while failures go to
 * WorldErrorListener and change nothing. A refresh clears articles and loads again. The Volley
 * queue is built on the first load and stopped in onDestroy.
 */
package com.fenreren.bloggercmsingh.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.fenreren.bloggercmsingh.R;
import com.fenreren.bloggercmsingh.activity.NewsItem;
import com.fenreren.bloggercmsingh.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorldNewsFragment extends Fragment {

    public WorldNewsFragment() {
    }

    List<NewsItem> articles;
    SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private final String feedUrl = "http://www.newsportal.example/rssfeed/app-world.json";
    private JsonArrayRequest request;
    private RequestQueue requestQueue;

    public interface WorldNewsMarker {
    }

    /**
     * Binds a new NewsAdapter on every call, so an emptied list redraws as empty; this needs
     * recyclerView, which onCreateView sets.
     */
    void showArticles(List<NewsItem> articles) {

        NewsAdapter adapter = new NewsAdapter(getActivity(), articles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Cancels the request still pending and builds a new one, sent on the queue made by the first
     * call; WorldResponseListener appends results to articles.
     */
    final void loadFeed() {

        // Without this cancel, a refresh during a pending load could let both responses append: a
        // 10-item feed would then show 20 items.
        if (request != null) request.cancel();
        request = new JsonArrayRequest(feedUrl,

                new WorldResponseListener(this),

                new WorldErrorListener(this));

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.world_news, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorblack, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new WorldRefreshListener(this));
        // Created before loadFeed because the response listener appends to it; each new view
        // starts from an empty list.
        articles = new ArrayList<>();
        recyclerView = view.findViewById(R.id.analysisrecycle);
        loadFeed();
        return view;
    }
}
