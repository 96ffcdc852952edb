/*
 * Reports an int size for any value passed in.
 */
package memory;

public interface ValueSizer {
    int getSize(Object value);
}
