package app.scan.kit.core.feature.ocr

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The text and image recognition request of the result screens: posts the picture (base64) with the key to
 * the screen's address (the result page's url) and hands back the answer's text; null when it fails.
 */
object OcrService {

    @JvmStatic
    @JvmOverloads
    fun request(key: String, imageBase64: String, url: String, extra: String = ""): String? {
        // An empty address gives null before any connection is opened, the same answer as a failed
        // request.
        if (url.isEmpty()) return null
        return runCatching {
            // The key is URL-encoded and joined with & when the address already has a query, e.g.
            // a?x=1 becomes a?x=1&access_token=k.
            val address = url + (if (url.contains('?')) "&" else "?") + "access_token=" + URLEncoder.encode(key, "UTF-8")
            var form = "image=" + URLEncoder.encode(imageBase64, "UTF-8")
            // extra is appended as it stands, so its values must already be URL-encoded.
            if (extra.isNotEmpty()) form += "&$extra"
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            // An error status (400 and up) makes inputStream throw, which runCatching turns into
            // null.
            connection.inputStream.bufferedReader().use { it.readText() }
        }.getOrNull()
    }
}
