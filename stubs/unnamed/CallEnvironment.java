/** Stand-in: gRPC/OkHttp internals: the executors calls run on. */
package unnamed;

import java.util.concurrent.Executor;

/** The executors calls run on. */
public class CallEnvironment {
    public Executor mainExecutor;
}
