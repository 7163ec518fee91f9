package net

/**
 * The environments the app can talk to, by name, and the hosts of the one in use. "local" is the
 * stand-in on this machine; its port comes from the system property epd.cloud.port.
 */
object ServerConfig {

    private val servers: LinkedHashMap<String, ServerInfo> = linkedMapOf(
        "local" to ServerInfo("http://127.0.0.1:" + System.getProperty("epd.cloud.port", "8089") + "/", "127.0.0.1"),
    )

    fun getEnvNames(): Array<String> = servers.keys.toTypedArray()

    fun indexOfEnv(envName: String): Int = servers.keys.indexOf(envName)

    fun getServerInfo(envName: String?): ServerInfo = servers[envName] ?: servers.values.first()

    /** Points both hosts at the named environment (the first one when the name is unknown or empty). */
    fun init(envName: String?) {
        val info = getServerInfo(envName)
        PrimaryHost.set(info.primaryHost)
        SecondaryHost.set(info.secondaryHost)
    }

    object PrimaryHost {
        var host: String = servers.values.first().primaryHost
        fun set(host: String) {
            this.host = host
        }
    }

    object SecondaryHost {
        var host: String = servers.values.first().secondaryHost
        fun set(host: String) {
            this.host = host
        }
    }

    object Holder {
        fun getMqttHost(): String = SecondaryHost.host
    }
}
