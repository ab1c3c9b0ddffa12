/*
 * Rotates banner ads across a list of container views on a fixed timer. A java.util.Timer fires
 * every refreshInterval milliseconds and posts to a Handler, whose handleMessage calls
 * chooseAndLoadAd on the Handler's thread. That method rereads the ad config, picks one provider
 * at random in proportion to its configured count, clears every container and loads that
 * provider's ad into each one. Ad SDK callbacks then call showBanner or hideBanner, which toggle
 * both the containers and the placeholder image. startBanner begins the cycle, stopBanner ends it,
 * and destroy also hides and empties the containers.
 */
package com.drabedex.android.erge.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.drabedex.android.songsgroup2.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class BannerAdManager {
    /**
     * Each element must be a LinearLayout, since asBanner casts every one. An empty list makes
     * every per-view loop a no-op, and the first-view background updates are skipped.
     */
    private List<View> bannerViews;
    private Activity activity;
    /**
     * Shown and hidden together with the containers by showBanner and hideBanner.
     */
    private ImageView placeholderImage;

    String logTag = "=====MyBanner===";

    public BannerAdManager(Activity activity, List<View> views, ImageView placeholderImage) {
        this.bannerViews = views;
        this.activity = activity;
        this.placeholderImage = placeholderImage;
    }

    // 定时器计数与刷新间隔(毫秒)
    private int timerTicks = 0;
    /**
     * Period in milliseconds passed to Timer.schedule. chooseAndLoadAd may overwrite it from
     * config, but a running schedule keeps the period it started with, so a new value takes effect
     * only at the next startTimer.
     */
    private int refreshInterval = 12000;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this manager, so
     * ad loading and view changes run there instead of on the Timer's background thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Log.i(logTag, "=========count: " + messageCount);

            chooseAndLoadAd();
        }
    };
    /**
     * Milliseconds before the first tick, so the first ad is chosen almost at once after
     * startBanner.
     */
    private int initialDelay = 100;
    private int messageCount = 0;
    // 定时器开始=====================================================================================

    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * Reuses existing Timer and TimerTask objects if present. stopTimer nulls both, so after a
     * stop this builds fresh ones; that matters because a cancelled Timer or TimerTask cannot be
     * scheduled again.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread; sending the empty message is what moves the actual
                    // ad work onto the Handler's thread.
                    handler.sendEmptyMessage(1);
                    messageCount++;
                    timerTicks++; // 计数加1
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, initialDelay, refreshInterval);
        }
    }

    /**
     * Cancels and drops both timer objects and resets messageCount; timerTicks is left unchanged.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        messageCount = 0;
    }

    // 定时器结束=====================================================================================

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 50 dp at density
        // 1.5 gives 75.5, stored as 75, and 320 dp at density 2.0 gives 640.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Gives the view a top-centred size of 320x50 dp, then casts it to LinearLayout. A layout
     * failure is only logged, but a view of another type throws ClassCastException from the cast.
     */
    LinearLayout asBanner(View view) {
        try {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dpToPx(activity, 320), dpToPx(activity, 50));
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            view.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (LinearLayout) view;
    }

    public void startBanner() {
        Log.e("====myBanner=", "===startBanner===");
        startTimer();
    }

    void setAllVisibility(int visibility) {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout banner = asBanner(view);
            banner.setVisibility(visibility);
        }
    }

    public void stopBanner() {
        stopTimer();
    }

    /**
     * Stops the timer before hiding and emptying the containers, so no further ticks are produced.
     */
    public void destroy() {
        this.stopBanner();
        this.hideBanner();

        this.removeAllBannerViews();
    }

    /**
     * Restarts only the timer; the containers become visible again when the next loaded ad calls
     * showBanner.
     */
    public void restart() {
        this.startBanner();
    }

    /**
     * Empties every container, which discards any ad views added by earlier rounds.
     */
    void removeAllBannerViews() {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout bannerLayout = asBanner(view);
            bannerLayout.removeAllViews();
        }
    }

    void showBanner() {
        placeholderImage.setVisibility(View.VISIBLE);
        setAllVisibility(View.VISIBLE);

        if (bannerViews.size() > 0) {
            // Only the first container's background changes: here to the banner_bg colour, and in
            // hideBanner to banner_bg_gone.
            asBanner(bannerViews.get(0)).setBackgroundColor(activity.getResources().getColor(R.color.banner_bg));
        }

    }

    void hideBanner() {
        // INVISIBLE keeps the containers' space in the layout, unlike GONE.
        placeholderImage.setVisibility(View.INVISIBLE);
        setAllVisibility(View.INVISIBLE);

        if (bannerViews.size() > 0) {
            asBanner(bannerViews.get(0)).setBackgroundColor(activity.getResources().getColor(R.color.banner_bg_gone));
        }
    }

    // 选中并加载广告
    void chooseAndLoadAd() {
        // Everything is inside one try. An unparsable number or a missing field in any provider
        // entry throws before the containers are cleared, so the whole round is skipped and the
        // current ads stay in place.
        try {
            String ads_interval = ConfigUtils.getConfig(activity, "ads_interval");
            String ads_baidu = ConfigUtils.getConfig(activity, "ads_baidu");
            String ads_qq = ConfigUtils.getConfig(activity, "ads_qq");
            String ads_1 = ConfigUtils.getConfig(activity, "ads_1");
            String ads_baidux = ConfigUtils.getConfig(activity, "ads_baidux");
            String ads_3 = ConfigUtils.getConfig(activity, "ads_3");

            if (ads_interval.length() > 0) {
                try {
                    // The config value is in seconds, so "15" becomes 15000 ms. A non-numeric
                    // value keeps the previous interval.
                    refreshInterval = Integer.parseInt(ads_interval) * 1000;
                } catch (Exception ex) {

                }
            }

            String baidu_adid = "";
            String baidu_slotid = "";
            int baiduAds = 0;
            int baiduWeight = 0;
            // Each provider entry starts with weight,count and is followed by ids. A string
            // without a comma leaves that provider's count at 0, so it never enters the draw. For
            // this provider the ids are the app sid and the ad slot.
            if (ads_baidu.contains(",")) {
                String[] arr = ads_baidu.split(",");
                baiduWeight = Integer.parseInt(arr[0]);
                baiduAds = Integer.parseInt(arr[1]);
                baidu_adid = arr[2];
                baidu_slotid = arr[3];
            }

            String baiduxId = "";
            int baiduAdsx = 0;
            int baiduxWeight = 0;
            // Three fields: weight, count and a single id.
            if (ads_baidux.contains(",")) {
                String[] arr = ads_baidux.split(",");
                baiduxWeight = Integer.parseInt(arr[0]);
                baiduAdsx = Integer.parseInt(arr[1]);
                baiduxId = arr[2];
            }

            String qq_adid = "";
            String qq_slotid = "";
            int qqAds = 0;
            int qqWeight = 0;
            if (ads_qq.contains(",")) {
                String[] arr = ads_qq.split(",");
                qqWeight = Integer.parseInt(arr[0]);
                qqAds = Integer.parseInt(arr[1]);
                qq_adid = arr[2];
                qq_slotid = arr[3];
            }

            String ads_1_id = "";
            int ads_1_ads = 0;
            int ads_1_weight = 0;
            // The fields are weight, count, type and id. The id is kept only for type 0, but the
            // count still joins the draw for any type.
            if (ads_1.contains(",")) {
                String[] arr = ads_1.split(",");
                ads_1_weight = Integer.parseInt(arr[0]);
                ads_1_ads = Integer.parseInt(arr[1]);
                int type = Integer.parseInt(arr[2]);
                if (type == 0) //只用类型0
                {
                    ads_1_id = arr[3];
                }
            }

            String naitive_adid = "";
            String naitive_slotid = "";
            int naitiveAds = 0;
            int naitiveWeight = 0;
            // Only the second ";"-separated entry of ads_3 is read, and only when it has exactly
            // four fields; otherwise the native provider stays at count 0.
            String[] items = ads_3.split(";");
            if (items.length >= 2) {
                String nativeConfig = items[1];
                String arr[] = nativeConfig.split(",");
                if (arr.length == 4) {
                    naitiveWeight = Integer.parseInt(arr[0]);
                    naitiveAds = Integer.parseInt(arr[1]);
                    naitive_adid = arr[2];
                    naitive_slotid = arr[3];
                }
            }

            // The previous ad is removed before the new one is chosen.
            if (baiduAds + baiduAdsx + qqAds + ads_1_ads + naitiveAds > 0) {
                removeAllBannerViews();

                // 依次累加启用的广告商次数,得到各自区间的上限
                int total = 0;
                int baiduEnd = 0;
                // Weight acts only as an on/off switch. A positive weight adds the provider's
                // count to the running total, and its End marks the top of its range. A provider
                // with weight 0 keeps End at 0 and is never matched, since rand is at least 1.
                if (baiduWeight > 0) {
                    total = baiduAds;
                    baiduEnd = total;
                }

                int baiduxEnd = 0;
                if (baiduxWeight > 0) {
                    total = total + baiduAdsx;
                    baiduxEnd = total;
                }

                int qqEnd = 0;
                if (qqWeight > 0) {
                    total = total + qqAds;
                    qqEnd = total;
                }

                int ads1End = 0;
                if (ads_1_weight > 0) {
                    total = total + ads_1_ads;
                    ads1End = total;
                }

                int nativeEnd = 0;
                if (naitiveWeight > 0) {
                    total = total + naitiveAds;
                    nativeEnd = total;
                }

                // Example: baidu with weight 1 and count 3, qq with weight 1 and count 2, and the
                // others off gives total 5, baiduEnd 3 and qqEnd 5. Then rand 1..3 picks index 0
                // and rand 4..5 picks index 2. If the only positive counts belong to providers
                // with weight 0, total is 0 and randomUpTo returns 1. Nothing matches,
                // providerIndex stays -1, and the containers are left empty.
                int rand = this.randomUpTo(total);
                int providerIndex = -1;
                if (rand > 0) {
                    if (rand <= baiduEnd) {
                        providerIndex = 0;
                    } else if (rand <= baiduxEnd) {
                        providerIndex = 1;
                    } else if (rand <= qqEnd) {
                        providerIndex = 2;
                    } else if (rand <= ads1End) {
                        providerIndex = 3;
                    } else if (rand <= nativeEnd) {
                        providerIndex = 4;
                    }
                }

                Log.e("====myBanner=", "===type===" + providerIndex);

                if (providerIndex == 0) {
                    loadBaiduBannerOnAllViews(baidu_adid, baidu_slotid);
                } else if (providerIndex == 1) {
                    fillBannerWithSingleId(baiduxId);
                } else if (providerIndex == 2) {
                    loadQqBannerOnAllViews(qq_adid, qq_slotid);
                } else if (providerIndex == 3) {
                    clearBannerLayouts(ads_1_id.trim());
                } else if (providerIndex == 4) {
                    loadNativeAdOnAllViews(naitive_adid.trim(), naitive_slotid.trim());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Math.random is in [0,1), so for max 1 or more this returns 1..max. With max 5, a random
     * value of 0.99 gives 5.95, truncated to 5. With max 0 it returns 1.
     */
    private int randomUpTo(int max) {
        return (int) (Math.random() * max + 1);
    }

    @SuppressLint("ResourceAsColor")
    private void removeBannerLayout(LinearLayout layout) {
    }

    private void loadBaiduBannerAd(LinearLayout adView, String adid, String slotid) {
        try {
            // setAppSid and setAppSec are static calls on AdView, so the values apply beyond this
            // one view. The slot id is passed both as the app secret and as the AdView's slot.
            AdView.setAppSid(activity, adid);

            AdView.setAppSec(activity, slotid);

            AdSettings.setKey(new String[]{"baidu", "中 国 "});

            AdView sdkAdView = new AdView(activity, slotid);

            //以下为回调接口
            AdViewListener listener = new AdViewListener() {
                @Override
                public void onAdReady(AdView view) {
                    Log.w("AdView", "onAdReady " + view);
                }

                public void onAdSwitch() {
                    Log.w("AdView", "onAdSwitch"); // 切换广告条
                }

                // A failed request hides every container and the placeholder, not just this one.
                public void onAdFailed(String reason) {
                    Log.w("AdView", "onAdFailed " + reason); // 广告请求失败
                    hideBanner();
                }

                public void onAdClose(JSONObject msg) {
                }

                // Any one view showing its ad makes all containers visible.
                public void onAdShow(JSONObject msg) {
                    showBanner();
                    Log.w("AdView", "onAdShow " + msg.toString()); // 广告展示成功
                }

                public void onAdClick(JSONObject msg) {
                    Log.w("AdView", "onAdClick " + msg.toString());
                }
            };

            sdkAdView.setListener(listener);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dpToPx(activity, 320), dpToPx(activity, 50));
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            sdkAdView.setLayoutParams(params);

            // Each container gets its own AdView; chooseAndLoadAd emptied the containers before
            // this round.
            adView.addView(sdkAdView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void fillBannerWithSingleId(String adid) {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout banner = asBanner(view);
            loadPlaceholderBanner(banner, adid, adid);
        }
    }

    private void loadBaiduBannerOnAllViews(String adid, String slotid) {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout banner = asBanner(view);
            loadBaiduBannerAd(banner, adid, slotid);
        }
    }

    // 空实现
    private void loadPlaceholderBanner(LinearLayout adView, String adid, String slotid) {
    }

    //原生广告
    BaiduNative feedsAd = null;

    private void loadNativeAdOnAllViews(String adid, String slotid) {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout banner = asBanner(view);
            loadNativeAd(adid, slotid, banner);
        }
    }

    //原生广告===================================================
    private void loadNativeAd(String adid, String slotid, LinearLayout adLayout) {
        AdView.setAppSid(activity, adid);
        // feedsAd is one field shared by all containers. When loadNativeAdOnAllViews loops, each
        // call destroys the instance made for the previous container, and only the last one is
        // kept.
        if (feedsAd != null) {
            feedsAd.destroy();
            feedsAd = null;
        }
        // Clears the container again, then adds a freshly inflated view_banner layout that the
        // load callback fills.
        adLayout.removeAllViews();
        // 动态创建一个Layout
        final View bannerLayout = LayoutInflater.from(activity).inflate(R.layout.view_banner, null);
        adLayout.addView(bannerLayout);
        // 加载原生广告
        feedsAd = new BaiduNative(AppContext.getAppContext(), slotid, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list changes nothing and leaves visibility as it was.
                if (list != null && list.size() > 0) {
                    showBanner();

                    // Only the first response is used, and its impression is recorded against the
                    // inflated layout.
                    final NativeResponse response = list.get(0);
                    response.recordImpression(bannerLayout);
                    TextView titleText = bannerLayout.findViewById(R.id.zmt_item_ad_title_textView1);
                    ImageView bannerImageView = bannerLayout.findViewById(R.id.zmt_item_ad_imageView1);
                    ImageView logoImageView = bannerLayout.findViewById(R.id.zmt_item_logo_imageView1);

                    String imgUrl = response.getIconUrl();
                    ImageLoader.load(activity, logoImageView, imgUrl);

                    String title = response.getTitle();
                    String image = response.getImageUrl();
                    titleText.setText(title);

                    // With no main image URL, the banner_bg drawable is set directly; otherwise
                    // the same drawable is passed to ImageLoader along with the URL.
                    if (response.getImageUrl() == null || response.getImageUrl().equals("")) {
                        bannerImageView.setImageResource(R.drawable.banner_bg);
                    } else {
                        ImageLoader.load(activity, bannerImageView, image, R.drawable.banner_bg);
                    }
                    // 设置点击监听
                    bannerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            response.handleClick(v);
                        }
                    });
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.w("==========", "onNativeFail reason:" + nativeErrorCode.name());
                hideBanner();
            }
        });
        RequestParameters requestParams = new RequestParameters.Builder().downloadAppConfirmPolicy(1)
                .build();
        feedsAd.makeRequest(requestParams);
    }

    //qq====================================================================================
    // qq广点通 banner
    private void loadQqBannerAd(LinearLayout adView, String adid, String slotid) {
        try {
            BannerView bv = new BannerView(activity, ADSize.BANNER, adid, slotid);
            bv.setRefresh(30);
            // No ad hides all containers and a received ad shows them all; the other callbacks do
            // nothing.
            bv.setADListener(new BannerADListener() {
                @Override
                public void onNoAD(int arg0) {
                    hideBanner();
                }

                @Override
                public void onADReceiv() {
                    showBanner();
                    Log.w("BannerView", "onADReceiv");
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClosed() {
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADCloseOverlay() {

                }
            });
            adView.addView(bv);
            bv.loadAD();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clearBannerLayouts(String adid) {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout banner = asBanner(view);
            removeBannerLayout(banner);
        }
    }

    private void loadQqBannerOnAllViews(String adid, String slotid) {
        int count = bannerViews.size();
        for (int i = 0; i < count; i++) {
            View view = bannerViews.get(i);
            LinearLayout banner = asBanner(view);
            loadQqBannerAd(banner, adid, slotid);
        }
    }

}
