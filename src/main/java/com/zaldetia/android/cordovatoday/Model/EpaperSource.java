/*
 * Holds one e-paper issue as Gson fills it: the image URLs of its four pages, read from the keys
 * img1 to img4. A key missing from the JSON leaves its getter returning null.
 */
package com.zaldetia.android.cordovatoday.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one e-paper issue: the image URLs of its four pages.
 */
public class EpaperSource {

    @SerializedName("img1")
    @Expose
    private String img1;
    @SerializedName("img2")
    @Expose
    private String img2;
    @SerializedName("img3")
    @Expose
    private String img3;
    @SerializedName("img4")
    @Expose
    private String img4;

    /**
     * Returns the first page; the other getters follow in page order.
     */
    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

}
