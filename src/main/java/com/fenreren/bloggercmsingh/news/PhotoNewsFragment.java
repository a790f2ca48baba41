/*
 * Shows the photo feed as a two-column grid that the user can pull to refresh. onCreateView
 * inflates the layout, wires PhotoRefreshListener to the swipe view, creates the articles list and
 * calls loadFeed, whose PhotoSuccessListener appends parsed items to articles and calls
 * showArticles. A pull clears articles, shows the empty list, calls loadFeed again and lets
 * PhotoStopRefresh hide the spinner 3000 ms later. The request queue is made once and stopped in
 * onDestroy.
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

public class PhotoNewsFragment extends Fragment {

    /**
     * Shared with the success and refresh listeners, which append to and clear it; null until
     * onCreateView runs.
     */
    List<NewsItem> articles;
    private RecyclerView recyclerView;
    /**
     * The last request sent, kept so the next loadFeed can cancel it.
     */
    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    private final String url = "http://www.newsportal.example/rssfeed/app-photo.json";
    SwipeRefreshLayout swipeRefresh;

    public PhotoNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter on every response and refresh instead of updating an existing one.
     */
    void showArticles(List<NewsItem> articles){
        GalleryAdapter adapter = new GalleryAdapter(getActivity(), articles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The two-column grid set here is the layout manager the list ends up with.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Cancels the request still pending, whose answer would add every item a second time, and sends
     * a new one on this fragment's queue, made by the first call.
     */
    final void loadFeed(){
        if (request != null) request.cancel();
        request = new JsonArrayRequest(url , new PhotoSuccessListener(this), new PhotoErrorListener(this));
        // Made on the first call and reused after, so every request of this fragment goes through
        // one queue.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if loadFeed never ran, hence the check.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.photo_news, container, false);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorblack, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new PhotoRefreshListener(this));

        // Both fields must be set before loadFeed, whose response appends to articles and hands it
        // to showArticles.
        recyclerView = view.findViewById(R.id.photorecycle);
        articles = new ArrayList<>();

        loadFeed();
        return view;
    }

    public interface PhotoMarker {

    }

}
