/*
 * Uses one JVM as both client and service. It checks the registry binder that BinderProvider
 * returns, then RemotePrefs' reads and writes through PrefsStore, then the service binder's own
 * writes and per-key notifications. File j39 and key count are used throughout.
 */
package app.common.prefs

import android.os.Looper
import app.core.common.common.prefs.local.PrefsStore
import ipc.service.binder.BinderProvider
import ipc.service.binder.ParcelableBinder
import ipc.service.binder.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** BinderProvider hands out the binder registry, which refuses the prefs service's hidden name: RemotePrefs reads
 *  fall back to the process's own preferences and its writes are dropped; the service relays a change to its listener. */
@RunWith(AppTestRunner::class)
class RemotePrefsTest {
    @Test
    fun readsFallBackWritesAreDroppedAndTheServiceRelaysChanges() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // Android creates the manifest's providers at the start; Robolectric leaves that to the test
        val app = RuntimeEnvironment.getApplication()
        // The call goes straight to BinderProvider through the content resolver; the reply Bundle
        // carries the binder under KEY_BINDER.
        val reply = app.contentResolver.call(BinderProvider.uri(app), BinderProvider.METHOD_GET_REGISTRY, null, null)!!
        assertSame(ServiceRegistry.getInstance(app), reply.getParcelable<ParcelableBinder>(BinderProvider.KEY_BINDER)!!.binder)
        assertNull(RemotePrefs.getService(app))

        // SharedPrefsHelper takes the file and then the key, while PrefsStore takes the key and
        // then the file; both lines address file j39, key count.
        SharedPrefsHelper.putInt(app, "j39", "count", 7)
        assertEquals(7, PrefsStore.getInt(app, "count", "j39", -1))
        // The value 9 never lands, so the next read still gives the seeded 7.
        PrefsStore.putInt(app, "count", "j39", 9)
        assertEquals(7, PrefsStore.getInt(app, "count", "j39", -1))

        val fired = mutableListOf<String>()
        val listener = object : ChangeListener.Stub() {
            // The listener is its own binder, so the service can hold it and call it inside this
            // process.
            override fun asBinder() = this
            override fun onChanged(filename: String, key: String) { fired += "$filename/$key" }
        }
        val service = RemotePrefs.getBinder(app)
        service.registerListener("j39", "count", listener)
        service.putInt("j39", "count", 3)
        // No listener is registered for key other, so j39/count must be the only entry.
        service.putInt("j39", "other", 4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("j39/count"), fired)
        // The service's write of 3 reaches the store that PrefsStore reads.
        assertEquals(3, PrefsStore.getInt(app, "count", "j39", -1))
        service.unregisterListener("j39", "count", listener)
        RemotePrefs.initialized = false // the service now lives in this JVM: let later tests see a client process
    }
}
