/*
 * Shows a vertical list and a banner ad. onCreateView inflates the layout and caches the list,
 * card and container views, then onViewCreated fills the list from four resource arrays and loads
 * the banner. onStart applies the light colours to the card and container, and onDestroy releases
 * the ad view. The helpers all depend on the views cached by init.
 */
package com.obdevel.aym.zry.newspapers.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.adapt.AdapterThree;

public class RegFragment extends Fragment {

    private View view;

    private RecyclerView recyclerView_three;


    private ViewGroup viewGroup;

    private TextView textView;

    private CardView cardView;

    private AdView adViewM;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reg,container,false);
        // init only looks up views; the list is filled later in onViewCreated, after this view has
        // been returned.
        init();

        return view;
    }

    private void initBannerAd () {
        // Locate the Banner Ad in the fragment layout

        adViewM = view.findViewById(R.id.adViewrf);

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        adViewM.loadAd(adRequest);
    }

    @Override
    public void onStart() {
        super.onStart();

        changeColor(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fiil_three();
        // Runs after fiil_three, but the two steps don't depend on each other: the banner step
        // only reads the ad view, and fiil_three only sets up the list.
        initBannerAd();
        Log.d("visible","REG");
    }

    private void init (){
        recyclerView_three = view.findViewById(R.id.recyler_three);
        cardView = view.findViewById(R.id.reg_card_content);
        viewGroup = view.findViewById(R.id.reg_container);
    }

    /**
     * Unlike the other two fragments, this reads colours through getContext(). onStart passes
     * false, so the card and container get the light colours.
     */
    private void changeColor (boolean isCheck){
        if (isCheck) {


            cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.card_main_one_container_color_dark));
            viewGroup.setBackgroundColor(getContext().getResources().getColor(R.color.dark_alternatif_one));

        }else {
            cardView.setCardBackgroundColor(getContext().getResources().getColor(R.color.cardview_light_background));
            viewGroup.setBackgroundColor(getContext().getResources().getColor(R.color.back_white));

        }



    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adViewM is assigned only in initBannerAd, so this call needs onViewCreated to have run
        // for this instance.
        adViewM.destroy();
        Log.d("hd","REG");
    }

    /**
     * Builds a vertical, non-reversed list. AdapterThree receives the header_three names together
     * with the start_region, end_region and center_region int arrays, in that order, and decides
     * how they map to rows.
     */
    private void fiil_three () {

        String [] names = getResources().getStringArray(R.array.header_three);

        int [] name_start = getResources().getIntArray(R.array.start_region);
        int [] name_end = getResources().getIntArray(R.array.end_region);
        int [] name_center = getResources().getIntArray(R.array.center_region);


        RecyclerView.LayoutManager layoutManager =  new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView_three.setItemAnimator(new DefaultItemAnimator());
        recyclerView_three.setLayoutManager(layoutManager);
        recyclerView_three.setNestedScrollingEnabled(false);
        recyclerView_three.setAdapter(new AdapterThree(getContext(),names,name_start,name_end,name_center));
    }
}
