package net

/**
 * One environment of the cloud service: primaryHost is the HTTP base URL of the API, secondaryHost
 * the MQTT broker's host.
 */
class ServerInfo(val primaryHost: String, val secondaryHost: String)
