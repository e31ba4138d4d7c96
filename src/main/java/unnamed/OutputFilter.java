/*
 * Declares no members of its own, so everything comes from FilterBase.
 */
package unnamed;

public interface OutputFilter extends FilterBase {
}
