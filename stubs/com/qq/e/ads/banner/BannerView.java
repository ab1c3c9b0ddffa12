// Stand-in for the Tencent ad SDK's banner view (the real ad service is not part of this project).
// loadAD answers at once on the calling thread: an ad when the app id and position id are non-empty, a failure otherwise.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.TextView;

public class BannerView extends TextView {
    private final String appId;
    private final String posId;
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
    }

    /** Refresh period in seconds: the stand-in loads once. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (appId == null || appId.isEmpty() || posId == null || posId.isEmpty()) {
            listener.onNoAD(1);
            return;
        }
        setText(posId);
        listener.onADReceiv();
        listener.onADExposure();
    }
}
