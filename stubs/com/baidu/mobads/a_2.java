// Stand-in for the Baidu ad SDK's banner view (the real ad service is not part of this project).
// It answers at once on the calling thread: an ad when the app id and slot id are non-empty, a failure otherwise.
package com.baidu.mobads;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

public class a_2 extends TextView {
    private static String appId = "";
    private final String slotId;

    public a_2(Context context, String slotId) {
        super(context);
        this.slotId = slotId;
    }

    /** Sets the app id. */
    public static void a(Context context, String id) {
        appId = id;
    }

    /** Slot id for the SDK: the stand-in uses the one given to the constructor. */
    public static void b(Context context, String id) {
    }

    /** Loads the ad and reports to the listener. */
    public void setListener(b_2 listener) {
        if (appId == null || appId.isEmpty() || slotId == null || slotId.isEmpty()) {
            listener.a("no ad: empty app id or slot id");
            return;
        }
        setText(slotId);
        listener.a(this);
        listener.a(new JSONObject());
    }
}
