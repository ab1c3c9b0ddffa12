/*
 * Gives AppContext the application at startup so helpers such as NetworkUtils can reach a context.
 */
package com.drabedex.android.songsgroup2;

import android.app.Application;

import com.drabedex.android.erge.common.AppContext;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
