/*
 * Shows a two-column grid and a banner ad. onCreateView inflates the layout, caches the container,
 * grid, card and heading views, and sets the heading's semibold font. onViewCreated then fills the
 * grid from three resource arrays and loads the banner. onStart applies the light colours to the
 * container and card whenever the fragment starts, and onDestroy releases the ad view.
 */
package com.obdevel.aym.zry.newspapers.fragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.adapt.AdapterOne;
import com.obdevel.aym.zry.newspapers.utils.RecylerDecorationItem;

public class MainFragment extends Fragment {

    private View view;

    private RecyclerView recyclerView;

    private ViewGroup viewGroup;

    private CardView cardView;

    private TextView text_content_one_head;

    private AdView adViewM;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main,container,false);
        init();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        changeColor(false);
    }

    /**
     * Only forwards to super; all setup happens in onCreateView and onViewCreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void init () {
        viewGroup = view.findViewById(R.id.main_fragment_content);
        recyclerView = view.findViewById(R.id.content_main_recyler);
        cardView = view.findViewById(R.id.card_main_one_container);
        text_content_one_head = view.findViewById(R.id.main_fragment_text_content_head);
        // setTypeText uses text_content_one_head, so it has to stay after the lookup above.
        setTypeText();

    }
    private void initBannerAd () {
        // Locate the Banner Ad in the fragment layout
         adViewM = view.findViewById(R.id.adViewmf);
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Banner Ads
        adViewM.loadAd(adRequest);
    }

    private void setTypeText () {
        Typeface typeface_semibold_header= Typeface.createFromAsset(getContext().getAssets(),"fonts/work_sans_semibold.ttf");
        text_content_one_head.setTypeface(typeface_semibold_header);
    }

    /**
     * onStart passes false, which applies the light pair back_white and cardview_light_background;
     * true would switch both views to the dark colours.
     */
    private void changeColor (boolean isCheck){
        if (isCheck) {


            viewGroup.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_alternatif_one));
            cardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.card_main_one_container_color_dark));

        }else {
            viewGroup.setBackgroundColor(getActivity().getResources().getColor(R.color.back_white));
            cardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.cardview_light_background));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fiil_one();
        initBannerAd();

        Log.d("visible","MN");

    }

    /**
     * AdapterOne receives backs (main_header_back) before colors (main_header_back_two), the
     * reverse of the order in which they are read here.
     */
    private void fiil_one () {
     int [] colors = getActivity().getResources().getIntArray(R.array.main_header_back_two);
     int[] backs = getActivity().getResources().getIntArray(R.array.main_header_back);
     String[] tags = getResources().getStringArray(R.array.header_one);

     RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spacing argument is 4dp converted to pixels by dpPx; RecylerDecorationItem itself
        // decides how that gap is spread.
        recyclerView.addItemDecoration(new RecylerDecorationItem(6, dpPx(4),true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new AdapterOne(getContext(),backs,colors,tags));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adViewM is assigned only in initBannerAd, so this call relies on onViewCreated having
        // run for this instance.
        adViewM.destroy();
        Log.d("HD","MAİN");
    }

    /**
     * Performs the same rounded dp-to-pixel conversion as in HdFragment, so 4dp becomes 6px at
     * density 1.5 and 8px at density 2.0.
     */
    private int dpPx (int dpvalue){
        Resources r = getActivity().getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpvalue, r.getDisplayMetrics()));
    }
}
