/*
 * Binds a list of NewsItem to gallery cards in a RecyclerView, showing each item's title and its
 * image loaded with Glide. Each card gets a GalleryClickListener, which opens WebViewNews with the
 * item's link. The adapter shares its context and list with that listener.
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

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    Context context;
    List<NewsItem> items;
    RequestOptions requestOptions;

    public GalleryAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
        // The same drawable serves as placeholder while loading and as the image when loading
        // fails. centerCrop fills the card's image view.
        this.requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.loading_shape).error(R.drawable.loading_shape);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.GalleryViewHolder galleryViewHolder, int position) {
        galleryViewHolder.titleView.setText(this.items.get(position).getTitle());
        // Each bind asks Glide for the image at 600×500 pixels, tied to the adapter's context.
        Glide.with(this.context).load(this.items.get(position).getImageUrl()).apply(this.requestOptions.override(600, 500)).into(galleryViewHolder.imageView);
    }

    @Override
    public GalleryAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.cardviewgallery, viewGroup, false);
        final GalleryViewHolder galleryViewHolder = new GalleryViewHolder(view);
        // One listener is made per holder, not per bind. It reads the holder's position at click
        // time, so a recycled card opens the item it currently shows.
        galleryViewHolder.cardView.setOnClickListener(new GalleryClickListener(this, galleryViewHolder));
        return galleryViewHolder;
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageView;
        TextView titleView;

        public GalleryViewHolder(View view) {
            super(view);
            // These ids must exist in the cardviewgallery layout, or the fields stay null and
            // binding fails.
            this.titleView = view.findViewById(R.id.description_text);
            this.imageView = view.findViewById(R.id.videoimg);
            this.cardView = view.findViewById(R.id.cardviewgallery);
        }
    }
}
