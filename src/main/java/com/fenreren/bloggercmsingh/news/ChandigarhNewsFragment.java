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

public class ChandigarhNewsFragment extends Fragment {

    List<NewsItem> articles;
    private RecyclerView recyclerView;
    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    private final String url = "http://www.newsportal.example/rssfeed/app-media.json";
    SwipeRefreshLayout swipeRefresh;

    public ChandigarhNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter and layout manager on every response and refresh instead of updating an
     * existing adapter.
     */
    void showArticles(List<NewsItem> articles){
        NewsAdapter adapter = new NewsAdapter(getActivity(), articles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Cancels the request still pending, whose answer would add every item a second time, and sends
     * a new one on this fragment's queue, made by the first call.
     */
    final void loadFeed(){
        if (request != null) request.cancel();
        request = new JsonArrayRequest(url , new ChandigarhSuccessListener(this), new ChandigarhErrorListener(this));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.chandigarh_news, container, false);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorblack, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new ChandigarhRefreshListener(this));

        // Must exist before loadFeed, since the success listener adds to this list and the refresh
        // listener clears it.
        articles = new ArrayList<>();

        // Assigned before loadFeed so that showArticles has a view to fill when the response
        // arrives.
        recyclerView = view.findViewById(R.id.chdrecycle);
        loadFeed();
        return view;
    }

    public interface ChandigarhMarker {
    }

}
