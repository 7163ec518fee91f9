// Stand-in for Tencent X5 (com.tencent.smtt.sdk.QbSdk), not served by Maven Central. There is no
// X5 core to download here: initialisation finishes at once and reports that the X5 web view is
// not in use (pages fall back to the system WebView).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    static boolean coreInited;
    static TbsListener tbsListener;

    public static boolean isTbsCoreInited() {
        return coreInited;
    }

    public static void preInit(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        coreInited = true;
        preInit(context, callback);
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }
}
