/*
 * Holds one news item as Gson decodes it from the title, description and image keys. NewsAdapter
 * shows the two texts and loads the image value as a URL. A missing key gives null.
 */
package com.zaldetia.android.cordovatoday.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one news item of a type.
 */
public class NewsTypeWise {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

}
