/*
 * Wraps one nullable words string. toString prints a decoded label, the value (or null) and ")".
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class WordsResult(
    val words: String?
) {
    override fun toString(): String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + words +
                ")"
    }
}
