/*
 * Drives MainActivity through Robolectric with chosen "ads_*" preferences and checks which ad
 * view, if any, ends up in the banner layout after the first timer tick, and how the banner and
 * placeholder look. launchWith writes a baseline for every provider key and overrides it with the
 * test's entries; assertShown compares both views' visibility and the banner background colour.
 */
package com.drabedex.android.erge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.drabedex.android.songsgroup2.MainActivity;
import com.drabedex.android.songsgroup2.MainActivityTest;
import com.drabedex.android.songsgroup2.R;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    /** Writes a config where every provider has count 0 but the given entries, launches, and runs the first tick. */
    private MainActivity launchWith(String... entries) throws InterruptedException {
        // Baseline entries put 0 in the second field of every provider key, ads_3 holding two such
        // entries, so in each test only the overriding entries carry a non-zero value there.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("ads_baidu", "1,0,app,slot").putString("ads_baidux", "1,0,id")
                .putString("ads_qq", "1,0,app,pos").putString("ads_1", "1,0,0,id")
                .putString("ads_3", "0,0,app,slot;1,0,app,slot");
        // entries are key and value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < entries.length; i += 2) {
            editor.putString(entries[i], entries[i + 1]);
        }
        editor.commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad views are only filled by the timer tick, not by creating the activity.
        MainActivityTest.runFirstTick();
        return activity;
    }

    private static void assertShown(MainActivity activity, int visibility, int colorRes) {
        LinearLayout banner = activity.findViewById(R.id.banner_layout);
        assertEquals(visibility, banner.getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.banner_placeholder).getVisibility());
        assertEquals(activity.getResources().getColor(colorRes), ((ColorDrawable) banner.getBackground()).getColor());
    }

    @Test
    public void baiduBannerIsShown() throws Exception {
        // AdView loads when both the app id and slot id are non-empty, and becomes the banner
        // layout's only child.
        MainActivity activity = launchWith("ads_baidu", "1,2,baidu_app,baidu_slot");
        LinearLayout banner = activity.findViewById(R.id.banner_layout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertShown(activity, View.VISIBLE, R.color.banner_bg);
    }

    @Test
    public void tencentBannerIsShown() throws Exception {
        MainActivity activity = launchWith("ads_qq", "1,2,qq_app,qq_pos");
        LinearLayout banner = activity.findViewById(R.id.banner_layout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertShown(activity, View.VISIBLE, R.color.banner_bg);
    }

    @Test
    public void nativeOnlyConfigFillsTitleAndPlaceholderImage() throws Exception {
        // Only the second ads_3 entry is non-zero in its second field; BaiduNative answers with
        // its slot id as title and an empty image URL, so the image shows the banner_bg resource.
        MainActivity activity = launchWith("ads_3", "0,0,app,slot;1,1,native_app,native_slot");
        TextView title = activity.findViewById(R.id.zmt_item_ad_title_textView1);
        ImageView image = activity.findViewById(R.id.zmt_item_ad_imageView1);
        assertEquals("native_slot", title.getText().toString());
        assertEquals(R.drawable.banner_bg, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertShown(activity, View.VISIBLE, R.color.banner_bg);
    }

    @Test
    public void providersOneAndThreeLeaveViewsEmpty() throws Exception {
        // Non-zero values for ads_baidux and ads_1 still add no child view to the banner layout.
        MainActivity activity = launchWith("ads_baidux", "1,1,id", "ads_1", "1,1,0,id");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_layout)).getChildCount());
    }

    @Test
    public void zeroWeightCountIsNotRolled() throws Exception {
        // ads_baidux has 0 in its first field, so its large 1000 is not drawn and the Tencent view
        // is shown.
        MainActivity activity = launchWith("ads_baidux", "0,1000,id", "ads_qq", "1,1,qq_app,qq_pos");
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_layout)).getChildAt(0) instanceof BannerView);
    }

    @Test
    public void fieldThatDoesNotParseLoadsNothing() throws Exception {
        // The Baidu entry lacks its slot field; no view loads even though the Tencent entry is
        // valid.
        MainActivity activity = launchWith("ads_baidu", "1,2,baidu_app", "ads_qq", "1,2,qq_app,qq_pos");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_layout)).getChildCount());
    }

    @Test
    public void emptyIdHidesBanner() throws Exception {
        // An empty app id makes BannerView report no ad, which leaves banner and placeholder
        // INVISIBLE on the banner_bg_gone colour.
        MainActivity activity = launchWith("ads_qq", "1,2,,qq_pos");
        assertShown(activity, View.INVISIBLE, R.color.banner_bg_gone);
    }
}
