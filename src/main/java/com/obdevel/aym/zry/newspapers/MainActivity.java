/*
 * Hosts the main screen, where a curved bottom bar switches among three fragments. On every start,
 * the bundled paper list is copied into the local store in id-based batches, each guarded by a
 * preference flag. The static bottom_nav_item_index and UtilsCons.CURRENT_TAG together describe
 * the current tab. The nav listener and onBackPressed set them, and loadFragmnet reads them to
 * tick the menu item, skip a fragment already attached, or otherwise post a replace transaction.
 * fiilist runs on every create, but each batch, and each change in setUpdate, is applied once per
 * install because its flag is saved only after the work finishes.
 */
package com.obdevel.aym.zry.newspapers;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obdevel.aym.zry.newspapers.fragment.HdFragment;
import com.obdevel.aym.zry.newspapers.fragment.MainFragment;
import com.obdevel.aym.zry.newspapers.fragment.RegFragment;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.CBN;
import com.obdevel.aym.zry.newspapers.utils.Data;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;
import com.obdevel.aym.zry.newspapers.utils.XmlPullParserHandler;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {


    private Handler handler;
    /**
     * Static, so the value outlives a single activity instance while the process lives. The values
     * 0, 1 and 2 serve both as menu item positions and as the fragment choices in getHomeFragmnet,
     * with 1 meaning home.
     */
    public static int bottom_nav_item_index = 1;
    private Toolbar toolbar;
    private TextView text_app_name;
    private CBN cbn;
    public static final boolean DARK_OR_LIGHT = true;
    private AdView adViewM;
    private FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        // Runs after init because it uses cbn and the other views that init looks up.
        loadMain(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTextTypeFace();
        fiilist();

        // Logs the pixel size of the hangi dimension resource.
        Log.d("HANGI", "  " + getResources().getDimensionPixelSize(R.dimen.hangi));

    }

    private void init() {
        cbn = findViewById(R.id.curv);
        floatingActionButton = findViewById(R.id.fab_button);
        toolbar = findViewById(R.id.toolbar);
        text_app_name = findViewById(R.id.mainactivity_toolbar_text);


    }

    private void setTextTypeFace() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/olstandbold.ttf");
        text_app_name.setTypeface(typeface);
    }

    private void loadMain(Bundle savedInstanceState) {
        // The handler has to exist before loadFragmnet is called, because loadFragmnet posts
        // through it.
        handler = new Handler();
        setupBottomNavView();
        // On a fresh start the home tab is forced. After recreation the fragment manager restores
        // the existing fragment, and the static index still holds the last tab.
        if (savedInstanceState == null) {
            bottom_nav_item_index = 1;
            UtilsCons.CURRENT_TAG = "TAG_HOME";
            loadFragmnet();
        }


    }

    // Seeds the local database from the bundled paper list on first launch.
    private void fiilist() {

        // Parses the asset list once and reuses it for every batch. Any exception, from opening
        // the asset to an individual insert, is caught and printed, so startup continues and
        // setUpdate is skipped for that launch.
        XmlPullParserHandler parser = new XmlPullParserHandler();
        List<PojoModel> models = new ArrayList<>();
        try {
            models = parser.parse(getAssets().open("paperlist.xml"));
            boolean fvkey = new SharedPref().getFirstValue(MainActivity.this, "FIRST_KEY");
            // The first batch takes ids below 400, so id 250 qualifies and 450 does not. The flag
            // is written only after the loop, so a failure midway leaves it false and the whole
            // batch is tried again on the next launch.
            if (!fvkey) {


                for (PojoModel model : models) {
                    if (model.getId() < 400) {

                        Data data = new Data(MainActivity.this);
                        data.addPaperData(model.getId(), model.getUrl(), model.getName(), model.getRegion(), model.getKind());

                    }

                }
                new SharedPref().setFirst(MainActivity.this, true, "FIRST_KEY");

            }
            boolean fvkey2 = new SharedPref().getFirstValue(getApplicationContext(), "FIRST_MANSET");
            // The second batch takes ids from 400 to 598 under its own flag, so an install that
            // already recorded the first batch still receives it. For example, id 450 is added
            // here, while 650 waits for setUpdate.
            if (!fvkey2) {


                for (PojoModel model : models) {
                    if (model.getId() > 399 && model.getId() < 599) {

                        Data data = new Data(MainActivity.this);
                        data.addPaperData(model.getId(), model.getUrl(), model.getName(), model.getRegion(), model.getKind());

                    }

                }
                new SharedPref().setFirst(MainActivity.this, true, "FIRST_MANSET");

            }

            setUpdate(models);


        } catch (Exception e) {
            e.printStackTrace();

        }


    }



    /**
     * Applies later changes to the stored list under the UPDTONE and UPDATETWO flags, each group
     * once. The flags are independent, so a device gets whichever groups it has not yet recorded.
     * A failure is printed and leaves the pending flag false.
     */
    private void setUpdate(List<PojoModel> models) {
        try {
            boolean UpdateKey = new SharedPref().getFirstValue(getApplicationContext(), "UPDTONE");
            if (!UpdateKey) {

                for (PojoModel model : models) {
                    // Adds every parsed entry with id 600 or above, then rewrites entry 138, and
                    // only then marks the group done.
                    if (model.getId() >= 600) {

                        Data data = new Data(MainActivity.this);
                        data.addPaperData(model.getId(), model.getUrl(), model.getName(), model.getRegion(), model.getKind());

                    }

                }
                Data data = new Data(MainActivity.this);
                data.updatePaper(138, "http://www.focusdergisi.com.tr/", "Focus", "Ulusal", "Kültür");
                new SharedPref().setFirst(getApplicationContext(), true, "UPDTONE");


            }

            boolean UpdateKeyTwo = new SharedPref().getFirstValue(getApplicationContext(), "UPDATETWO");
            // Updates entry 3, adds ids 3333 to 3335, which come from here rather than from the
            // asset, and calls delPapersData on ids inside the ranges the two earlier batches
            // insert. This is why it runs after fiilist's batches in the same launch.
            if (!UpdateKeyTwo) {
                new Data(MainActivity.this).updatePaper(3, "https://www.abcgazetesi.com/", "ABC Gazetesi", "Ulusal", "Haber");
                new Data(MainActivity.this).addPaperData(3333,"https://kriptokoin.com/","Kriptokoin","Ulusal","Ekonomi");
                new Data(MainActivity.this).addPaperData(3334,"https://www.emlak365.com/","Emlak365","Ulusal","Ekonomi");
                new Data(MainActivity.this).addPaperData(3335,"https://uzmancoin.com/","Uzmancoin","Ulusal","Ekonomi");
                new Data(MainActivity.this).delPapersData(330);
                new Data(MainActivity.this).delPapersData(400);
                new Data(MainActivity.this).delPapersData(402);
                new Data(MainActivity.this).delPapersData(404);
                new Data(MainActivity.this).delPapersData(407);
                new Data(MainActivity.this).delPapersData(426);
                new Data(MainActivity.this).delPapersData(431);
                new Data(MainActivity.this).delPapersData(432);


                new SharedPref().setFirst(getApplicationContext(), true, "UPDATETWO");

            }


        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem mimg = menu.findItem(R.id.main_menu_close);

        // The icon is mutated before tinting so the colour filter applies to this instance, not to
        // every user of the shared drawable state.
        Drawable icon = mimg.getIcon();
        if (icon != null) {
            icon.mutate();
            icon.setColorFilter(getResources().getColor(R.color.fab_deactive), PorterDuff.Mode.SRC_ATOP);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item ends the activity, and every item still goes on to the default handling
        // below.
        if (item.getItemId() == R.id.main_menu_close) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupBottomNavView() {
        cbn.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each case sets the index and CURRENT_TAG before loadFragmnet reads them. The fab
                // tint and toolbar title follow the tab: home uses color_NY and the other tabs use
                // gray.
                switch (item.getItemId()) {
                    case R.id.action_main: {
                        bottom_nav_item_index = 1;
                        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_NY)));
                        UtilsCons.CURRENT_TAG = "TAG_HOME";
                        text_app_name.setText("Gazeteler");
                        break;
                    }
                    case R.id.action_region: {
                        bottom_nav_item_index = 2;
                        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                        UtilsCons.CURRENT_TAG = "TAG_REGION";
                        text_app_name.setText("Yerel Gazetler");
                        break;
                    }
                    case R.id.actionlist: {
                        bottom_nav_item_index = 0;
                        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                        UtilsCons.CURRENT_TAG = "TAG_LIST";
                        text_app_name.setText("Haber Ba\u015fl\u0131klar\u0131");

                        break;
                    }
                    default:
                        bottom_nav_item_index = 1;
                        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_NY)));
                        text_app_name.setText("Gazeteler");
                }

                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                item.setChecked(true);

                // Returning true tells the bottom bar to show the item as selected.
                loadFragmnet();
                return true;
            }
        });


    }


    /**
     * Ticks the menu item for the current index, then returns early if a fragment tagged
     * CURRENT_TAG is already attached. This means reselecting the visible tab does not rebuild it.
     */
    private void loadFragmnet() {
        selecBottomNavMenu();
        Fragment currentTag = getSupportFragmentManager().findFragmentByTag(UtilsCons.CURRENT_TAG);
        if (currentTag != null) {
            return;
        }

        // The replace is posted to the main thread queue instead of running inline, so it happens
        // after the current click or create callback returns. commitAllowingStateLoss avoids the
        // exception a plain commit throws once the activity state has been saved.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Fragment fragment = getHomeFragmnet();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The fragment is tagged with CURRENT_TAG, which is what the lookup at the top of
                // this method finds on later calls.
                fragmentTransaction.replace(R.id.frame, fragment, UtilsCons.CURRENT_TAG);
                fragmentTransaction.commitAllowingStateLoss();


            }
        };

        handler.post(runnable);
    }

    private void selecBottomNavMenu() {
        // The index is used directly as the menu position, so the values set in the nav listener
        // must match the item order in the menu resource.
        cbn.getMenu().getItem(bottom_nav_item_index).setChecked(true);
    }

    private Fragment getHomeFragmnet() {
        // Any index outside 0 to 2 falls back to a new home fragment.
        switch (bottom_nav_item_index) {
            case 0:
                return new HdFragment();

            case 1:
                return new MainFragment();
            case 2:
                return new RegFragment();

            default:
                return new MainFragment();

        }

    }

    @Override
    public void onBackPressed() {
        // From any other tab, Back returns to home instead of leaving. From home it takes the
        // default action, which closes the activity.
        if (bottom_nav_item_index != 1) {
            bottom_nav_item_index = 1;
            UtilsCons.CURRENT_TAG = "TAG_HOME";
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fabcolor)));
            text_app_name.setText("Gazeteler");
            loadFragmnet();
            return;

        }
        super.onBackPressed();
    }



    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    private void getMetrics() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();


    }


}
