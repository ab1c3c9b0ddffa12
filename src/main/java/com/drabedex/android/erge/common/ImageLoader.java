/*
 * Shows a bitmap fetched from a URL in an ImageView: the placeholder is set at once on the calling
 * thread, a new thread downloads and decodes the image, and the result is posted back with
 * runOnUiThread.
 */
package com.drabedex.android.erge.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    public static void load(Activity activity, ImageView imageView, String url) {
        load(activity, imageView, url, 0);
    }

    /**
     * 先显示占位图, 再在后台线程读取图片, 回到 UI 线程显示. url 为空时不加载.
     */
    public static void load(final Activity activity, final ImageView imageView, final String url, int placeholderRes) {
        // 0 means no placeholder, so the view keeps whatever it showed before.
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        // Each call starts its own thread, so two loads into the same view finish in any order and
        // the last to finish wins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    // decodeStream gives null for data that is not an image; then, as on any
                    // exception below, the view keeps the placeholder.
                    if (bitmap != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }
}
