/*
 * Pairs a float score and a name with a ResultInfo, and compares and hashes on all three. The
 * fields are var, so changing one after the object is stored in a hash set or used as a map key
 * means lookups no longer find it.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class SingleCommon(
    var score: kotlin.Float,
    var name: String,
    var baike_info: trade.intelligence.scanning.matrix.scan.data.ResultInfo
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is trade.intelligence.scanning.matrix.scan.data.SingleCommon) return false

        // compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches the
        // bit-based Float.hashCode.
        if (score.compareTo(other.score) != 0) return false
        if (name != other.name) return false
        if (baike_info != other.baike_info) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = score.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + baike_info.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + score +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + name +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + baike_info + ")"
    }


}
