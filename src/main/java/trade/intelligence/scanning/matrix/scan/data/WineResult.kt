/*
 * Wraps one Wine with a log id and a result count, and compares and hashes on all three fields,
 * reusing Wine's own equals and hashCode.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class WineResult(var log_id: kotlin.Long, var result_num: kotlin.Int, var result: trade.intelligence.scanning.matrix.scan.data.Wine) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is trade.intelligence.scanning.matrix.scan.data.WineResult) return false

        if (log_id != other.log_id) return false
        if (result_num != other.result_num) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // The local is named result1 because result is the Wine property. Long.hashCode folds the
        // high and low 32 bits, and result_num is added as its plain Int value, so a count of 3
        // adds 3.
        var result1 = log_id.hashCode()
        result1 = 31 * result1 + result_num
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): kotlin.String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + log_id +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + result_num +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + result + ")"
    }
}
