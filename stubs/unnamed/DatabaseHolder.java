/** Stand-in: the ad SDKs' internals: what a JavaScript engine load keeps while it runs: its owner, the engine handle and engine, when the load started and the latencies measured so far. */
package unnamed;

import java.util.List;

/**
 * What a JavaScript engine load keeps while it runs: its owner, the engine handle and engine, when
 * the load started and the latencies measured so far.
 */
public class DatabaseHolder {
    public Object owner;
    public Object engineHandle;
    public Object engine;
    public long startMillis;
    public List latencies;
}
