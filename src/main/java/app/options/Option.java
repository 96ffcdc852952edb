/*
 * Option is a typed key that pairs a non-empty string key with a default value and an Encoder that
 * writes the key bytes and a value into a MessageDigest. Equality and hashing use only the key, so
 * two options with the same key but different defaults or encoders count as the same option.
 */
package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Writes nothing, so an option built with it never changes a digest.
     */
    public static final Encoder<Object> NO_OP_ENCODER = new Encoder<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public final String key;
    // Encoded key, filled in lazily the first time a digest is updated.
    public volatile byte[] keyBytes;

    public final T defaultValue;

    public final Encoder<T> encoder;

    public interface Encoder<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both are rejected before any field is
     * set.
     */
    public Option(String key, T defaultValue, Encoder<T> encoder) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.encoder = encoder;
        } else {
            throw new IllegalArgumentException("Must not be null or empty");
        }
    }

    /**
     * The parameter order is the reverse of the constructor's: default value first, then key.
     */
    public static Option create(Object defaultValue, String key) {
        return new Option<>(key, defaultValue, NO_OP_ENCODER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
