package com.cleaner.phone.booster.app.util

import app.core.common.common.prefs.local.PrefsStore
import sdk.client.core.SdkFacade

/** Counts the memory results shown, in the app's default preferences. */
object ResultTracker {
    private const val KEY = "memory_result_count"

    fun record() {
        val context = SdkFacade.appContext
        // The count starts at 0 when the key is absent, so the first record stores 1.
        PrefsStore.putDefaultInt(context, KEY, PrefsStore.getDefaultInt(context, KEY, 0) + 1)
    }
}
