/*
 * Declares the two GET requests sent under the Retrofit base URL. Each returns a JSON array that
 * is decoded into a list. Year, month and email go as query parameters.
 */
package com.zaldetia.android.cordovatoday.Interface;

import com.zaldetia.android.cordovatoday.Model.EpaperSource;
import com.zaldetia.android.cordovatoday.Model.NewsTypeWise;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface of the e-paper API and the news API.
 */
public interface CordovaTodayNews {

    @GET("epaper")
    Call<List<EpaperSource>> getALLEpaper(@Query("year") String year, @Query("month") String month, @Query("email") String email);

    /**
     * The news request also sends the news type as a query parameter.
     */
    @GET("news")
    Call<List<NewsTypeWise>> getAllNews(@Query("type") String type, @Query("year") String year, @Query("month") String month, @Query("email") String email);
}
