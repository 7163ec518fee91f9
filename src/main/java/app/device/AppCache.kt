package app.device

import com.google.gson.reflect.TypeToken
import com.rallabex.epd.entity.LoginInfo
import com.rallabex.epd.entity.SingleChoiceInfo

/**
 * Values cached across screens: the use scenarios last loaded from the cloud (kept in KvStore, so
 * they serve as the defaults before the next load) and the logged-in user.
 */
object AppCache {

    private const val KEY_SCENARIOS = "use_scenarios"

    fun saveScenarios(scenarios: List<SingleChoiceInfo>) =
        KvStore.getInstance().put(KEY_SCENARIOS, JsonUtils.toJson(scenarios))

    fun getDefaultScenarios(): List<SingleChoiceInfo> =
        JsonUtils.fromJsonType<List<SingleChoiceInfo>>(KvStore.getInstance().getString(KEY_SCENARIOS),
            object : TypeToken<List<SingleChoiceInfo>>() {}.type) ?: ArrayList()

    fun getUserInfo(): LoginInfo = SessionManager.loginInfo
}
