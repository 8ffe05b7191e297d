/*
 * Holds a log id, a result count and a mutable list of SingleCommon entries.
 */
package trade.intelligence.scanning.matrix.scan.data

data class ImageSingleResult(
    var log_id: Long,
    var result_num: Int,
    var result: MutableList<SingleCommon>
)
