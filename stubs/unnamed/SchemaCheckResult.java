/** Stand-in: Room internals: the outcome of a schema check: valid, or not valid with a message that holds the expected and the found schema of the first table that differs. */
package unnamed;

/**
 * The outcome of a schema check: valid, or not valid with a message that holds the expected and
 * the found schema of the first table that differs. A valid result carries a null message.
 */
public final class SchemaCheckResult {
    public final boolean valid;

    public SchemaCheckResult(String message, boolean valid) {
        this.valid = valid;
    }
}
