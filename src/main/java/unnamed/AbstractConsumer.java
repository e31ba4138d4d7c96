/*
 * Declares one callback that receives a ResultStatus when a result arrives.
 */
package unnamed;

public abstract class AbstractConsumer {
    public abstract void onResult(ResultStatus status);
}
