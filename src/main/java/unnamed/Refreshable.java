/*
 * Declares a single no-argument refresh operation for implementers to provide.
 */
package unnamed;

public interface Refreshable
{
    void refresh();
}
