/*
 * Starts a local news server, points the shared news addresses at it, and launches MainActivity
 * under Robolectric. It then prints the toolbar title, each bottom tab with its checked state, and
 * the name of each visible home card.
 */
package com.obdevel.aym.zry.newspapers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.utils.CBN;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import org.robolectric.Robolectric;

import newsservice.NewsServer;

/**
 * Starts the app as its host would: the news stand-in on loopback, then MainActivity, and prints
 * what the home screen shows.
 */
public class StartExample {

    public static void main(String[] args) throws Exception {
        NewsServer server = new NewsServer();
        // Both addresses are set before the activity is built, because requests read them when
        // they are made.
        UtilsCons.BASEURL = server.baseUrl();
        UtilsCons.LIVEURL = server.liveUrl();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Running the main looper's queued work lets fragments and adapters fill the views
            // before they are read.
            shadowOf(Looper.getMainLooper()).idle();

            System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.mainactivity_toolbar_text)).getText());
            CBN cbn = activity.findViewById(R.id.curv);
            for (int i = 0; i < cbn.getMenu().size(); i++) {
                MenuItem item = cbn.getMenu().getItem(i);
                System.out.println("Tab: " + item.getTitle() + (item.isChecked() ? " (checked)" : ""));
            }
            RecyclerView cards = activity.findViewById(R.id.content_main_recyler);
            // Only cards laid out as child views are printed, not every adapter item.
            for (int i = 0; i < cards.getChildCount(); i++) {
                System.out.println("Card: " + ((TextView) cards.getChildAt(i).findViewById(R.id.text_main_name)).getText());
            }
        } finally {
            // The server stops even when a lookup fails.
            server.stop();
        }
    }
}
