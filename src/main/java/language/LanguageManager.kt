package language

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import app.device.KvStore
import java.util.Locale

/**
 * The chosen language: stored in KvStore and applied to the resources of the contexts the screens
 * and services run in.
 */
object LanguageManager {

    private const val KEY_LANGUAGE = "language"

    fun getLanguageCode(context: Context): String =
        KvStore.getInstance().getString(KEY_LANGUAGE).ifEmpty { LanguageType.LANGUAGE_TYPE_EN.code }

    /** The stored language's value, the same string as LanguageType.getValue(). */
    fun getLanguageType(context: Context): String = LanguageType.fromCode(getLanguageCode(context)).value

    fun getCurrentLanguageName(context: Context): String =
        LanguageType.fromCode(getLanguageCode(context)).displayName

    fun setLanguage(context: Context, code: String) {
        KvStore.getInstance().put(KEY_LANGUAGE, code)
        applyLocale(context)
    }

    fun applyLocale(context: Context) {
        val locale = Locale(getLanguageCode(context))
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun wrapContext(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(getLanguageCode(context)))
        return context.createConfigurationContext(config)
    }

    /** Stores the language and restarts the app's task at the given screen, where it applies. */
    fun changeLanguage(context: Context, code: String, target: Class<*>) {
        setLanguage(context, code)
        val intent = Intent(context, target)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
