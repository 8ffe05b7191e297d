package app.core.shared.common.config.info

import android.content.Context
import fenbetro.`fun`.xm.R

/** What the order page reads of the app: its package name and the notice it hands to the page. */
class AppConfig private constructor() {

    fun getPackageName(context: Context): String = context.packageName

    /**
     * Returns an id, not the text, and does not use the context.
     */
    fun getMessageResId(context: Context): Int = R.string.iap_page_message

    companion object {
        private val instance = AppConfig()

        /**
         * One shared instance, made when the companion loads.
         */
        fun getInstance(): AppConfig = instance
    }
}
