package widget.common.ui.helper

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through and drops the repeats that follow it within [interval] ms. */
abstract class SafeClickListener(private val interval: Long = 500L) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        // elapsedRealtime ignores wall-clock changes. With an interval of 500, clicks at 1000 and
        // 1400 let only the first through; a click at 1600 passes.
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)
}
