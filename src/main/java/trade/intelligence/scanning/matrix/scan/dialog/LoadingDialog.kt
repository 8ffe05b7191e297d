/*
 * Shows a loading dialog that back press and outside taps cannot close, with an optional message,
 * and can close itself after a delay. show() displays it once and, when autoDismiss is set, posts
 * closeCallback on the main thread. Any way of closing runs onDismiss, which removes that pending
 * post and then runs dismissCallback.
 */
package trade.intelligence.scanning.matrix.scan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import common.library.core.base.ui.dialog.BaseDialog
import app.core.main.module.res.LayoutIds
import common.library.core.base.res.Layouts

import trade.intelligence.scanning.matrix.base.tools.HandlerUtilsKt.cancelOnMainThread as cancelDelayed
import trade.intelligence.scanning.matrix.base.tools.HandlerUtilsKt.postMainDelayed as runDelayed

class LoadingDialog(
    context: Context,
    var message: String? = null,
    private val dismissCallback: (() -> Unit)? = null,
    private val autoDismiss: Boolean = false
) : BaseDialog(
    context,
    LayoutInflater.from(context).inflate(Layouts.dialogLoading, FrameLayout(context)),
    -1,
    dimBehind = 0.3F
), DialogInterface.OnDismissListener {

    /**
     * A null or empty message leaves the layout's text as it is. Because message is a var, you can
     * change it and call this again to refresh the shown text.
     */
    fun updateMessageText() {
        if (!TextUtils.isEmpty(message)) findViewById<TextView>(LayoutIds.tvLoadingMessage).text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)
        updateMessageText()
    }

    override fun onDismiss(dialog: DialogInterface) {
        cancelDelayed(closeCallback)
        dismissCallback?.invoke()
    }

    /**
     * Kept as a single field so the same instance posted in show() can be cancelled in onDismiss.
     * The isShowing check turns a late run into a no-op.
     */
    private val closeCallback: () -> Unit = {
        if (isShowing) dismiss()
    }

    /**
     * The isShowing guard stops a second show() from posting a second timer.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
            // Dismiss automatically after five seconds
            if (autoDismiss) runDelayed(5000L, closeCallback)
        }
    }
}
