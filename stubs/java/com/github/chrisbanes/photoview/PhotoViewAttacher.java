package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library's attacher, which no registry here serves: hands the
 * pinch-zoom, double-tap and fling of the image view on to io.getstream:photoview.
 */
public class PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        // The attacher registers itself as the view's touch and layout listener.
        new io.getstream.photoview.PhotoViewAttacher(imageView);
    }
}
