package app.logging.lib.core.config

import android.util.Log

/** A log line's settings: its tag, and the printer that writes the line under it. */
class LogConfig {

    private var tag: String = ""

    val printer = Printer()

    fun setTag(tag: String) {
        this.tag = tag
    }

    /**
     * As an inner class, print reads the current tag, including one set after the printer was
     * made.
     */
    inner class Printer {
        fun print() {
            Log.d(tag, "shown")
        }
    }
}
