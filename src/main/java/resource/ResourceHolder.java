package resource;

/**
 * Holds a loaded resource of type Data.
 */
public interface ResourceHolder<Data> {
}
