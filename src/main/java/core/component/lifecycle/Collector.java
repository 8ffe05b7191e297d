package core.component.lifecycle;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Gathers a component's AppLifecycle implementations; the default body in DefaultImpls returns an
 * empty list.
 */
public interface Collector {

    /**
     *  收集component中所有的实现AppLifecycle的class
     */
    List<AppLifecycle> collect();

    final class DefaultImpls {
        public static List<AppLifecycle> collect(Collector collector) {
            return CollectionsKt.emptyList();
        }
    }
}
