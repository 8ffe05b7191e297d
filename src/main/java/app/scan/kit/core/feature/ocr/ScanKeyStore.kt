package app.scan.kit.core.feature.ocr

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import sdk.client.core.SdkFacade

/**
 * The access key of the text (OCR) service: the client id and secret, the key request and the stored key.
 * The key server's address, the id and the secret are settings (SdkFacade config "scan_key_url",
 * "scan_client_id", "scan_client_secret"); with no address set there is no key.
 */
object ScanKeyStore {

    private const val PREFS = "scan_key"

    @JvmStatic
    fun getClientId(): String = SdkFacade.getConfig("scan_client_id", "")

    @JvmStatic
    fun getClientSecret(): String = SdkFacade.getConfig("scan_client_secret", "")

    /** Asks the key server for a key (client-credentials grant); null when it can't be had. */
    @JvmStatic
    fun requestKey(clientId: String, clientSecret: String): String? {
        // With no key server set, the request returns null without touching the network.
        val address = SdkFacade.getConfig("scan_key_url", "")
        if (address.isEmpty()) return null
        return runCatching {
            // Form body of the client-credentials grant; id and secret are URL-encoded, so any
            // characters may appear in them.
            val query = "grant_type=client_credentials&client_id=" + URLEncoder.encode(clientId, "UTF-8") +
                "&client_secret=" + URLEncoder.encode(clientSecret, "UTF-8")
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(query.toByteArray()) }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // A missing or empty access_token gives null. An error status or a body that is not
            // JSON throws, and that also ends as null.
            JSONObject(body).optString("access_token").ifEmpty { null }
        }.getOrNull()
    }

    @JvmStatic
    fun setValue(key: String) {
        // apply() writes to disk later but updates the in-memory preferences at once, so getValue
        // sees the new key straight away.
        SdkFacade.getContext().getSharedPreferences(PREFS, 0).edit().putString("key", key).apply()
    }

    @JvmStatic
    fun getValue(): String = SdkFacade.getContext().getSharedPreferences(PREFS, 0).getString("key", "") ?: ""
}
