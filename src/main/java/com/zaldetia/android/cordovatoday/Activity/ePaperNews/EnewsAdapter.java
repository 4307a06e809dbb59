/*
 * Binds a list of image URLs to grid cells. Each cell loads its URL through Glide into an
 * ImageView, hides the cell's progress bar once the image is ready, and labels the cell with its
 * page number. A tap goes through the view holder to the IRecylerViewClickListner given to the
 * constructor, together with the adapter position. The caller's list is kept by reference, so the
 * item count follows that list.
 */
package com.zaldetia.android.cordovatoday.Activity.ePaperNews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaldetia.android.cordovatoday.Interface.IRecylerViewClickListner;
import com.zaldetia.android.cordovatoday.R;

import java.util.List;

public class EnewsAdapter extends RecyclerView.Adapter<EnewsAdapter.ImageViewHolder>
{

    private List<String> images;
    private Context context;
    IRecylerViewClickListner clickListner;

    public EnewsAdapter(Context context, List<String> images,IRecylerViewClickListner clickListner) {
        this.images = images;
        this.context = context;
        this.clickListner=clickListner;

    }



    @Override
    public EnewsAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout,parent,false);
        // The holder receives the context and the list but uses only its views and the outer
        // clickListner.
        return new ImageViewHolder(v,context,images);
    }



    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int i)
    {
        String image_url = images.get(i);
        final ImageView imag = holder.imag;
        final ProgressBar progressBar = holder.progressBar;

        Glide.with(context)
                .load(image_url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its default failure handling; the
                        // progress bar stays visible when loading fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The bar is hidden only here, on success.
                        progressBar.setVisibility(View.GONE);
                        // false lets Glide still place the drawable into the target itself.
                        return false;
                    }
                })
                .into(imag);



        // The label counts from 1 with a leading "0": position 0 gives "Page: 01".
        holder.title.setText("Page: 0"+(i+1));

    }


    @Override
    public int getItemCount() {

        return images.size();

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imag;
        TextView title;
        ProgressBar progressBar;

        Context context;
        private List<String>images;


        public ImageViewHolder(View itemView,Context context,List<String>images) {
            super(itemView);
            imag = itemView.findViewById(R.id.imagecontain);
            title = itemView.findViewById(R.id.texttitle);
            progressBar = itemView.findViewById(R.id.progress);

            // The whole cell is clickable, not only the image.
            itemView.setOnClickListener(this);

            this.context=context;
            this.images = images;


        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position; the value is passed on as is.
            clickListner.onClick(v,getAdapterPosition());
        }
    }

}
