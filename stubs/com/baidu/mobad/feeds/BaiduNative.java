// Stand-in for the Baidu ad SDK's native feed loader (the real ad service is not part of this project).
// It answers at once on the calling thread: one ad titled with its slot id, with empty image and icon URLs,
// when the slot id is non-empty, a failure otherwise.
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.Collections;

public class BaiduNative {
    private final String slotId;
    private final BaiduNativeNetworkListener listener;

    public BaiduNative(Context context, String slotId, BaiduNativeNetworkListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    public void makeRequest(RequestParameters request) {
        if (slotId == null || slotId.isEmpty()) {
            listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            return;
        }
        listener.onNativeLoad(Collections.singletonList(new NativeResponse(slotId, "", "")));
    }

    public interface BaiduNativeNetworkListener {
        void onNativeLoad(java.util.List<NativeResponse> list);

        void onNativeFail(NativeErrorCode code);
    }
}
