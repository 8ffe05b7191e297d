package trade.intelligence.scanning.matrix.paid.home.internal

/** Name of the event that a tap on a paid home grid tile records (with the tile's title). */
internal fun miSfccne(): String = "paid_home_item_click"
