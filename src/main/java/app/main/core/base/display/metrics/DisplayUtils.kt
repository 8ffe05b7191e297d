package app.main.core.base.display.metrics

import android.content.Context

/** Sizes of dialogs on this screen. */
class DisplayUtils {

    companion object {

        /** The dialog's width in dp: the wanted width, at most the screen's width less a margin on each side. */
        @JvmStatic
        fun dialogWidth(context: Context, wantedDp: Int): Int {
            val metrics = context.resources.displayMetrics
            // toInt truncates, so 411.4 dp becomes 411.
            val screenDp = (metrics.widthPixels / metrics.density).toInt()
            // On a 360 dp screen, a wanted 400 gives 328 and a wanted 300 stays 300.
            return minOf(wantedDp, screenDp - 2 * MARGIN_DP)
        }

        private const val MARGIN_DP = 16
    }
}
