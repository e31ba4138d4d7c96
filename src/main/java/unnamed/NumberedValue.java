/*
 * Declares three int accessors that implementers supply: an index, a kind and a number.
 */
package unnamed;

public interface NumberedValue {
    int getIndex();

    int getKind();

    int getNumber();
}
