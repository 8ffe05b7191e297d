/*
 * A marker interface whose Notifier supplies the default lifecycle hooks for LazyFragment. Each
 * notifier method has an empty body, so the default callbacks do nothing.
 */
package app.core.common.base;

public interface LazyLoadable {
    final class Notifier {

        public static void notifyLoadStart(LazyLoadable lazyLoadable) {
        }

        public static void notifyReload(LazyLoadable lazyLoadable) {
        }

        public static void notifyFirstLoad(LazyLoadable lazyLoadable) {
        }

        public static void notifyLazyLoad(LazyLoadable lazyLoadable) {
        }
    }
}
