/*
 * Drives MainActivity under Robolectric to check the home screen, bottom tabs, back handling and
 * the close menu item. It also checks how the first start seeds the paper store from
 * paperlist.xml. Seeding is checked through the four flags a first start sets, through the rows
 * the later groups rewrite, add and delete, and through a start with FIRST_KEY already set.
 * Robolectric gives each test a fresh application, so every test begins with no flags set.
 */
package com.obdevel.aym.zry.newspapers;

import static com.obdevel.aym.zry.newspapers.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.fragment.HdFragment;
import com.obdevel.aym.zry.newspapers.fragment.MainFragment;
import com.obdevel.aym.zry.newspapers.fragment.RegFragment;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.CBN;
import com.obdevel.aym.zry.newspapers.utils.Data;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.obdevel.aym.zry.newspapers.utils.XmlPullParserHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The application context reaches the same preference file and store that the activity uses.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds, starts and resumes a MainActivity, then idles the main looper so that pending
     * fragment work finishes before any assertion.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.mainactivity_toolbar_text)).getText().toString();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen still count.
     */
    private static int count(MainActivity activity, int recycler) {
        return ((RecyclerView) activity.findViewById(recycler)).getAdapter().getItemCount();
    }

    /**
     * A sorted set makes comparisons ignore list order and duplicate ids.
     */
    private TreeSet<Integer> ids(List<PojoModel> models) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (PojoModel m : models) ids.add(m.getId());
        return ids;
    }

    private TreeSet<Integer> stored(String region) {
        return ids(new Data(app).getPaperListRegion(region));
    }

    @Test
    public void startShowsHomeWithCategoryCardsAndSeedsTheStore() {
        MainActivity activity = start();

        TextView title = activity.findViewById(R.id.mainactivity_toolbar_text);
        assertEquals("Gazeteler", title.getText().toString());
        // Any typeface other than the default shows that the bundled font was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        CBN cbn = activity.findViewById(R.id.curv);
        assertEquals(3, cbn.getMenu().size());
        // The middle of the three tab items, home, starts checked.
        assertTrue(cbn.getMenu().getItem(1).isChecked());
        assertEquals(R.id.action_main, cbn.getSelectedItemId());
        assertTrue(shown(activity) instanceof MainFragment);
        RecyclerView cards = activity.findViewById(R.id.content_main_recyler);
        // Seven cards are laid out, and the first is the front-pages card.
        assertEquals(7, cards.getChildCount());
        TextView first = cards.getChildAt(0).findViewById(R.id.text_main_name);
        assertEquals("MANŞETLER", first.getText().toString());

        // Six of the thirteen shipped front pages remain after the later groups have deleted the
        // other seven.
        assertEquals(new TreeSet<>(List.of(401, 403, 405, 406, 408, 409)), stored("Manşet"));
        // A first start sets all four flags, one per seeding group.
        for (String key : new String[]{"FIRST_KEY", "FIRST_MANSET", "UPDTONE", "UPDATETWO"}) {
            assertTrue(key, new SharedPref().getFirstValue(app, key));
        }
    }

    @Test
    public void laterGroupsRewriteAddAndDelete() {
        start();
        // After all groups have run, paper 3 has its rewritten name and address, and 600 is added
        // to national news. Paper 138 moves from Teknoloji to Kültür, 3333 to 3335 join Ekonomi,
        // and 330 is gone from Marmara.
        Data data = new Data(app);
        List<PojoModel> haber = data.getPaperListNational("Haber", "Ulusal");
        PojoModel three = null;
        for (PojoModel m : haber) if (m.getId() == 3) three = m;
        assertEquals("ABC Gazetesi", three.getName());
        assertEquals("https://www.abcgazetesi.com/", three.getUrl());
        assertTrue(ids(haber).contains(600));
        assertTrue(ids(data.getPaperListNational("Kültür", "Ulusal")).contains(138));
        assertFalse(ids(data.getPaperListNational("Teknoloji", "Ulusal")).contains(138));
        assertTrue(ids(data.getPaperListNational("Ekonomi", "Ulusal")).containsAll(List.of(3333, 3334, 3335)));
        assertFalse(stored("Marmara").contains(330));
    }

    @Test
    public void eachBatchRunsOncePerFlag() {
        // The first batch is recorded already: only the front pages and later groups come in.
        new SharedPref().setFirst(app, true, "FIRST_KEY");
        start();
        // Ege papers come only with the first group, so none are stored when its flag is already
        // set.
        assertTrue(stored("Ege").isEmpty());
        assertEquals(6, stored("Manşet").size());

        // A second start changes nothing: a removed row stays removed.
        new Data(app).delPapersData(401);
        start();
        assertFalse(stored("Manşet").contains(401));
        assertTrue(stored("Ege").isEmpty());
    }

    @Test
    public void parserReadsEveryPaperOfTheShippedList() throws Exception {
        // Reads the shipped asset directly, before any group has changed it.
        List<PojoModel> models = new XmlPullParserHandler().parse(app.getAssets().open("paperlist.xml"));
        assertEquals(50, models.size());
        PojoModel first = models.get(0);
        assertEquals(1, first.getId());
        assertEquals("https://www.hurriyet.com.tr/", first.getUrl());
        assertEquals("Hürriyet", first.getName());
        assertEquals("Ulusal", first.getRegion());
        assertEquals("Haber", first.getKind());
        List<Integer> frontPages = new ArrayList<>();
        for (PojoModel m : models) {
            // Each paper is checked both ways: an id from 400 to 598 means region Manşet, and
            // region Manşet means such an id.
            if (m.getId() >= 400 && m.getId() < 599) frontPages.add(m.getId());
            assertEquals(m.getId() >= 400 && m.getId() < 599, m.getRegion().equals("Manşet"));
        }
        assertEquals(13, frontPages.size());
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsHome() {
        MainActivity activity = start();
        CBN cbn = activity.findViewById(R.id.curv);

        // Selecting the list tab changes the title, the fragment and the checked item together.
        cbn.setSelectedItemId(R.id.actionlist);
        idle();
        assertEquals("Haber Başlıkları", title(activity));
        assertTrue(shown(activity) instanceof HdFragment);
        assertTrue(cbn.getMenu().getItem(0).isChecked());
        // Eight headline rows and four team rows, as many as TAG_HEADER and takim hold.
        assertEquals(8, count(activity, R.id.recyler_two));
        assertEquals(4, count(activity, R.id.doviz_recyler_one));

        Fragment headlines = shown(activity);
        // Reselecting the tab already shown keeps the same fragment instance instead of replacing
        // it.
        cbn.setSelectedItemId(R.id.actionlist);
        idle();
        assertSame(headlines, shown(activity));

        cbn.setSelectedItemId(R.id.action_region);
        idle();
        assertEquals("Yerel Gazetler", title(activity));
        assertTrue(shown(activity) instanceof RegFragment);
        // Seven regions, as many as region_pic holds.
        assertEquals(7, count(activity, R.id.recyler_three));

        // Back from another tab returns home instead of closing; only back on home finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertEquals("Gazeteler", title(activity));
        assertTrue(shown(activity) instanceof MainFragment);
        assertTrue(cbn.getMenu().getItem(1).isChecked());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeItemFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.main_menu_close);
        assertTrue(controller.get().isFinishing());
    }
}
