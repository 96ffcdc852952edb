/*
 * Stores entries in two parallel lists, so an entry has the same index in both and keeps it once
 * added. Every lookup is a linear scan using equals, so this only suits a handful of entries. put
 * is the only way to add entries and nothing removes them. equals and hashCode ignore order, so
 * maps filled in different orders still match.
 */
package collection;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A small map that keeps its entries in insertion order, reachable by index.
 */
public class IndexedMap<K, V> {
    /**
     * Index i of keys pairs with index i of values, and put appends to both together to keep it
     * that way.
     */
    private final ArrayList<K> keys = new ArrayList<>();
    private final ArrayList<V> values = new ArrayList<>();
    /**
     * Mirrors keys.size(); only put updates it, and equals, hashCode and toString loop up to it.
     */
    public int size;

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = keys.indexOf(key);
        return index < 0 ? defaultValue : values.get(index);
    }

    /**
     * Replaces the value of a key already held in place; a new key goes last.
     */
    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            // List.set returns the old value, so a null result can mean a new key or a key whose
            // old value was null.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size = keys.size();
        return null;
    }

    /**
     * Equal when both hold the same keys with equal values, in any order.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof lets a HashingMap equal a plain IndexedMap that holds the same entries.
        if (!(obj instanceof IndexedMap)) {
            return false;
        }
        IndexedMap<?, ?> other = (IndexedMap<?, ?>) obj;
        if (other.size != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int index = other.keys.indexOf(keys.get(i));
            if (index < 0 || !Objects.equals(values.get(i), other.values.get(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // A sum of per-entry XORs does not depend on order, which matches equals accepting any
            // order.
            hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            builder.append(i == 0 ? "" : ", ").append(keys.get(i)).append('=').append(values.get(i));
        }
        return builder.append('}').toString();
    }
}
