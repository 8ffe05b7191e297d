package app.module.core.shared.payment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps a banner list to its own rotation: the list takes no scrolling by touch. */
class BannerTouchListener : View.OnTouchListener {
    /**
     * Returning true consumes every touch; the lint warning is silenced because no click is ever
     * performed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
