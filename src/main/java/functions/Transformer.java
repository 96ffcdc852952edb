/*
 * Maps one object to another; appendEscaped uses it to render elements.
 */
package functions;

public interface Transformer {
    Object transform(Object element);
}
