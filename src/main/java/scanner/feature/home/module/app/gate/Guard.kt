package scanner.feature.home.module.app.gate

import app.module.common.core.ui.SessionStore

/** Runs a home tile through the app service: records the tap ([track]), then runs the tile's [action]. */
fun SessionStore.guard(action: () -> Unit, track: () -> Unit, tag: String) {
    // The tap is recorded before the tile's action runs.
    track()
    action()
}
