package quiver.trade.service.registrant

/**
 * Thrown by a service locator when no module has registered the service it looks up.
 */
class ServiceNotFoundException(serviceName: String) : RuntimeException(serviceName)
