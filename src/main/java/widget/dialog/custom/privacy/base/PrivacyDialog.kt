package widget.dialog.custom.privacy.base

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/** The dialog that asks for the privacy agreement; its [Builder] lays it out and binds its content. */
class PrivacyDialog(context: Context, @StyleRes theme: Int) : Dialog(context, theme) {

    /**
     * Builds a [PrivacyDialog] from a content layout: the header, the content and the footer, each part made
     * by the subclass.
     */
    abstract class Builder(private val context: Context) {
        /**
         * Stays 0 until setContentView is called, and build inflates it, so a content layout must
         * be set before build.
         */
        @LayoutRes
        private var layoutRes = 0
        /**
         * Unless the setters are called, the dialog can be cancelled by back and by a touch
         * outside.
         */
        private var cancelable = true
        private var canceledOnTouchOutside = true

        fun setContentView(@LayoutRes layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder = apply { canceledOnTouchOutside = cancel }

        /**
         * The parts go into one vertical LinearLayout in a fixed order: header, then content, then
         * footer. Moving a step changes their order on screen.
         */
        fun build(@StyleRes theme: Int): PrivacyDialog {
            val dialog = PrivacyDialog(context, theme)
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            // The header and the footer get the same PartConfig instance.
            val part = PartConfig()
            // A null header or footer is skipped, leaving the content at the top or bottom.
            createHeader(dialog, part, context)?.let { root.addView(it) }
            // With root given, the inflated layout is attached to root as its next child.
            View.inflate(context, layoutRes, root)
            createFooter(dialog, part, context)?.let { root.addView(it) }
            dialog.setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Runs after setContentView, so bindContent can find the inflated views through the
            // dialog.
            bindContent(dialog, ContentConfig(layoutRes), context)
            return dialog
        }

        abstract fun createHeader(dialog: PrivacyDialog, config: PartConfig, context: Context): View?

        abstract fun createFooter(dialog: PrivacyDialog, config: PartConfig, context: Context): View?

        abstract fun bindContent(dialog: PrivacyDialog, content: ContentConfig, context: Context)
    }
}

/** What a header or footer part of the dialog is made with. */
class PartConfig

/** The dialog's content: its layout. */
class ContentConfig(@LayoutRes val layoutRes: Int)
