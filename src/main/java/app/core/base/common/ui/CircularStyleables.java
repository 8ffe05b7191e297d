/*
 * Gives the circular progress view's styleable array and its attribute indexes shorter names for
 * reading a TypedArray.
 */
package app.core.base.common.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class CircularStyleables {
    /**
     * Passed to obtainStyledAttributes; the ints below are positions in this array, not attribute
     * ids.
     */
    public static final int[] circularProgressView = R.styleable.circular_progress_view;
    public static final int progressColorEnd = R.styleable.circular_progress_view_progress_color_end;
    public static final int progressColorStart = R.styleable.circular_progress_view_progress_color_start;
    public static final int startPosition = R.styleable.circular_progress_view_start_position;
    public static final int strokeWidth = R.styleable.circular_progress_view_stroke_width;
}
