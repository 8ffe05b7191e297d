package feature.splash.ui.screen.activity.binding

import com.qmuiteam.qmui.widget.QMUIProgressBar

/** The splash screen's views that its delegates drive. */
class SplashViewHolder(val progressBar: QMUIProgressBar)
