package app.options;

/**
 * Writes values of type T.
 */
public interface ValueEncoder<T> {
}
