/*
 * Interface that adds no members to FilterBase.
 */
package unnamed;

public interface ExtendedFilter extends FilterBase {
}
