// Stand-in for the Baidu ad SDK's native feed loader (the real ad service is not part of this project).
// It answers at once on the calling thread: one ad titled with its slot id, with empty image and icon URLs,
// when the slot id is non-empty, a failure otherwise.
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.Collections;

public class a {
    private final String slotId;
    private final a_2 listener;

    public a(Context context, String slotId, a_2 listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    /** Destroy: the stand-in holds nothing to release. */
    public void a() {
    }

    /** Requests ads. */
    public void a(d request) {
        if (slotId == null || slotId.isEmpty()) {
            listener.a(NativeErrorCode.LOAD_AD_FAILED);
            return;
        }
        listener.a(Collections.singletonList(new NativeResponse(slotId, "", "")));
    }

    public interface a_2 {
        /** Ads loaded. */
        void a(java.util.List<NativeResponse> list);

        /** Request failed. */
        void a(NativeErrorCode code);
    }
}
