package cache;

import collection.IndexedMap;

/**
 * The IndexedMap that Options keeps its values in.
 */
public class HashingMap<K, V> extends IndexedMap<K, V> {
}
