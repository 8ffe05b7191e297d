/*
 * Resolves a name and item type to a key once per name and caches the answer, using a
 * double-checked lookup around a ReentrantLock. An AtomicBinding, AtomicSetBinding,
 * AtomicGroupBinding or RawBinding result is sent as a tracking event and cached as empty. An
 * AtomicNameBinding result supplies its key.
 */
package trade.raptor.matrix.xal.cloud

import app.mobile.core.main.util.ByteStrings
import app.core.tracking.events.params.CompactParams
import app.core.common.startup.binding.BindingKey as AtomicBinding
import app.core.common.startup.binding.AmbiguousBinding as AtomicGroupBinding
import app.core.common.startup.binding.LookupKey as AtomicNameBinding
import app.core.common.startup.binding.MissingBinding as AtomicSetBinding
import app.core.common.startup.binding.BindingResolver as Binder
import app.core.common.startup.binding.MissingAnnotations as RawBinding
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object EncryptedKeyQueryer {

    fun getEncryptedKey(name:String, item_type : Class<*>) : String {
        // Fast path: any cached name, even one cached as empty, returns without taking the lock.
        var key = nameToEncryptedKeyMap[name]
        if (key == null) {
            // 加锁后再查一次，每个名字只解析一次
            lock.withLock {
                key = nameToEncryptedKeyMap[name]
                // Checked again under the lock, so a thread that lost the race reuses the stored
                // key instead of resolving and reporting a second time.
                if (key == null) {
                    val binding = Binder.resolve(name, item_type)
                    if (binding is AtomicBinding ||
                        binding is AtomicSetBinding ||
                        binding is AtomicGroupBinding ||
                        binding is RawBinding) {
                        // 这几类结果不带 key：上报一次，缓存为空字符串
                        CompactParams().apply {
                            prefix = ByteStrings.fromBytes(byteArrayOf(), byteArrayOf())
                            setThemeName(name)
                            label = item_type.name
                            setGroup(binding.type.toString())
                            extra = binding.describe()
                        }.build().send()
                    } else if (binding is AtomicNameBinding) {
                        key = binding.key
                    }
                    // Results without a key, including reported ones, are stored as empty so later
                    // calls skip resolution.
                    key = key ?: ""
                    nameToEncryptedKeyMap[name] = key!!
                }
            }
        }
        return key!!
    }

    init { ByteStrings.fromBytes(byteArrayOf(), byteArrayOf()) }

    val lock = ReentrantLock()

    val nameToEncryptedKeyMap: MutableMap<String, String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LinkedHashMap<String, String>() }
}
