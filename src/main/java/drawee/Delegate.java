package drawee;

/**
 * The object a BoundsProvider draws for.
 */
public interface Delegate {
}
