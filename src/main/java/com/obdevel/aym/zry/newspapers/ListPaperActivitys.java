/*
 * Shows a vertical, alphabetically sorted list of papers with a banner ad, a custom-font title and
 * a back arrow. onCreate reads four intent extras and uses the adapter extra to ask Data for
 * either a list filtered by kind and region or one filtered by region alone. It then sets the
 * title to match and hands the list to setListAdapters. The header extra is passed on to the
 * adapter and also picks the icon in the custom toast.
 */
package com.obdevel.aym.zry.newspapers;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obdevel.aym.zry.newspapers.adapt.ListAdapters;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.Data;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListPaperActivitys extends AppCompatActivity {


    /**
     * Intent extras, read once in onCreate. TAG_ADAPTER selects the data query, and TAG_HEADER
     * goes to the adapter and the toast.
     */
    private String TAG_HEADER, TAG_KIND, TAG_REGION, TAG_ADAPTER;

    private RecyclerView recyclerView;
    private List<PojoModel> pojoModelList;
    private ListAdapters listAdapters;

    private AdView addAdView;
    private Toolbar toolbar;
    private ImageView back_image;
    private TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_paper_activty);
        // Views must be looked up first, because setSupportActionBar on the next line needs the
        // toolbar field that init sets.
        init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initBannerAd();
        TAG_HEADER = getIntent().getStringExtra("TAG_HEADER_KEY");
        TAG_KIND = getIntent().getStringExtra("TAG_KIND_KEY");
        TAG_REGION = getIntent().getStringExtra("TAG_REGION_KEY");
        TAG_ADAPTER = getIntent().getStringExtra("TAG_ADAPTER_KEY");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/olstandbold.ttf");
        // Only the two adapter values below load a list. The M_O branch filters by both kind and
        // region, while the M_T branch filters by region alone and titles the screen with the
        // region.
        if (TAG_ADAPTER.equals("TAG_ADAPTER_M_O")) {
            pojoModelList = new Data(ListPaperActivitys.this).getPaperListNational(TAG_KIND, TAG_REGION);
            // Case is ignored here, so "teknoloji" and "Teknoloji" both get the longer title. Any
            // other kind is shown exactly as it was passed.
            if (TAG_KIND.equalsIgnoreCase("Teknoloji")) {

                title.setText("Bilim ve Teknoloji");

            } else {
                title.setText(TAG_KIND);
            }


        } else if (TAG_ADAPTER.equals("TAG_ADAPTER_M_T")) {

            pojoModelList = new Data(ListPaperActivitys.this).getPaperListRegion(TAG_REGION);
            title.setText(TAG_REGION);

        }


        title.setTypeface(typeface);
        toolBackImage();
        setToast();
        setListAdapters(pojoModelList);
    }

    private void init() {
        recyclerView = findViewById(R.id.list_activity_recyler);
        toolbar = findViewById(R.id.list_toolbar);
        title = findViewById(R.id.list_title_text);

    }

    /**
     * Builds a short toast from a custom layout that shows the header text and an icon, centred
     * vertically. A header matching none of the listed names, including an empty one, gets the
     * newspaper icon.
     */
    private void setToast() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.toast_custom,
                findViewById(R.id.toast_layout));
        TextView textView = view.findViewById(R.id.toast_text);
        ImageView imageView = view.findViewById(R.id.toast_image);
        imageView.setVisibility(View.VISIBLE);

        textView.setText(TAG_HEADER);
        if (TAG_HEADER.equals("Haber")) {

            imageView.setImageResource(R.drawable.newspaper);

        } else if (TAG_HEADER.equals("Moda")) {

            imageView.setImageResource(R.drawable.moda);

        } else if (TAG_HEADER.equals("Ekonomi")) {

            imageView.setImageResource(R.drawable.eko);

        } else if (TAG_HEADER.equals("K\u00fclt\u00fcr")) {

            imageView.setImageResource(R.drawable.kultur);

        } else if (TAG_HEADER.equals("Spor")) {

            imageView.setImageResource(R.drawable.basketball);


        } else if (TAG_HEADER.equals("Teknoloji")) {

            imageView.setImageResource(R.drawable.tekno);

        } else {

            imageView.setImageResource(R.drawable.newspaper);

        }

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();


    }


    private void setListAdapters(List<PojoModel> models) {

        // Sorts the caller's list in place by name, ignoring case. Since Collections.sort is
        // stable, names such as "abc" and "ABC" compare equal and keep their original relative
        // order.
        Collections.sort(models, new Comparator<PojoModel>() {
            @Override
            public int compare(PojoModel first, PojoModel second) {

                return first.getName().compareToIgnoreCase(second.getName());
            }
        });

        // Produces one colour per row, so the array length follows the list size. It must be
        // computed from the same list the adapter receives.
        int[] colors = UtilsCons.setColorList(models.size());
        listAdapters = new ListAdapters(ListPaperActivitys.this, models, TAG_HEADER, ListPaperActivitys.this, colors);
        LinearLayoutManager llm = new LinearLayoutManager(ListPaperActivitys.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not change when the adapter content
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(listAdapters);
    }

    private void initBannerAd() {
        addAdView = findViewById(R.id.adViewl);
        AdRequest adRequest = new AdRequest.Builder().build();
        addAdView.loadAd(adRequest);

    }

    /**
     * Wires the toolbar back arrow to finish the activity, which returns to whichever screen
     * started it.
     */
    private void toolBackImage() {

        back_image = findViewById(R.id.listActivity_back);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              finish();
            }
        });

    }
}
