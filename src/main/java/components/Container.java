/*
 * Hands out an object for whatever Class it is asked for.
 */
package components;

public interface Container {
    Object get(Class type);
}
