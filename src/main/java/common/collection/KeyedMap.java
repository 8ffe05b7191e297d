package common.collection;

import java.util.HashMap;

// The map of registered binders, by service name.
public class KeyedMap<K, V> extends HashMap<K, V> {
}
