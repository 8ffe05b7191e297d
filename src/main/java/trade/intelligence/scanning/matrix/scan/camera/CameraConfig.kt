package trade.intelligence.scanning.matrix.scan.camera

import androidx.annotation.Keep

import app.mobile.core.main.util.ByteStrings

import java.io.Serializable

/**
 * Configuration for the camera screen.
 */
@Keep
data class CameraConfig(
    /** Title of the camera screen. */
    var title: String,
    /** Whether the scanner should run in QR mode. */
    var isScanQrCodeMode: Boolean = false,
    /** Configuration for how scan results should be presented. */
    var resultPage: ResultPage
) : Serializable {
    override fun toString(): String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + title +
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + isScanQrCodeMode +
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + resultPage + ")"
    }
}
