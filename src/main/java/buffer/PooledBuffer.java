/*
 * A buffer from a pool that reports its size as an int.
 */
package buffer;

public interface PooledBuffer {
    int size();
}
