/*
 * Describes a box by its left and top offsets plus its width and height, all integers.
 */
package trade.intelligence.scanning.matrix.scan.data

data class Location(
    var width: Int,
    var top: Int,
    var left: Int,
    var height: Int
)
