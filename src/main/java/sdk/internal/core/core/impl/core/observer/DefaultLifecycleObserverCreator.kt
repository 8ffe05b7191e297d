package sdk.internal.core.core.impl.core.observer

import sdk.internal.core.core.lifecycle.LifecycleObserverCreator

/** The one [LifecycleObserverCreator] that the paid home module registers. */
class DefaultLifecycleObserverCreator private constructor() : LifecycleObserverCreator {

    companion object {
        /**
         * Created eagerly. The type is nullable, but this initializer never leaves it null.
         */
        @JvmField
        val instance: LifecycleObserverCreator? = DefaultLifecycleObserverCreator()
    }
}
