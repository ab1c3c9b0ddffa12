/*
 * Keeps a process-wide application Context set by init. init must run before getAppContext, or
 * that call throws NullPointerException.
 */
package com.drabedex.android.erge.common;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Application 相关
 */
public class AppContext {

    private static Context appContext;
    private static final DecimalFormat decimalFormat= new DecimalFormat("0.00");

    /**
     * 获取ApplicationContext
     *
     * @return context
     */
    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }
    /**
     * 初始化
     *
     */
    public static void init( Context context) {
        // Storing the application context instead of the passed one avoids holding an Activity
        // beyond its lifetime.
        appContext = context.getApplicationContext();
    }

}
