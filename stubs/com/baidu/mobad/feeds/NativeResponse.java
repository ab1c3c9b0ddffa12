// Stand-in for the Baidu ad SDK's native ad (the real ad service is not part of this project).
package com.baidu.mobad.feeds;

import android.view.View;

public class NativeResponse {
    private final String title;
    private final String imageUrl;
    private final String iconUrl;

    NativeResponse(String title, String imageUrl, String iconUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The stand-in records nothing. */
    public void recordImpression(View view) {
    }

    /** The stand-in opens nothing. */
    public void handleClick(View view) {
    }
}
