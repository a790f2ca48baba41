/*
 * Binds NewsItem entries to news cards in a RecyclerView, showing the title, the description as a
 * category line, and an image loaded with Glide. Each card's click goes through NewsClickListener,
 * which reaches back into this adapter's context and items to open the article.
 */
package com.fenreren.bloggercmsingh.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.fenreren.bloggercmsingh.R;
import com.fenreren.bloggercmsingh.activity.NewsItem;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    Context context;
    List<NewsItem> items;
    /**
     * Built once per adapter: the card image is cropped to fill, and the loading shape is shown
     * both while waiting and on error.
     */
    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.loading_shape).error(R.drawable.loading_shape);

    public NewsAdapter(Context context, List<NewsItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(NewsAdapter.NewsViewHolder newsViewHolder, int position) {
        newsViewHolder.titleView.setText(this.items.get(position).getTitle());
        // The item's description fills the category text view, not a separate category field.
        newsViewHolder.categoryView.setText(this.items.get(position).getDescription());
        // The image is requested at 600×500 pixels. A null or failing URL leaves the loading shape
        // in place.
        Glide.with(this.context).load(this.items.get(position).getImageUrl()).apply(this.requestOptions.override(600, 500)).into(newsViewHolder.imageView);
    }

    @Override
    public NewsAdapter.NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.cardviewnews, viewGroup, false);
        NewsViewHolder newsViewHolder = new NewsViewHolder(view);
        // One listener per holder. It resolves the item from the holder's position at click time.
        newsViewHolder.cardView.setOnClickListener(new NewsClickListener(this, newsViewHolder));
        return newsViewHolder;
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView categoryView;
        ImageView imageView;
        TextView titleView;

        public NewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_texts);
            imageView = view.findViewById(R.id.picture_pic);
            cardView = view.findViewById(R.id.cardviewnews);
            // These ids must be present in the cardviewnews layout.
            categoryView = view.findViewById(R.id.titlecategorie);
        }
    }

}
