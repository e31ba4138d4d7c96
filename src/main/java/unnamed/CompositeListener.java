/*
 * Declares no members of its own, only the Listener contract under a separate type name.
 */
package unnamed;

public interface CompositeListener extends Listener {}
