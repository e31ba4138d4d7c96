/** Stand-in: datatransport internals: uploads the pending events of a transport context. */
package unnamed;

/**
 * Uploads the pending events of a transport context.
 */
public interface Uploader {

    void logAndUpdateState(TransportContext2 context, int attemptNumber);
}
