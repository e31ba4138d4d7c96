/*
 * Marker type that adds no members to the Annotated interface it extends.
 */
package unnamed;

public interface AnnotatedMarker extends Annotated {

}
