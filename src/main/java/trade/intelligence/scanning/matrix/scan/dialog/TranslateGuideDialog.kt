/*
 * Shows a translate guide image over a heavily dimmed screen (0.9). onCreate stops back press and
 * outside taps from closing it, sets imageResId on the image view and wires the confirm text to
 * dismiss. Any closing, by the button or by code, runs onDismiss.
 */
package trade.intelligence.scanning.matrix.scan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import common.library.core.base.ui.dialog.BaseDialog
import app.core.main.module.res.LayoutIds
import common.library.core.base.res.Layouts

import trade.intelligence.scanning.matrix.base.tools.HandlerUtilsKt.cancelOnMainThread as cancelDelayed

class TranslateGuideDialog(
    context: Context,
    private val imageResId: Int
) : BaseDialog(
    context,
    LayoutInflater.from(context).inflate(Layouts.dialogTranslateGuide, FrameLayout(context)),
    -1,
    dimBehind = 0.9F
), DialogInterface.OnDismissListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)

        val imageView = findViewById<ImageView>(LayoutIds.ivTranslateGuide)
        imageView.setImageResource(imageResId)

        findViewById<TextView>(LayoutIds.tvTranslateGuideConfirm).setOnClickListener { dismiss() }
    }

    /**
     * Removes any closeCallback still posted on the main thread once the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        cancelDelayed(closeCallback)
    }

    /**
     * The isShowing check makes a late or repeated run harmless after the dialog has already
     * closed.
     */
    private val closeCallback: () -> Unit = {
        if (isShowing) dismiss()
    }

}
