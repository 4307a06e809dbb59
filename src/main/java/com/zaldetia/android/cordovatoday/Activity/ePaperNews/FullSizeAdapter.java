/*
 * Provides one ViewPager page per URL, each a zoomable PhotoView filled by Glide and labelled with
 * its page number. instantiateItem inflates a page, adds it to the container and returns the view
 * itself as the page key. isViewFromObject compares by identity and destroyItem removes that same
 * view, so all three must keep using the view as the key.
 */
package com.zaldetia.android.cordovatoday.Activity.ePaperNews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaldetia.android.cordovatoday.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class FullSizeAdapter extends PagerAdapter
{
    Context context;
    private String [] images;
    /**
     * Holds the start index, but instantiateItem uses its own parameter of the same name instead.
     */
    int position;
    LayoutInflater layoutInflater;

    public FullSizeAdapter(Context context, String[] images,int position) {
        this.context = context;
        this.images = images;
        this.position = position;
    }

    @Override
    public int getCount() {
        // One page per URL in the array.
        return images.length;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the page gets its layout params from the container when
        // addView is called.
        View view = layoutInflater.inflate(R.layout.full_item,null);
        PhotoView photoView = view.findViewById(R.id.photo_view1);
        TextView pageNumber = view.findViewById(R.id.pageno);


        for (int i=0;i<images.length;i++)
        {
            // The label is derived from the page position: position 2 gives "Page: 03".
            pageNumber.setText("Page: 0" + (position+1));

                Glide.with(context)
                    .load(images[position])
                        .apply(new RequestOptions().centerInside())
                    .into(photoView);

        }

        // PhotoViewAttacher adds pinch-zoom and pan gestures to the photo view.
        new PhotoViewAttacher(photoView);


            // Index 0 puts the view first among the container's children; the ViewPager lays pages
            // out by their position, not by child order.
            container.addView(view, 0);
            return view;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
