/*
 * Checks the front-page path end to end. The first home card opens PageHeaderLineActivtiy, whose
 * pager has one page per stored Manşet entry. Clicking a page saves its image URL under KEY and
 * opens DetailActivity, whose image carries the shared transition name.
 */
package com.obdevel.aym.zry.newspapers;

import static com.obdevel.aym.zry.newspapers.TestSupport.idle;
import static com.obdevel.aym.zry.newspapers.TestSupport.nextStarted;
import static com.obdevel.aym.zry.newspapers.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obdevel.aym.zry.newspapers.activty.DetailActivity;
import com.obdevel.aym.zry.newspapers.activty.PageHeaderLineActivtiy;
import com.obdevel.aym.zry.newspapers.adapt.PagerAdap;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrontPagesTest {

    @Test
    public void firstCardShowsTheFrontPagesAndATapShowsOneWhole() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the home fragment lay out its cards before one is tapped.
        idle();
        RecyclerView cards = main.findViewById(R.id.content_main_recyler);
        tap(cards.getChildAt(0).findViewById(R.id.item_main_row_content));

        // The target screen is built from the returned intent, so it gets the same extras a real
        // start would.
        Intent intent = nextStarted();
        assertEquals(PageHeaderLineActivtiy.class.getName(), intent.getComponent().getClassName());
        PageHeaderLineActivtiy pages = Robolectric.buildActivity(PageHeaderLineActivtiy.class, intent).setup().get();
        idle();
        ViewPager pager = pages.findViewById(R.id.page_view_pager);
        assertTrue(pager.getAdapter() instanceof PagerAdap);
        // 13 front pages ship, the update deletes 7 of them.
        assertEquals(6, pager.getAdapter().getCount());

        // Page 1 is brought into view and laid out before its frame is clicked.
        pager.setCurrentItem(1);
        idle();
        pager.getChildAt(1).findViewById(R.id.pager_frame).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Page 1's image URL, read back from the preference file that the click wrote.
        assertEquals("https://img.gazetemanset.com/manset/sozcu.jpg", new SharedPref().getUrl(pages, "KEY"));

        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        // The detail image carries the same transition name as the pager's page.
        assertEquals("selectTrans", shown.findViewById(R.id.detail_image).getTransitionName());
    }
}
