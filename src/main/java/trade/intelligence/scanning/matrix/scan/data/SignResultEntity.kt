/*
 * Holds an optional log id and an optional result section, with equality and hashing that accept
 * null in either field.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class SignResultEntity(
    val log_id: Long?,
    val result: trade.intelligence.scanning.matrix.scan.data.ReSignResultSection?
) {


    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is trade.intelligence.scanning.matrix.scan.data.SignResultEntity) return false

        if (log_id != other.log_id) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // The local name shadows the property, so the section is read as this.result. Null fields
        // hash to 0, so an entity with both fields null hashes to 0.
        var result = log_id?.hashCode() ?: 0
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }


    override fun toString(): kotlin.String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + log_id +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + result + ")"
    }
}
