/*
 * Loads a JSON feed and shows it as a two-column grid under a pull-to-refresh layout. onCreateView
 * wires VideoRefreshListener, creates the empty articles list and calls loadFeed. loadFeed's
 * Volley request passes the JSON array to VideoSuccessListener and failures to VideoErrorListener.
 * showArticles binds a new GalleryAdapter to the given list each time. The queue is built on the
 * first load and stopped in onDestroy.
 */
package com.fenreren.bloggercmsingh.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenreren.bloggercmsingh.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsFragment extends Fragment {

    public VideoNewsFragment() {
    }

    List<NewsItem> articles;
    SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private final String feedUrl = "http://www.newsportal.example/rssfeed/app-video.json";
    private JsonArrayRequest request;
    private RequestQueue requestQueue;

    public interface VideoNewsMarker {
    }

    void showArticles(List<NewsItem> articles) {

        GalleryAdapter adapter = new GalleryAdapter(getActivity(), articles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Replaces the linear manager set above, so the grid with 2 spans per row is what lays out
        // the items.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Each call, including every pull-to-refresh, cancels the request still pending and builds a
     * new one, sent on the queue made by the first call.
     */
    final void loadFeed() {

        // Cancelling first means a superseded request never reaches its listeners, so only the
        // latest load can deliver items.
        if (request != null) request.cancel();
        request = new JsonArrayRequest(feedUrl,

                new VideoSuccessListener(this),

                new VideoErrorListener(this));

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
        View view = inflater.inflate(R.layout.video_news, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorblack, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this));
        // Created before loadFeed so that the list exists before any response can arrive.
        articles = new ArrayList<>();
        recyclerView = view.findViewById(R.id.videorecycle);
        loadFeed();
        return view;
    }
}
