/*
 * A full-screen guide dialog for the heart-rate screen. It is built from the guide layout and
 * fills the window, with the status bar hidden. It can only be left through its confirm button,
 * its close button or back. Confirm dismisses the dialog and stores a true flag in MMKV's default
 * instance. Close and back also finish the host activity when the context is an activity that is
 * still alive.
 */
package trade.intelligence.scanning.matrix.scan.heartrate.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import framework.ui.base.common.R
import app.mobile.core.main.util.ByteStrings
import common.library.core.base.ui.dialog.BaseDialog

import com.tencent.mmkv.MMKV

/**
 * Because inflate is given a parent and attachToRoot defaults to true, the content passed on is
 * the new FrameLayout holding the guide layout, not the layout's own root view.
 */
class HeartRateGuideDialog(private val context: Context) : BaseDialog(
    context = context,
    content = LayoutInflater.from(context).inflate(R.layout.heart_rate_guide, FrameLayout(context)),
    windowHeight = -1, windowWidth = -1, dimBehind = 1.0f
), DialogInterface.OnDismissListener {
    init {
        val closeCallback = {
            if (isShowing) dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping outside does not close the dialog.
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)

        window?.apply {
            // Top gravity with a match-parent layout makes the dialog window cover the whole
            // screen.
            attributes.gravity = Gravity.TOP
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(R.drawable.transparent)

            //设置全屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the insets controller hides the status bar, and the safe
                // call skips this when no controller exists.
                insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                // Below API 30 the deprecated fullscreen flag is the only way to hide the status
                // bar.
                @Suppress("DEPRECATION")
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        // Both ids must exist in the inflated layout, or setOnClickListener is called on a null
        // view and throws.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this::onConfirmClick)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this::onCloseClick)
    }

    /**
     * Confirm closes only the dialog and leaves the host activity running, unlike close.
     */
    private fun onConfirmClick(v: View) {
        dismiss()
        MMKV.defaultMMKV().putBoolean(ByteStrings.decode(byteArrayOf(), byteArrayOf()), true)
    }

    /**
     * Close goes through onBackPressed, so it behaves exactly like the system back key.
     */
    private fun onCloseClick(v: View) {
        onBackPressed()
    }

    override fun onDismiss(dialog: DialogInterface?) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The local copy lets the is-check smart-cast context to Activity. The finishing and
        // destroyed checks stop the activity from being finished twice.
        val context = context
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            context.finish()
        }
    }
}
