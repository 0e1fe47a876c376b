/*
 * Shows one article passed in the launching intent under key "t" as an ArticLeT, filling a
 * headline, a time, two HTML text blocks and an image, then loads a banner ad and fetches top
 * headlines for a list below. onCreate runs init first, so every view field is bound before
 * SetText writes to it. getTRow then asks the news service asynchronously, and only on a
 * successful reply does it hand up to five articles to setRecyler, which builds the list with
 * TRowAdapter.
 */
package com.obdevel.aym.zry.newspapers.activty;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.adapt.TRowAdapter;
import com.obdevel.aym.zry.newspapers.model.ArticLeT;
import com.obdevel.aym.zry.newspapers.model.Article;
import com.obdevel.aym.zry.newspapers.model.NewsClass;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;
import com.obdevel.aym.zry.newspapers.utils.data.RetroClient;
import com.obdevel.aym.zry.newspapers.utils.data.RetroInterface;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class T_DetailActivity extends AppCompatActivity {

    private TextView text_head, text_time, text_content_des, text_content;
    private ImageView image;
    private RecyclerView recyclerView;
    private AdView adView;
    Random rnd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_detail_activity);
        // The extra must have been stored as a Serializable ArticLeT; any other type makes this
        // cast throw.
        ArticLeT tag_t = (ArticLeT) getIntent().getSerializableExtra("t");
        init();
        SetText(tag_t);

        // Ad Banner
        initBannerAd();

        // Runs after the article is shown; the reply arrives later through the callback, so the
        // list fills in after the screen is already drawn.
        getTRow();

    }

    private void initBannerAd() {

        adView = findViewById(R.id.adViewdetail);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private void init() {
        text_content = findViewById(R.id.detail_haber_content);
        text_time = findViewById(R.id.detail_text_time);
        text_head = findViewById(R.id.detail_text_head);
        image = findViewById(R.id.t_detail_image);
        text_content_des = findViewById(R.id.detail_haber_desc_head);
        recyclerView = findViewById(R.id.t_detail_recyler);
        // Fonts are applied here, so the text fields must already be found above.
        setTypFace();
    }

    private void setTypFace() {

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/olstand.ttf");
        Typeface semi = Typeface.createFromAsset(getAssets(), "fonts/work_sans_semibold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/work_sans_regular.ttf");
        Typeface medium = Typeface.createFromAsset(getAssets(), "fonts/work_sans_medium.ttf");

        text_content.setTypeface(semi);
        text_head.setTypeface(semi);
        text_time.setTypeface(face);
        text_content_des.setTypeface(medium);
    }

    private void SetText(ArticLeT article) {

        // Image problems are logged and swallowed so the text below is still filled; for example,
        // a null image path fails at trim and goes to the catch.
        try {
            Picasso.get().load(article.getHaber_resim().trim()).into(image);
        } catch (Exception e) {
            Log.d("Picas", "SetText: " + e.getMessage());
        }
        // Shows only the clock part of the stored date string; see getTime.
        text_time.setText(getTime(article.getHaber_tarihi().trim()));
        // From Android N on, the flag-taking fromHtml overload is used; older releases only have
        // the one-argument form, which parses in the same legacy way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text_head.setText(Html.fromHtml(article.getHaber_aciklama(), Html.FROM_HTML_MODE_LEGACY));
            text_content_des.setText(Html.fromHtml(article.getHaber_manset(), Html.FROM_HTML_MODE_LEGACY));
            text_content.setText(Html.fromHtml(article.getHaber_metni(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            text_head.setText(Html.fromHtml(article.getHaber_aciklama()));
            text_content_des.setText(Html.fromHtml(article.getHaber_manset()));
            text_content.setText(Html.fromHtml(article.getHaber_metni()));
        }

    }

    /**
     * Takes the part after the first comma and drops its last three characters: "a,14:05:00"
     * splits to "14:05:00" and returns "14:05". The input needs at least one comma, and a second
     * part of three or more characters, or the indexing throws.
     */
    private String getTime(String time) {

        String[] timesr = time.split(",");
        String hour = timesr[1].substring(0, timesr[1].length() - 3);
        return hour;
    }

    private void getTRow() {
        RetroInterface retroInterface = RetroClient.getRetrofit(UtilsCons.BASEURL).create(RetroInterface.class);
        // Asks for top headlines with the fixed country code "tr"; Retrofit runs the call off the
        // main thread and delivers the callbacks back on Android's main thread.
        Call<NewsClass> call = retroInterface.getTopHeaders("tr", "YOUR_NEWS_API_KEY");

        call.enqueue(new Callback<NewsClass>() {
            @Override
            public void onResponse(Call<NewsClass> call, Response<NewsClass> response) {

                if (response.isSuccessful()) {
                    List<Article> articles = response.body().getArticles();
                    // Keeps the articles at indexes 5 to 9, five items, as a view on the reply
                    // list; a shorter reply gives those of them that it holds.
                    List<Article> mArticle = articles.subList(Math.min(5, articles.size()), Math.min(10, articles.size()));

                    setRecyler(mArticle);

                }
            }

            @Override
            public void onFailure(Call<NewsClass> call, Throwable t) {

            }
        });


    }

    private void setRecyler(List<Article> articleList) {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(T_DetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built for each successful reply, with the activity as its context.
        recyclerView.setAdapter(new TRowAdapter(articleList, T_DetailActivity.this));

    }
}
