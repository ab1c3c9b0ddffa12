/*
 * Checks how the AdConfig singleton parses entries of the semicolon-separated "ads_2" preference,
 * and that it refuses to parse without a network.
 */
package com.drabedex.android.erge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private Application app;
    private AdConfig config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", 0).edit()
                .putString("ads_2", "3,app_a,slot_a;2,5,app_b,slot_b;0,app_c,slot_c").commit();
        // The instance is shared by all tests, so its fields carry over between them; each test
        // first sets the values it checks.
        config = AdConfig.getInstance();
    }

    @Test
    public void parsesSlotAndSlotWithWeight() {
        assertTrue(config.parseAdSlot(app, 0));
        assertEquals(3, config.adCount);
        assertEquals("app_a", config.appId);
        assertEquals("slot_a", config.slotId);

        assertTrue(config.parseAdSlotWithWeight(app, 1));
        assertEquals(2, config.adCount);
        assertEquals(5, config.weight);
        assertEquals("app_b", config.appId);
        assertEquals("slot_b", config.slotId);
    }

    @Test
    public void entryThatDoesNotParseKeepsEarlierValues() {
        // Index 2 returns false yet still writes 0, app_c and slot_c; the three later failures
        // leave those values untouched.
        assertFalse(config.parseAdSlot(app, 2));
        assertFalse("wrong field count", config.parseAdSlot(app, 1));
        assertFalse("past the list", config.parseAdSlot(app, 3));
        assertFalse("negative", config.parseAdSlotWithWeight(app, -1));
        assertEquals(0, config.adCount);
        assertEquals("app_c", config.appId);
        assertEquals("slot_c", config.slotId);
    }

    @Test
    public void noNetworkGivesFalse() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports no active network, which makes both parse calls return
        // false even for entries that parse in the first test.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(config.parseAdSlot(app, 0));
        assertFalse(config.parseAdSlotWithWeight(app, 1));
    }
}
