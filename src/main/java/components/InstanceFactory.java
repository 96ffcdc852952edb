/*
 * Builds an object from a Container; AppUtilsTest passes a lambda as that Container.
 */
package components;

public interface InstanceFactory {
    Object getComponents(Container container);
}
