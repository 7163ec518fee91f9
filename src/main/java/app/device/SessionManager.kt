package app.device

import com.rallabex.epd.entity.LoginInfo

/**
 * The app's session and settings store over KvStore: the login record (as JSON), the logged-in
 * flag, the time the user last skipped an optional upgrade, and the chosen server environment.
 */
object SessionManager {

    private const val KEY_LOGIN_INFO = "login_info"
    private const val KEY_LOGGED_IN = "logged_in"
    private const val KEY_UPGRADE_IGNORE_TIME = "upgrade_ignore_time"
    private const val KEY_ENV_NAME = "env_name"

    private val store: KvStore
        get() = KvStore.getInstance()

    val loginInfo: LoginInfo
        get() = JsonUtils.fromJson(store.getString(KEY_LOGIN_INFO), LoginInfo::class.java) ?: LoginInfo()

    fun saveInfo(info: LoginInfo) = store.put(KEY_LOGIN_INFO, JsonUtils.toJson(info))

    var isLoggedIn: Boolean
        get() = store.getBoolean(KEY_LOGGED_IN)
        set(value) = store.put(KEY_LOGGED_IN, value)

    var upgradeIgnoreTime: Long
        get() = store.getLong(KEY_UPGRADE_IGNORE_TIME)
        set(value) = store.put(KEY_UPGRADE_IGNORE_TIME, value)

    var envName: String
        get() = store.getString(KEY_ENV_NAME)
        set(value) = store.put(KEY_ENV_NAME, value)
}
