/*
 * Marker interface that extends BaseRegistrar and declares nothing further.
 */
package unnamed;

public interface ComponentRegistrar extends BaseRegistrar  {

}
