/*
 * Holds a response record whose five fields are all nullable: a log id, a list of WordsResult
 * entries, a count, an error code and a language code. toString joins labels decoded by
 * ByteStrings with each field value and ends with a closing parenthesis; a null field prints as
 * null.
 */
package trade.intelligence.scanning.matrix.scan.data

import app.mobile.core.main.util.ByteStrings

data class WordResultEntity(
    val log_id: Long?,
    val words_result: List<WordsResult?>?,
    val words_result_num: Int?,
    val error_code: Int?,
    val language:Int?
)
{
    override fun toString(): String {
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + log_id +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + words_result +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + words_result_num +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + error_code +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + language +
                ")"
    }
}
