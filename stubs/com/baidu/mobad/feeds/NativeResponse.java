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

    /** Title. */
    public String a() {
        return title;
    }

    /** Image URL. */
    public String b() {
        return imageUrl;
    }

    /** Icon URL. */
    public String c() {
        return iconUrl;
    }

    /** Impression: the stand-in records nothing. */
    public void a(View view) {
    }

    /** Click: the stand-in opens nothing. */
    public void b(View view) {
    }
}
