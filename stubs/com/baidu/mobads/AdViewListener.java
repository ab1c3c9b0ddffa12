// Stand-in for the Baidu ad SDK's banner listener (the real ad service is not part of this project).
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdReady(AdView view);

    void onAdSwitch();

    void onAdFailed(String reason);

    void onAdShow(JSONObject msg);

    void onAdClick(JSONObject msg);

    void onAdClose(JSONObject msg);
}
