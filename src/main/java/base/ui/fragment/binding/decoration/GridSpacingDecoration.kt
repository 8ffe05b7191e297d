package base.ui.fragment.binding.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [value] dp in pixels. */
fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

/** This many dp in pixels. */
val Int.dp: Int get() = (dp(this) + 0.5f).toInt()

/**
 * Even gaps between the cells of a grid of [spanCount] columns; with [includeEdge] the outer edges get the
 * gap too.
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 12: left is 12, 8, 4 and right is 4, 8, 12 for
            // columns 0 to 2. Neighbours add up to 12, and so do the edges.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            // Example with spanCount 3 and spacing 12: left is 0, 4, 8 and right is 8, 4, 0. The
            // outer edges stay 0 and each inner gap is 12.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }
}
