/*
 * Holds a wine name and a country as two strings, and equality and hashing use both. It can serve
 * as a map key only while neither var field changes.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class Wine(var wineNameCn: String, var countryCn: String) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is trade.intelligence.scanning.matrix.scan.data.Wine) return false

        if (wineNameCn != other.wineNameCn) return false
        if (countryCn != other.countryCn) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // The name's hash is multiplied by 31 before the country's is added, so swapping the two
        // values generally changes the hash.
        var result = wineNameCn.hashCode()
        result = 31 * result + countryCn.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + wineNameCn +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + countryCn + ")"
    }
}
