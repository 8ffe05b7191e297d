/*
 * Holds a response status code, a message, a log id and a ResultError payload. Equality goes field
 * by field, the hash is 31-based, and toString covers the same four fields.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class TranslateResult(
    var code: kotlin.Int,
    var msg: String,
    var logId: String,
    var data: ResultError
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is trade.intelligence.scanning.matrix.scan.data.TranslateResult) return false

        if (code != other.code) return false
        if (msg != other.msg) return false
        if (logId != other.logId) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // The Int code seeds the hash directly. For code 2 the next step gives 62 plus msg's hash.
        var result = code
        result = 31 * result + msg.hashCode()
        result = 31 * result + logId.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + code +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + msg +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + logId +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + data + ")"
    }
}
