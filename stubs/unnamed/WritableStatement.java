/** Stand-in: Room internals: a compiled SQL statement that changes rows. */
package unnamed;

/**
 * A compiled SQL statement that changes rows.
 */
public interface WritableStatement {
    /**
     * @return the number of rows changed by an UPDATE or DELETE
     */
    int executeUpdateDelete();
}
