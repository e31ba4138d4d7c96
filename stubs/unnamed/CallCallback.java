/** Stand-in: gRPC/OkHttp internals: told how an asynchronous call ended. */
package unnamed;

import java.io.IOException;

/**
 * Told how an asynchronous call ended.
 */
public interface CallCallback {
    void onResponse(HttpCall call);

    void onFailure(HttpCall call, IOException e);
}
