/*
 * Lists the news of one headlines card or team. The card's label comes under "srt12" and its
 * position is stored under HEADELİVESWHERE: position 0 is the live headline feed, shown through
 * TAdapter; the next positions are the news service's categories, and a team (stored as 8) is a
 * search for its name, both shown through NewsItemAdapter. A failed reply leaves the list empty.
 */
package com.obdevel.aym.zry.newspapers.activty;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.adapt.NewsItemAdapter;
import com.obdevel.aym.zry.newspapers.adapt.TAdapter;
import com.obdevel.aym.zry.newspapers.model.ArticLeT;
import com.obdevel.aym.zry.newspapers.model.NewsClass;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;
import com.obdevel.aym.zry.newspapers.utils.data.RetroClient;
import com.obdevel.aym.zry.newspapers.utils.data.RetroInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsItemActivity extends AppCompatActivity {

    /**
     * The news service's category of each headlines card from position 1 on.
     */
    private static final String[] CATEGORY = {"business", "sports", "entertainment", "health",
            "technology", "science", "general"};

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView title;
    private ImageView back_image;
    /**
     * Holds the label from srt12, which is also the search term for positions past the categories.
     */
    private String TAG_NAME;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_item_activity);
        init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TAG_NAME = getIntent().getStringExtra("srt12");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/olstandbold.ttf");
        title.setText(TAG_NAME);
        title.setTypeface(typeface);
        toolBackImage();
        // The position must have been saved as a decimal string before this screen starts; it is
        // read once, here.
        getNews(Integer.parseInt(new SharedPref().getUrl(this, "HEADELİVESWHERE")));
    }

    private void init() {
        recyclerView = findViewById(R.id.news_item_recyler);
        toolbar = findViewById(R.id.news_toolbar);
        title = findViewById(R.id.news_title_text);
        back_image = findViewById(R.id.newsActivity_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Chooses the request by position: 0 asks the live feed, 1 to 7 map to CATEGORY[where - 1] (3
     * gives entertainment), and anything higher, such as a team's 8, searches for TAG_NAME.
     */
    private void getNews(int where) {
        // The client is built on each call from UtilsCons.BASEURL as it stands then, so an address
        // set beforehand, as a run or a test does, is the one used.
        RetroInterface retroInterface = RetroClient.getRetrofit(UtilsCons.BASEURL).create(RetroInterface.class);
        if (where == 0) {
            // getLive takes the full address through @Url, so LIVEURL need not sit under the base
            // address.
            retroInterface.getLive(UtilsCons.LIVEURL).enqueue(new Callback<List<ArticLeT>>() {
                @Override
                public void onResponse(Call<List<ArticLeT>> call, Response<List<ArticLeT>> response) {
                    if (response.isSuccessful()) {
                        recyclerView.setAdapter(new TAdapter(NewsItemActivity.this, response.body()));
                    }
                }

                @Override
                public void onFailure(Call<List<ArticLeT>> call, Throwable t) {

                }
            });
        } else if (where <= CATEGORY.length) {
            // Category and search replies share the NewsClass shape, so both go through setNews.
            setNews(retroInterface.getCategory("tr", CATEGORY[where - 1], "YOUR_NEWS_API_KEY"));
        } else {
            setNews(retroInterface.getSearch(TAG_NAME, "YOUR_NEWS_API_KEY"));
        }
    }

    /**
     * Enqueues the call; RetroClient hands replies back on the main thread, so the callback can
     * set the adapter directly.
     */
    private void setNews(Call<NewsClass> call) {
        call.enqueue(new Callback<NewsClass>() {
            @Override
            public void onResponse(Call<NewsClass> call, Response<NewsClass> response) {
                if (response.isSuccessful()) {
                    // Eight colours, one per TAG_HEADER entry, taken round the six-colour palette:
                    // entries 6 and 7 reuse the first two.
                    int[] colors = UtilsCons.setColorList(UtilsCons.TAG_HEADER.length);
                    // The body is read only after a success status, and its articles are passed as
                    // the reply holds them.
                    recyclerView.setAdapter(new NewsItemAdapter(NewsItemActivity.this,
                            response.body().getArticles(), null, colors, NewsItemActivity.this));
                }
            }

            @Override
            public void onFailure(Call<NewsClass> call, Throwable t) {

            }
        });
    }

    /**
     * The toolbar's back arrow closes this screen and returns to whichever screen started it.
     */
    private void toolBackImage() {
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
