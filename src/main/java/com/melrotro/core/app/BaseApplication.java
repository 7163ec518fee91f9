/*
 * The static getters return null until onCreate has run, so they work only after the application
 * has been created. The version lookups query the PackageManager for this package on each call and
 * fall back to 0 and an empty string when the package can't be found.
 */
package com.melrotro.core.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Application base: the application as a static context, a main-thread handler and the app's
 * version from the package.
 */
public class BaseApplication extends Application {

    private static BaseApplication context;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls getContext(); packageInfo dereferences it.
        context = this;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static BaseApplication getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            // Flags 0 asks for the basic PackageInfo, which already carries versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
