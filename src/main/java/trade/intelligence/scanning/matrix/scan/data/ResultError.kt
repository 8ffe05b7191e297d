/*
 * Carries only an integer ret code.
 */
package trade.intelligence.scanning.matrix.scan.data

data class ResultError(
    var ret: Int
)
