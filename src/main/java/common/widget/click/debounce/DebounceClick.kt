package common.widget.click.debounce

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/** Runs [action] on a click of this view, dropping the repeated clicks that follow it too quickly. */
fun View.debounceClick(action: () -> Unit) = ClickUtils.applySingleDebouncing(this) { action() }
