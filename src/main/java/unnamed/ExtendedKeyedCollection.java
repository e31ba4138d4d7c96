/*
 * Marker interface that extends kotlin.Function and declares no members.
 */
package unnamed;

public interface ExtendedKeyedCollection extends kotlin.Function {
}
