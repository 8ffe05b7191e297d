/*
 * Wraps a prepared content view in a title-less dialog. In init, its window gets a transparent
 * background and the given width, height, gravity and dim amount, all before the dialog is shown.
 * The three-argument constructor takes these defaults and then sets whether the dialog can be
 * cancelled.
 */
package common.library.core.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Dialog around a ready content view: the window takes the given size, gravity and dim behind it.
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    content: View,
    windowWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = Gravity.CENTER,
    dimBehind: Float = 0.5f
) : Dialog(context) {

    constructor(context: Context, content: View, cancelable: Boolean) : this(context, content) {
        setCancelable(cancelable)
    }

    init {
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(content)
        window?.let { win ->
            win.setBackgroundDrawableResource(android.R.color.transparent)
            val attrs = win.attributes
            attrs.width = windowWidth
            attrs.height = windowHeight
            attrs.gravity = gravity
            attrs.dimAmount = dimBehind
            win.attributes = attrs
        }
    }
}
