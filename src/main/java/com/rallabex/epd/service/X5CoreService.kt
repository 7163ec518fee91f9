/*
 * Runs the X5 web core setup from the QbSdk library on an IntentService worker thread. On Android
 * O and later it first creates a silent, high-importance "x5" channel and enters the foreground
 * with an empty notification. onDestroy leaves the foreground and cancels all of the app's
 * notifications. Each handled intent calls initX5Core, which either pre-initializes a core that is
 * already set up or sets up the environment and registers a listener.
 */
package com.rallabex.epd.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.tencent.smtt.sdk.QbSdk

class X5CoreService : IntentService("X5CoreService") {
    private var notifyManager: NotificationManager? = null
    private var preInitCallback: QbSdk.PreInitCallback = X5PreInitCallback()

    companion object {
    }

    override fun onCreate() {
        super.onCreate()
        notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifyChannelName = "x5core"
            //设置优先级为IMPORTANCE_HIGH,通知才能以顶部悬浮通知的形式显示
            val notificationChannel = NotificationChannel("x5", notifyChannelName,
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableVibration(false)
            // A one-element pattern of zero, together with enableVibration(false), keeps the
            // channel from vibrating.
            notificationChannel.setVibrationPattern(LongArray(1))
            notificationChannel.enableLights(false)

            notifyManager!!.createNotificationChannel(notificationChannel)

            var builder=Notification.Builder(applicationContext,"x5")
            var notification=builder.build()
            startForeground(1,notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifyManager != null) {
                notifyManager!!.cancelAll()
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        initX5Core(applicationContext)
    }

    fun initX5Core(context: Context) {
        //x5内核初始化接口
        if (QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(context, preInitCallback)
        } else {
            QbSdk.initX5Environment(context, preInitCallback)
            QbSdk.setTbsListener(X5TbsListener())
        }
    }
}
