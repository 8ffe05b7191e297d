/*
 * Bundles a translation request: the input text, source and target languages, package name and app
 * id. Every field defaults to "", so TranslateParam() builds an empty request. Equality, hashing
 * and toString cover the five fields in declaration order.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class TranslateParam(
    var input: String = "",
    var sourceLanguage: String = "",
    var targetLanguage: String = "",
    var packageName: String = "",
    var appId: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateParam) return false
        if (input != other.input) return false
        if (sourceLanguage != other.sourceLanguage) return false
        if (targetLanguage != other.targetLanguage) return false
        if (packageName != other.packageName) return false
        if (appId != other.appId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, wrapping on Int overflow.
        // Swapping the source and target languages usually changes the hash, because each position
        // gets a different multiplier.
        var result = input.hashCode()
        result = 31 * result + sourceLanguage.hashCode()
        result = 31 * result + targetLanguage.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + appId.hashCode()
        return result
    }

    override fun toString(): String {
        // Field values are joined to decoded segments and end with a closing parenthesis.
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + input +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + sourceLanguage +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + targetLanguage +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + packageName +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + appId + ")"
    }
}
