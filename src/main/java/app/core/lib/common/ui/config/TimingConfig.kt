package app.core.lib.common.ui.config

/** How long the VIP intro runs, in ms: each of its fades starts after a third of it. */
object TimingConfig {
    /**
     * At 3000 ms, each fade starts 1000 ms in.
     */
    fun getDuration(): Long = 3000L
}
