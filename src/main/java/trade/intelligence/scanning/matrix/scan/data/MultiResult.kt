/*
 * Holds a log id, a result count and a mutable list of Multi items.
 */
package trade.intelligence.scanning.matrix.scan.data

data class MultiResult(
    var log_id: Long,
    var result_num: Int,
    var result: MutableList<Multi>
)
