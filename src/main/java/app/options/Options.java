/*
 * Options keeps option values in a HashingMap keyed by Option, and equality and hashing delegate
 * to that map. updateDiskCacheKey walks the entries by index and lets each option's encoder feed
 * its key bytes and value into the digest.
 */
package app.options;

import cache.HashingMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    public final HashingMap values = new HashingMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            // Entries are read by index up to size, so they are hashed in the map's storage order.
            if (i < this.values.size) {
                Option option = (Option) this.values.keyAt(i);
                Object value = this.values.valueAt(i);
                if (option.keyBytes == null) {
                    // The bytes are stored on the Option itself, so every later digest that uses
                    // the same Option reuses them.
                    option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
                }
                option.encoder.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final <T> T get(Option<T> option) {
        // containsKey is checked first so that a stored null is returned as null; only an absent
        // option yields its default.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }
}
