/*
 * Supplies a WalDatabase through its single get method.
 */
package unnamed;

public interface ResultProvider
{
    WalDatabase get();
}
