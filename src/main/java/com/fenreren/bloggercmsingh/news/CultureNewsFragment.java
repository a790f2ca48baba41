/*
 * Loads a JSON news feed and shows it in a vertical list under a pull-to-refresh layout.
 * onCreateView wires the refresh listener, creates the empty articles list and calls loadFeed.
 * loadFeed's Volley request passes the JSON array to GeneralSuccessListener and failures to
 * CultureErrorListener. The queue is built on the first load and stopped in onDestroy.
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

public class CultureNewsFragment extends Fragment {

    public CultureNewsFragment() {
    }

    List<NewsItem> articles;
    SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private final String feedUrl = "http://www.newsportal.example/rssfeed/app-culture.json";
    private JsonArrayRequest request;
    private RequestQueue requestQueue;

    public interface CultureNewsMarker {
    }

    /**
     * Sets a fresh NewsAdapter on every call instead of updating the old one, so the list shown is
     * exactly the one passed in; recyclerView must already have been set by onCreateView.
     */
    void showArticles(List<NewsItem> articles) {

        NewsAdapter adapter = new NewsAdapter(getActivity(), articles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Each call cancels the request still pending and sends a new one on the queue made by the first
     * call; CultureErrorListener ignores failures.
     */
    final void loadFeed() {

        // Cancelling first means a superseded request never reaches its listeners, so only the
        // latest load can deliver items.
        if (request != null) request.cancel();
        request = new JsonArrayRequest(feedUrl,

                new GeneralSuccessListener(this),

                new CultureErrorListener(this));

        // Volley.newRequestQueue needs a Context, so the first call must come while getActivity()
        // is non-null, as it is in onCreateView.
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
        View view = inflater.inflate(R.layout.roads_news, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorblack, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new GeneralRefreshListener(this));
        articles = new ArrayList<>();
        recyclerView = view.findViewById(R.id.businessrecycle);
        loadFeed();
        return view;
    }
}
