/*
 * Holds a log id, a result count and a mutable list of Common matches; the count is stored apart
 * from the list.
 */
package trade.intelligence.scanning.matrix.scan.data

data class ImageResult(
    var log_id: Long,
    var result_num: Int,
    var result: MutableList<Common>
)
