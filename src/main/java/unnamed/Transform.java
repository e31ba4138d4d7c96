/*
 * Single-method function that maps one untyped object to another.
 */
package unnamed;

public interface Transform {
    Object apply(Object input);
}
