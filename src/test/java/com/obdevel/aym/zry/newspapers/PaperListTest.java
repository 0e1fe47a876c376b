/*
 * Checks the newspaper lists that the cards of MainActivity open; no server is started here. Each
 * test taps a card and takes the queued ListPaperActivitys intent. It checks which adapter key the
 * intent names, builds the activity from it, then reads the title and the names on the laid-out
 * rows. Kind cards on the home list send "TAG_ADAPTER_M_O", and region cards on the region tab
 * send "TAG_ADAPTER_M_T". A row opens WebActivty, or a dialog when no network is active.
 */
package com.obdevel.aym.zry.newspapers;

import static com.obdevel.aym.zry.newspapers.TestSupport.idle;
import static com.obdevel.aym.zry.newspapers.TestSupport.nextStarted;
import static com.obdevel.aym.zry.newspapers.TestSupport.rebind;
import static com.obdevel.aym.zry.newspapers.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.activty.WebActivty;
import com.obdevel.aym.zry.newspapers.adapt.ListAdapters;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.CBN;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaperListTest {

    /** Starts the app, taps the home card at the position and opens the list it asked for. */
    private static ListPaperActivitys openKind(int position) {
        // Idling lets the home cards lay out. The tap then only queues an intent, which open
        // checks and builds into the list activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView cards = main.findViewById(R.id.content_main_recyler);
        tap(cards.getChildAt(position).findViewById(R.id.item_main_row_content));
        return open(nextStarted(), "TAG_ADAPTER_M_O");
    }

    private static ListPaperActivitys open(Intent intent, String adapter) {
        assertEquals(ListPaperActivitys.class.getName(), intent.getComponent().getClassName());
        assertEquals(adapter, intent.getStringExtra("TAG_ADAPTER_KEY"));
        // Idling after setup lets the list's first layout finish, so rows can read the laid-out
        // rows.
        ListPaperActivitys list = Robolectric.buildActivity(ListPaperActivitys.class, intent).setup().get();
        idle();
        return list;
    }

    private static String title(ListPaperActivitys list) {
        return ((TextView) list.findViewById(R.id.list_title_text)).getText().toString();
    }

    /**
     * getChildCount counts only laid-out rows, so a list longer than the screen is compared by its
     * visible part.
     */
    private static List<String> rows(ListPaperActivitys list) {
        RecyclerView recycler = list.findViewById(R.id.list_activity_recyler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.list_activity_row_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void kindCardListsNationalPapersOfThatKindByName() {
        // The kind card at index 2 is economy; its papers come back sorted by name.
        ListPaperActivitys list = openKind(2);
        assertEquals("Ekonomi", title(list));
        assertEquals(List.of("Bloomberg HT", "Dünya", "Ekonomim", "Emlak365", "Kriptokoin", "Uzmancoin"), rows(list));

        // The back view finishes the screen.
        list.findViewById(R.id.listActivity_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void technologyGetsItsLongTitle() {
        // The kind card at index 6 is technology.
        ListPaperActivitys list = openKind(6);
        assertEquals("Bilim ve Teknoloji", title(list));
        assertEquals(List.of("Donanım Haber", "ShiftDelete", "Webtekno"), rows(list));
    }

    @Test
    public void regionCardListsThatRegionsPapers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((CBN) main.findViewById(R.id.curv)).setSelectedItemId(R.id.action_region);
        idle();
        RecyclerView regions = main.findViewById(R.id.recyler_three);
        TextView label = regions.getChildAt(6).findViewById(R.id.item_region_text_name);
        assertEquals("Güneydoğu Anadolu Bölgesi", label.getText().toString());
        tap(regions.getChildAt(6).findViewById(R.id.main_item_three_content));

        ListPaperActivitys list = open(nextStarted(), "TAG_ADAPTER_M_T");
        assertEquals("Güneydoğu", title(list));
        assertEquals(List.of("Diyarbakır Söz", "Gaziantep Olay"), rows(list));
    }

    @Test
    public void paperRowOpensThePageOrTellsThereIsNoNetwork() {
        ListPaperActivitys list = openKind(1);
        RecyclerView recycler = list.findViewById(R.id.list_activity_recyler);
        assertEquals("ABC Gazetesi", rows(list).get(0));

        // With the default network, a tap opens WebActivty with the paper as a PojoModel under
        // "TAG_URL".
        recycler.getChildAt(0).findViewById(R.id.list_row_linearLayout).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivty.class.getName(), web.getComponent().getClassName());
        PojoModel paper = (PojoModel) web.getSerializableExtra("TAG_URL");
        assertEquals("ABC Gazetesi", paper.getName());
        assertEquals("https://www.abcgazetesi.com/", paper.getUrl());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same tap starts nothing and shows a dialog, which its button
        // dismisses.
        shadowOf(cm).setActiveNetworkInfo(null);
        recycler.getChildAt(0).findViewById(R.id.list_row_linearLayout).performClick();
        assertNull(nextStarted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void paperThirtyEightKeepsNoEarlierRowsName() {
        ListPaperActivitys list = openKind(1);
        // Two papers with ids 1 and 38 are bound into one holder by rebind. The row left showing
        // id 38 has an empty name, so the name bound for Hürriyet is not kept in the recycled
        // view. openKind(1) only supplies a live activity for the adapter.
        List<PojoModel> papers = List.of(new PojoModel(1, "https://www.hurriyet.com.tr/", "Hürriyet", "Ulusal", "Haber"),
                new PojoModel(38, "https://www.star.com.tr/", "Star", "Ulusal", "Haber"));
        ListAdapters adapter = new ListAdapters(list, papers, "Haber", list, UtilsCons.setColorList(2));
        TextView name = rebind(adapter, list.findViewById(R.id.list_activity_recyler)).findViewById(R.id.list_activity_row_text);
        assertEquals("", name.getText().toString());
    }
}
