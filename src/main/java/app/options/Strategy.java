package app.options;

/**
 * How a ModelLoader fetches its data.
 */
public interface Strategy {
}
