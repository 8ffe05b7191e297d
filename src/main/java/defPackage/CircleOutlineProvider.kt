/*
 * Clips a view to an oval filling the given surface view's width and height, so a square surface
 * appears circular.
 */
package defPackage

import android.graphics.Outline
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider

class CircleOutlineProvider(private val surfaceView: SurfaceView) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline) {
        outline.setOval(0, 0, surfaceView.width, surfaceView.height)
    }
}
