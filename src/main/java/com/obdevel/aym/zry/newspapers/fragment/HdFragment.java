/*
 * Builds a screen with two lists and a banner ad. onCreateView inflates the layout and init caches
 * its child views in fields. onViewCreated then fills a two-column grid from resource arrays,
 * loads the banner and fills a horizontal row from UtilsCons arrays. The grid's gaps come from the
 * inner GridSpacingItemDecoration, using 4dp converted to pixels by dpToPx. onStart applies the
 * light colour scheme each time the fragment starts, and onDestroy releases the ad view.
 */
package com.obdevel.aym.zry.newspapers.fragment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obdevel.aym.zry.newspapers.adapt.AdapterTwo;
import com.obdevel.aym.zry.newspapers.adapt.CurAdapter;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

public class HdFragment extends Fragment {

    /**
     * Root of the inflated layout; init, initBannerAd and the other helpers look up their children
     * on it, so it must be set before any of them run.
     */
    private View view;
    private RecyclerView recyclerView_two;
    private ViewGroup viewGroup;
    private TextView textView_header_haed;
    private CardView cardView;
    private AdView adViewM;

    private ViewGroup viewGroup_rec;
    private RecyclerView recy_one;

    private CardView cardView_row;
    private TextView text_row_tow,text_curs_last;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_hd,container,false);
        init();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three steps read views cached by init, which onCreateView has already run by the
        // time this callback fires.
        fiil_two();
        initBannerAd();
        rcyone();
        Log.d("Visible","HD");
    }
    /**
     * Needs the layout to contain an AdView with id adViewhf. The lookup and loadAd call assume
     * that id is present.
     */
    private void initBannerAd () {
        // Locate the Banner Ad in the fragment layout
         adViewM = view.findViewById(R.id.adViewhf);

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        adViewM.loadAd(adRequest);
    }

    private void init (){

        recyclerView_two = view.findViewById(R.id.recyler_two);

        viewGroup = view.findViewById(R.id.hd_fragment_container);

        cardView = view.findViewById(R.id.hd_card_one_header);

        viewGroup_rec = view.findViewById(R.id.hd_fragment_rcy_container);

        cardView_row = view.findViewById(R.id.hd_row_container);

        text_row_tow =  view.findViewById(R.id.hd_fragment_content_text_name);

        recy_one = view.findViewById(R.id.doviz_recyler_one);

        text_curs_last = view.findViewById(R.id.hd_header_last_update_change);

    }

    @Override
    public void onStart() {
        super.onStart();
        changeColor(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adViewM is assigned only in initBannerAd, so this call relies on onViewCreated having
        // run for this instance.
        adViewM.destroy();
        Log.d("HD","HD");
    }

    private void setText () {
        Typeface typeface_semibold = Typeface.createFromAsset(getContext().getAssets(),"fonts/work_sans_semibold.ttf");

            text_row_tow.setTypeface(typeface_semibold);
            textView_header_haed.setTypeface(typeface_semibold);


    }


    /**
     * Shows a horizontally scrolling row. CurAdapter receives the UtilsCons.takim strings, the
     * tkm_color colour array and the UtilsCons.imt ints, and decides how they map to items.
     */
    private void rcyone () {
        String[] takimlar_en = UtilsCons.takim;
        int [] imt = UtilsCons.imt;

        int [] colors = getResources().getIntArray(R.array.tkm_color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recy_one.setItemAnimator(new DefaultItemAnimator());
        recy_one.setLayoutManager(layoutManager);
        recy_one.setNestedScrollingEnabled(true);
        recy_one.setAdapter(new CurAdapter(getContext(), takimlar_en, colors, imt));

    }

    /**
     * Fills the two-column grid from the header_two names and the header_two_live_start and
     * header_two_live_end int arrays, which are passed unchanged to AdapterTwo.
     */
    private void fiil_two (){

        String [] names = getResources().getStringArray(R.array.header_two);

        int [] img_start = getResources().getIntArray(R.array.header_two_live_start);
        int [] img_end = getResources().getIntArray(R.array.header_two_live_end);

        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);


        // The decoration splits the spacing across the same 2 columns as the layout manager.
        recyclerView_two.addItemDecoration(new GridSpacingItemDecoration(2,dpToPx(4),true));
        recyclerView_two.setItemAnimator(new DefaultItemAnimator());
        recyclerView_two.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off for this grid, whereas rcyone turns it on for the
        // horizontal row.
        recyclerView_two.setNestedScrollingEnabled(false);
        recyclerView_two.setAdapter(new AdapterTwo(getContext(),names,img_start,img_end));
    }

    /**
     * Gives each grid cell left, right, top and bottom insets so that the gaps between columns and
     * between rows come out equal. With includeEdge, the outer edges get the full gap as well. It
     * assumes items fill the columns in order, position by position, as a GridLayoutManager with
     * span size 1 lays them out.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column is the position modulo the span count, so with 2 spans positions 0, 2 and
            // 4 are in column 0 and positions 1, 3 and 5 are in column 1.
            int column = position % spanCount; // item column
            if (includeEdge) {
                // The right inset of column c plus the left inset of column c+1 always add up to
                // exactly spacing, even with integer division. With spacing 8 and 2 spans, column
                // 0 gets left 8 and right 4, and column 1 gets left 4 and right 8. With spacing 3
                // the middle gap is 1 + 2.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top inset, but every row gets a bottom inset, so rows
                // sit one full spacing apart with spacing above and below the grid.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing. With spacing 8 and 2 spans, column 0
                // gets left 0 and right 4, and column 1 gets left 4 and right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Here only rows after the first get a top inset and none gets a bottom inset, so
                // spacing falls only between rows.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * The only caller, onStart, passes false, so only the else branch runs and only the container
     * background changes.
     */
    private void changeColor(boolean change){

        if (change){

            viewGroup.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_alternatif_one));
            textView_header_haed.setTextColor(getActivity().getResources().getColor(R.color.light_main_row_back));
            cardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.card_main_one_container_color_dark));
            viewGroup_rec.setBackgroundColor(getActivity().getResources().getColor(R.color.card_main_one_container_color_dark));
            cardView_row.setCardBackgroundColor(getActivity().getResources().getColor(R.color.card_main_one_container_color_dark));

        }else {
            viewGroup.setBackgroundColor(getActivity().getResources().getColor(R.color.light_main_back));

        }

    }

    /**
     * Converts dp to whole pixels using the screen density and rounds to the nearest integer, so
     * 4dp is 8px at density 2.0, and 10.5 rounds to 11 at density 2.625.
     */
    private int dpToPx(int dp) {
        Resources r = getActivity().getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
