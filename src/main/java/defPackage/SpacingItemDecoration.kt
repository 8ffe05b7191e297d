/*
 * Adds horizontal gaps around the first two items of a RecyclerView: 20dp to the right of adapter
 * position 0 and 20dp to the left of position 1, so 40dp separate them.
 */
package defPackage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.client.core.main.ui.util.DimenUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val index = parent.getChildAdapterPosition(view)
        when (index) {
            0 -> outRect.right = DimenUtils.dp(20)
            1 -> outRect.left = DimenUtils.dp(20)
        }
    }

}
