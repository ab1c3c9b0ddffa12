/*
 * Returns the download folder under the app's external files directory, creating the folder and
 * any missing parents when absent.
 */
package com.drabedex.android.erge.common;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * 下载目录, 不存在时创建
     */
    public static File getDownloadDir(Context ctx) {
        File dir = new File(ctx.getExternalFilesDir(null), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
