/*
 * Checks that MainActivity's banner loads on the first timer tick only while resumed, using the
 * default config with no preferences written.
 */
package com.drabedex.android.songsgroup2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lets the banner timer's first tick (100 ms after start) post, then runs it on the main thread. */
    public static void runFirstTick() throws InterruptedException {
        // Sleeps well past the 100 ms delay so the tick has posted, then idle runs every task
        // queued on the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsBannerFromShippedConfigAndPauseStopsTicks() throws Exception {
        // setup() runs create, start and resume, and pause() follows at once, before any tick.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        LinearLayout banner = controller.get().findViewById(R.id.banner_layout);
        runFirstTick();
        assertEquals("paused before the first tick: nothing loads", 0, banner.getChildCount());

        controller.resume();
        runFirstTick();
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.banner_placeholder).getVisibility());

        // Destroying clears the banner's children and makes it INVISIBLE.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }
}
