/*
 * Turns a list of NewsTypeWise items into RecyclerView rows. onCreateViewHolder inflates
 * news_item, and the holder looks up its image, title and description views once. onBindViewHolder
 * then copies the item at a position into those views and has Glide load its image URL. The row
 * count is the size of the list the caller passed in.
 */
package com.zaldetia.android.cordovatoday.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldetia.android.cordovatoday.Model.NewsTypeWise;
import com.zaldetia.android.cordovatoday.R;

import java.util.List;

/**
 * Binds each news item's title, text and image to a row.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>
{

    /**
     * Passed to Glide.with for every image load.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private List<NewsTypeWise> newsList;

    public NewsAdapter(Context context, FragmentManager fragmentManager, List<NewsTypeWise> newsList) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Stores the caller's list without copying it. The list must be non-null, because
        // getItemCount reads its size.
        this.newsList = newsList;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int i)
    {
        NewsTypeWise news = newsList.get(i);
        holder.title.setText(news.getTitle());
        holder.description.setText(news.getDescription());
        // Glide loads the image off the main thread and sets it when ready. A recycled holder that
        // is bound again gets the new request in place of its old one.
        Glide.with(context).load(news.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Caches the three child views so that binding needs no lookups.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView description;

        public NewsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.news_image);
            title = itemView.findViewById(R.id.news_title);
            description = itemView.findViewById(R.id.news_description);
        }
    }

}
