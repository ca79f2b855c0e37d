/*
 * Application subclass that keeps itself in a static field when it is created. It then starts the
 * swipe-back manager, the HTTP layer and the LitePal database before any activity runs.
 */
package com.ixtavel.kaoshi.level;

import android.app.Application;
import android.content.Context;

import com.ixtavel.kaoshi.level.util.HttpInitializer;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Null until onCreate has run, so getInstance returns null if it is called earlier.
     */
    private static App instance;


    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.init(this);
        LitePal.initialize(this);
    }
}
