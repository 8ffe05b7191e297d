package sdk.internal.core.core.lifecycle

/** The paid home's lifecycle-observer maker, registered by the paid home module. */
interface LifecycleObserverCreator
