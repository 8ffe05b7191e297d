/*
 * Holds how scan results are shown: an optional target class, a url and a ResultType, all
 * serializable along with CameraConfig.
 */
package trade.intelligence.scanning.matrix.scan.camera

import androidx.annotation.Keep

import app.mobile.core.main.util.ByteStrings

import java.io.Serializable

import trade.intelligence.scanning.matrix.base.scan.ResultType

@Keep
data class ResultPage(
    var resultAct: Class<*>? = null,
    var url: String,
    var type: ResultType
) : Serializable {
    /**
     * Joins decoded labels with each field; a null resultAct prints as the text null.
     */
    override fun toString(): String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + resultAct +
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + url +
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + type + ")"
    }
}
