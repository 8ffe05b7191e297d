package trade.intelligence.scanning.matrix.scan.data

import android.graphics.RectF

/** One object the counting recognition found: its box in the picture. */
data class AiResult(var rect: RectF)
