/*
 * Parses one ad slot entry from the remote config string under key "ads_2" into the public fields
 * of a single shared instance, and reports whether the result is usable. The config is a
 * ";"-separated list indexed by ad type, and each entry is ","-separated. Because the fields live
 * on the singleton, a failed or malformed parse leaves values from an earlier call in place, and
 * the return value reflects those older values.
 */
package com.drabedex.android.erge.common;

import android.content.Context;

import com.drabedex.android.erge.internal.util.StringUtils;

public class AdConfig {
    public int adCount = 0;
    public int weight = 12;
    public String appId = "";
    public String slotId = "";

    public static AdConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The entry format is count,appId,slotId. For config "2,a,b;0,c,d" and adType 0 this sets
     * adCount 2, appId "a" and slotId "b", and returns true.
     */
    public boolean parseAdSlot(Context ctx, int adType)
    {
        if (!NetworkUtils.isNetworkAvailable())
        {
            //找不到网络去死吧
            return false;
        }

        try
        {
            String adString = ConfigUtils.getConfig(ctx, "ads_2");
            if (!StringUtils.isEmpty(adString))
            {
                String[] items = adString.split(";");
                // An adType at or past the end skips parsing. A negative adType throws inside the
                // try and the exception is swallowed.
                if (items != null && items.length > 0 && adType < items.length)
                {
                    String arr[] = items[adType].split(",");
                    if (arr != null && arr.length == 3)
                    {
                        adCount = StringUtils.toInt(arr[0]);
                        appId = arr[1];
                        slotId = arr[2];
                    }
                }
            }
        } catch (Exception ex) {

        }
        return adCount > 0 && StringUtils.length(appId) > 0 && StringUtils.length(slotId) > 0;
    }

    /**
     * Works like parseAdSlot but expects four fields: count,weight,appId,slotId. The weight is
     * stored but is not part of the returned check.
     */
    public boolean parseAdSlotWithWeight(Context ctx, int adType)
    {
        if (!NetworkUtils.isNetworkAvailable())
        {
            //找不到网络去死吧
            return false;
        }

        try
        {
            String adString = ConfigUtils.getConfig(ctx, "ads_2");
            if (!StringUtils.isEmpty(adString))
            {
                String[] items = adString.split(";");
                if (items != null && items.length > 0 && adType < items.length)
                {
                    String arr[] = items[adType].split(",");
                    if (arr != null && arr.length == 4)
                    {
                        adCount = StringUtils.toInt(arr[0]);
                        weight = StringUtils.toInt(arr[1]);
                        appId = arr[2];
                        slotId = arr[3];
                    }
                }
            }
        } catch (Exception ex) {

        }
        return adCount > 0 && StringUtils.length(appId) > 0 && StringUtils.length(slotId) > 0;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private static final AdConfig INSTANCE = new AdConfig();
    }
}
