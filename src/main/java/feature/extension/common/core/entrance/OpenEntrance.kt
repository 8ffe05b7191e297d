package feature.extension.common.core.entrance

/**
 * The service key of the app's entrance configuration (EntranceConfig), registered by AppVariant.
 */
interface OpenEntrance
