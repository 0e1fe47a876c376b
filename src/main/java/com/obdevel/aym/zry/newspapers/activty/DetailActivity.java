/*
 * Shows one front page whole. PagerAdap saves the page's image URL under "KEY" before it starts
 * this screen; the image view shares the transition name "selectTrans" with the tapped page.
 */
package com.obdevel.aym.zry.newspapers.activty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.squareup.picasso.Picasso;

public class DetailActivity extends AppCompatActivity {

    private ImageView image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);
        init();
        Picasso.get().load(new SharedPref().getUrl(DetailActivity.this, "KEY")).into(image);
    }

    private void init() {
        image = findViewById(R.id.detail_image);
    }
}
