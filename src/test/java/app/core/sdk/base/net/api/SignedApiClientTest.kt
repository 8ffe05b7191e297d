/*
 * Drives a real goods request from the VIP trial page into a local VipServer and unpacks what
 * arrived. It checks that the body's framing is exact and that it inflates to valid JSON, then
 * checks the path and package the server saw.
 */
package app.core.sdk.base.net.api

import android.os.Looper
import defPackage.VipServer
import defPackage.VipTrialActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

/**
 * The VIP trial page asks the signed API (the setting vip_server_url, on this machine) for its goods
 * through ApiRequestSender and ApiClient: the request arrives with the common headers and a compressed body.
 */
@RunWith(AppTestRunner::class)
class SignedApiClientTest {
    @Test
    fun theGoodsRequestReachesTheServerCompressed() = VipServer().use { server ->
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val page = Robolectric.buildActivity(VipTrialActivity::class.java).setup().get()
        val request = server.nextRequest("/vip/goods")!! // passing over the start's VIP sync
        shadowOf(Looper.getMainLooper()).idle()

        // The body: a two-byte length, then the raw-deflated JSON payload.
        val data = DataInputStream(ByteArrayInputStream(request.body))
        // readUnsignedShort reads two bytes, high byte first: bytes 0x01 0x02 give a length of
        // 258.
        val packed = ByteArray(data.readUnsignedShort()).also { data.readFully(it) }
        // Inflater(true) expects raw deflate data, with no zlib header or checksum.
        val payload = InflaterInputStream(ByteArrayInputStream(packed), Inflater(true)).readBytes()
        // Parsing is the check: a payload that is not JSON throws JSONException and fails the
        // test.
        JSONObject(String(payload))
        // No bytes may follow the packed data.
        assertEquals(request.body.size - 2, packed.size)
        // The address ends in the body's digest, whose algorithm name is hidden: the digest is missing ("null").
        assertEquals("/vip/goodsnull " + page.packageName, request.path + " " + request.packageName)
    }
}
