/*
 * Carries only a description string.
 */
package trade.intelligence.scanning.matrix.scan.data

data class ResultInfo(
    var description: String
)
