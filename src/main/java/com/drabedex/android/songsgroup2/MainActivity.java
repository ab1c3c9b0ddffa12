/*
 * Shows the main layout and ties a BannerAdManager for its banner area to the activity lifecycle:
 * banners start on resume, stop on pause and are released on destroy.
 */
package com.drabedex.android.songsgroup2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.drabedex.android.erge.common.BannerAdManager;

import java.util.Collections;

public class MainActivity extends Activity {
    private BannerAdManager bannerAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The manager gets a one-element list holding the banner layout, plus the placeholder view
        // whose visibility MainActivityTest checks alongside it.
        bannerAdManager = new BannerAdManager(this, Collections.singletonList(findViewById(R.id.banner_layout)),
                findViewById(R.id.banner_placeholder));
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAdManager.startBanner();
    }

    @Override
    protected void onPause() {
        bannerAdManager.stopBanner();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        bannerAdManager.destroy();
        super.onDestroy();
    }
}
