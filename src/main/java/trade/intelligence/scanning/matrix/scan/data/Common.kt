package trade.intelligence.scanning.matrix.scan.data

data class Common(
    var score: Float,
    var root: String = "",
    var keyword: String,
    var wineNameCn: String = ""
) {
    // The result screens build a match from a name and its score: the name is the keyword
    constructor(score: Float, name: String?) : this(score, keyword = name ?: "")
}
