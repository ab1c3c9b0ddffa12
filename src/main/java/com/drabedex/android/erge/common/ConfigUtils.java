/*
 * Reads string settings, with saved preferences taking precedence over defaults bundled in assets,
 * and offers small helpers for the song list and for naming downloaded files by their URL.
 */
package com.drabedex.android.erge.common;

import android.content.Context;

import com.drabedex.android.childLearnDance.proguard.SongDbHelper;
import com.drabedex.android.erge.domain.SongEntity;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Properties;

public class ConfigUtils {
    /**
     * Loaded once on first use and kept for the life of the process.
     */
    private static Properties defaults;

    /**
     * 读取配置: 先取 SharedPreferences "config" 中保存的值, 没有则取 assets/config.properties 的默认值, 都没有返回 "".
     */
    public static String getConfig(Context ctx, String key) {
        String value = ctx.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, null);
        if (value != null) {
            return value;
        }
        return getDefaults(ctx).getProperty(key, "");
    }

    private static synchronized Properties getDefaults(Context ctx) {
        if (defaults == null) {
            Properties properties = new Properties();
            try {
                InputStream in = ctx.getAssets().open("config.properties");
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            defaults = properties;
        }
        return defaults;
    }

    public static List<SongEntity> getSongList(Context ctx) {
        return SongDbHelper.querySongs(ctx, null);
    }

    /**
     * 文件名: url 的 MD5 (小写十六进制)
     */
    public static String getFileName(String url) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
        // %032x pads to 32 hex digits, so a digest whose first byte is below 0x10 keeps the
        // leading zero that BigInteger alone would drop.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
