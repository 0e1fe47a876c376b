package com.obdevel.aym.zry.newspapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView t = a.findViewById(R.id.mainactivity_toolbar_text);
        assertEquals("Gazeteler", t.getText().toString());
        RecyclerView rv = a.findViewById(R.id.content_main_recyler);
        assertEquals(7, rv.getAdapter().getItemCount());
        System.out.println("children " + rv.getChildCount());
    }
}
