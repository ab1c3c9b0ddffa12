// Stand-in for the Baidu ad SDK's banner view (the real ad service is not part of this project).
// It answers at once on the calling thread: an ad when the app id and slot id are non-empty, a failure otherwise.
package com.baidu.mobads;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends TextView {
    private static String appId = "";
    private final String slotId;

    public AdView(Context context, String slotId) {
        super(context);
        this.slotId = slotId;
    }

    public static void setAppSid(Context context, String id) {
        appId = id;
    }

    /** The stand-in needs no app secret. */
    public static void setAppSec(Context context, String secret) {
    }

    /** Loads the ad and reports to the listener. */
    public void setListener(AdViewListener listener) {
        if (appId == null || appId.isEmpty() || slotId == null || slotId.isEmpty()) {
            listener.onAdFailed("no ad: empty app id or slot id");
            return;
        }
        setText(slotId);
        listener.onAdReady(this);
        listener.onAdShow(new JSONObject());
    }
}
