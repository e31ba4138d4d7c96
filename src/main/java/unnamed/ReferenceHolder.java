/*
 * Holds one ReferenceTarget, fixed at construction and never reassigned.
 */
package unnamed;

public final class ReferenceHolder{

  public final ReferenceTarget value;

  public ReferenceHolder(ReferenceTarget value) {
    this.value = value;
  }

}
