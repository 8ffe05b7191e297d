/*
 * Chained setters, each returning the builder, set the margins, height and drawable. build wraps
 * them in an ItemDecoration that reads the builder's fields whenever it runs, so a setter called
 * after build still takes effect. With no drawable, the decoration reserves no space and draws
 * nothing.
 */
package stc.it.tteeist.tteeist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Builds a list divider: [drawable] drawn [size] px high under each row but the last, inset by the margins. */
class DividerBuilder(val context: Context) {
    private var left = 0
    private var right = 0
    private var height = 1
    private var divider: Drawable? = null

    fun margin(left: Int, right: Int) = apply { this.left = left; this.right = right }

    fun size(size: Int) = apply { height = size }

    fun drawable(drawable: Drawable?) = apply { divider = drawable }

    fun build(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // Space is reserved only under rows that have a known adapter position and are not the
            // last item. With 5 items, positions 0 to 3 get height px and position 4 gets none.
            if (divider != null && pos != RecyclerView.NO_POSITION && pos < state.itemCount - 1) outRect.set(0, 0, 0, height)
            else outRect.set(0, 0, 0, 0)
        }
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val d = divider ?: return
            // Skips the last attached child. Bounds run from the parent's padding plus the margins
            // on each side.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                // Adding translationY keeps the line under a row while the row is being animated.
                val top = child.bottom + child.translationY.toInt()
                d.setBounds(parent.paddingLeft + left, top, parent.width - parent.paddingRight - right, top + height)
                d.draw(c)
            }
        }
    }
}
