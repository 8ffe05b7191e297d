package app.scan.sdk.core.feature.api

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import sdk.client.core.SdkFacade

/**
 * The upload client of the counting recognition: posts the picture with the app's fields to the recognition
 * server and hands its JSON answer (null on failure) to the callback. The server's address is a setting
 * (SdkFacade config "scan_upload_url"); with none set the recognition fails.
 */
class UploadApi {

    fun upload(
        file: File,
        packageName: String,
        versionCode: Int,
        fileHash: String?,
        type: Int,
        device: JSONObject,
        callback: (JSONObject?) -> Unit
    ) {
        val address = SdkFacade.getConfig("scan_upload_url", "")
        // With no address set, the callback still runs, with null.
        val answer = if (address.isEmpty()) null else runCatching {
            // Every part is framed by this boundary, so it must not appear inside any field value
            // or in the file's bytes.
            val boundary = "----scan" + System.currentTimeMillis()
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            // Parts go out in this order: package, version, hash, type, device, then the file
            // last.
            connection.outputStream.use { out ->
                fun field(name: String, value: String) = out.write(
                    "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n".toByteArray()
                )
                field("package", packageName)
                field("version", versionCode.toString())
                // A null hash is sent as an empty field rather than left out.
                field("hash", fileHash ?: "")
                field("type", type.toString())
                field("device", device.toString())
                out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\n" +
                    "Content-Type: image/jpeg\r\n\r\n").toByteArray())
                file.inputStream().use { it.copyTo(out) }
                // The closing boundary ends with -- and must follow the file's bytes.
                out.write("\r\n--$boundary--\r\n".toByteArray())
            }
            JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        }.getOrNull()
        // The callback runs on the calling thread after the whole exchange. upload blocks until
        // then, so it cannot run on the main thread.
        callback(answer)
    }

    companion object {
        /**
         * One shared instance; UploadApi holds no fields, so one serves every caller.
         */
        @JvmField
        val client = UploadApi()
    }
}
