package app.client.common.core.account.store

import com.tencent.mmkv.MMKV

/** The VIP figures that [app.client.common.core.account.sync.VipSync] keeps between starts. */
object VipPrefs {

    private fun store(): MMKV = MMKV.mmkvWithID("vip_prefs")

    // VipSync reads the last sync time as the start time
    fun getStartTime(): Long = store().getLong("sync_time", 0L)

    fun setSyncTime(time: Long) {
        store().putLong("sync_time", time)
    }

    /**
     * 0 means no expiry stored, which VipState reads as expired.
     */
    fun getExpireTime(): Long = store().getLong("expire_time", 0L)

    fun setExpireTime(time: Long) {
        store().putLong("expire_time", time)
    }

    /**
     * Stored as a long and read back as an Int; setStatus only writes Int values, so nothing is
     * lost.
     */
    fun getStatus(): Int = store().getLong("status", 0L).toInt()

    fun setStatus(status: Int) {
        store().putLong("status", status.toLong())
    }
}
