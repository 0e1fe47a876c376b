/*
 * Shows the front pages of the paper store, one page each, in a ViewPager through PagerAdap with
 * the UslEfect transformer. The front-page entries are stored under the region "Manşet".
 */
package com.obdevel.aym.zry.newspapers.activty;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.adapt.PagerAdap;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.Data;
import com.obdevel.aym.zry.newspapers.utils.UslEfect;

import java.util.List;

public class PageHeaderLineActivtiy extends AppCompatActivity {

    private ViewPager viewPager;
    private Toolbar toolbar;
    private TextView title;
    private ImageView back_image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_header_activity);
        init();
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden so that the custom title text, in the bundled bold
        // font, takes its place.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/olstandbold.ttf");
        title.setText("Manşetler");
        title.setTypeface(typeface);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The entries are read from the local store each time the screen is created, so pages
        // added or removed by the store's updates show up at once.
        List<PojoModel> pages = new Data(PageHeaderLineActivtiy.this).getPaperListRegion("Manşet");
        // PagerAdap gets this activity both as context and as activity; tapping a page there saves
        // its image URL under KEY and opens DetailActivity.
        viewPager.setAdapter(new PagerAdap(PageHeaderLineActivtiy.this, PageHeaderLineActivtiy.this, pages));
        // With false, pages draw in their normal order, and UslEfect animates each page as it
        // scrolls.
        viewPager.setPageTransformer(false, new UslEfect(PageHeaderLineActivtiy.this));
    }

    private void init() {
        viewPager = findViewById(R.id.page_view_pager);
        toolbar = findViewById(R.id.page_toolbar);
        title = findViewById(R.id.page_title_text);
        back_image = findViewById(R.id.pageActivity_back);
    }
}
