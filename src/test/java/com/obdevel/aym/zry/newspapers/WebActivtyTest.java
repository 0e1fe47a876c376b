/*
 * Builds WebActivty from an intent carrying a PojoModel and drives its WebView through
 * Robolectric's shadow, so no real page is loaded. The test calls the installed WebViewClient's
 * callbacks directly to check the progress bar and which links stay inside the view. It then
 * checks the refresh menu, the back key and the back view.
 */
package com.obdevel.aym.zry.newspapers;

import static com.obdevel.aym.zry.newspapers.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.activty.WebActivty;
import com.obdevel.aym.zry.newspapers.model.PojoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivtyTest {

    @Test
    public void loadsThePaperAndFollowsTheControls() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivty.class)
                .putExtra("TAG_URL", new PojoModel(1, "https://www.hurriyet.com.tr/", "Hürriyet", "Ulusal", "Haber"));
        // The PojoModel's name becomes the title, and its URL is the first one loaded, with
        // JavaScript enabled.
        WebActivty activity = Robolectric.buildActivity(WebActivty.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.WebView);
        ShadowWebView shadow = shadowOf(webView);

        assertEquals("Hürriyet", ((TextView) activity.findViewById(R.id.web_content_title)).getText().toString());
        assertEquals("https://www.hurriyet.com.tr/", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The progress bar shows while a page loads; links stay in the page.
        View progress = activity.findViewById(R.id.progressbar);
        // The client is the one WebActivty installed on the view, so its callbacks can be run
        // without a page.
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(webView, "https://www.hurriyet.com.tr/gundem/", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, "https://www.hurriyet.com.tr/gundem/");
        assertEquals(View.GONE, progress.getVisibility());
        // false leaves the load to the WebView and starts nothing. true means the app handled the
        // link itself by starting a VIEW intent for it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.hurriyet.com.tr/gundem/"));
        assertNull(nextStarted());
        // YouTube stays too; other links, short ones as well, open in the app that handles them.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.youtube.com/watch?v=1"));
        assertNull(nextStarted());
        // Another site and a tel: address both leave the view and arrive as the data of the
        // started intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.sabah.com.tr/"));
        assertEquals("https://www.sabah.com.tr/", nextStarted().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:112"));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:112", call.getDataString());

        // The refresh menu item reloads the view once.
        shadowOf(activity).clickMenuItem(R.id.menu_web_refresh);
        assertEquals(1, shadow.getReloadInvocations());

        // Back walks the page history before the screen closes.
        shadow.setCanGoBack(true);
        // While history exists, onKeyDown reports the key as handled and calls goBack exactly
        // once.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The back view, unlike the back key, finishes the screen.
        activity.findViewById(R.id.webActivity_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
