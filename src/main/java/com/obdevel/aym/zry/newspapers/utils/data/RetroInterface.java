package com.obdevel.aym.zry.newspapers.utils.data;

import com.obdevel.aym.zry.newspapers.model.ArticLeT;
import com.obdevel.aym.zry.newspapers.model.NewsClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The requests the app makes: the news service's top headlines of a country, those of one
 * category, a search, and the live headline feed at its own address.
 */
public interface RetroInterface {

    @GET("top-headlines")
    Call<NewsClass> getTopHeaders(@Query("country") String country, @Query("apiKey") String apiKey);

    @GET("top-headlines")
    Call<NewsClass> getCategory(@Query("country") String country, @Query("category") String category,
                                @Query("apiKey") String apiKey);

    @GET("everything")
    Call<NewsClass> getSearch(@Query("q") String q, @Query("apiKey") String apiKey);

    @GET
    Call<List<ArticLeT>> getLive(@Url String url);
}
