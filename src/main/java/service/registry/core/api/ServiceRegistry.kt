package service.registry.core.api

import core.component.lifecycle.AppLifecycle
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The app's one service registry: each module's registrant puts its services here at start, and the
 * locators look them up by their type, under the one lock.
 */
object ServiceRegistry {

    @JvmStatic
    val lock = ReentrantLock()

    @JvmStatic
    val services: MutableMap<Class<*>, Any> = HashMap()

    fun register(type: Class<*>, service: Any) {
        // A second registration for a type replaces the first.
        lock.withLock { services[type] = service }
    }

    /** Runs a module's service registrant on this registry. */
    @JvmStatic
    fun register(module: AppLifecycle) {
        // The registrant runs on the caller's thread. Each register call takes the lock on its
        // own.
        module.provideServiceRegistrant().invoke(this)
    }

    /**
     * All three lock accessors return the same lock, so each guards the same map.
     */
    fun lock(): ReentrantLock = lock

    fun registryLock(): ReentrantLock = lock

    fun serviceLock(): ReentrantLock = lock

    fun services(): MutableMap<Class<*>, Any> = services

    object Holder {
        fun map(): MutableMap<Class<*>, Any> = services
    }
}
