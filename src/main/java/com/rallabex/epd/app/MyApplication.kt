package com.rallabex.epd.app

import android.content.Intent
import app.device.SessionManager
import app.log.LogConfig
import app.log.LogHolder
import com.melrotro.core.app.BaseApplication
import com.rallabex.core.entity.MessageEvent
import com.rallabex.epd.entity.LoginInfo
import com.rallabex.epd.widget.statusview.GlobalAdapter
import com.tencent.mmkv.MMKV
import language.LanguageManager
import manager.ActivityStackManager
import net.ServerConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.StateView
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app: sets up logging, the key-value store, the language, the status views, the activity
 * stack and the network stack, and sends the user back to the login screen once when the server
 * rejects the token.
 */
class MyApplication : BaseApplication() {

    /** Set while the login screen is shown for a rejected token; the login screen clears it. */
    var loginInProgress = false

    /** Width of the design the screens are laid out for. */
    val designSizeInDp = 375f

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    val mainThreadExecutor = Executor { runOnUiThread(it) }

    fun getExecutor(): Executor = executor

    fun runOnUiThread(action: Runnable) {
        getMainHandler().post(action)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        LogHolder.init(LogConfig.Builder().setTag("EPD").build())
        MMKV.initialize(this)
        LanguageManager.applyLocale(this)
        StateView.initDefault(GlobalAdapter())
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())
        EventBus.getDefault().register(this)
        initNetwork()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.code == 401 && !loginInProgress) {
            loginInProgress = true
            LoginInfo.removeLoginInfo()
            // by name: the screens depend on the application, not the other way round
            startActivity(Intent().setClassName(this, "com.rallabex.epd.ui.login.activity.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    private fun initNetwork() {
        ServerConfig.init(SessionManager.envName)
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyApplication

        /** For Kotlin callers; Java callers reach BaseApplication.getContext() by inheritance. */
        fun getContext(): BaseApplication = BaseApplication.getContext()

        /** Rebuilds the network stack after the server environment changed. */
        @JvmStatic
        fun reinitialize() {
            instance.initNetwork()
        }
    }
}
