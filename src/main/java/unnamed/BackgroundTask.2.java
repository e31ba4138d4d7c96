package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * kind picks the job. 0 writes a config file, and any other value resolves a request. target and
 * argument must match the cast types for that kind.
 */
public final class BackgroundTask implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public BackgroundTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ConfigWriter logger = (ConfigWriter) target;
                ConfigData bodyData = (ConfigData) this.argument;
                ConfigFile output = logger.storage;
                // Locking on the ConfigFile keeps concurrent writes to the same file from
                // interleaving.
                synchronized (output) {
                    Context context = output.context;
                    // MODE_PRIVATE truncates the file, so its content is replaced, not appended.
                    FileOutputStream s = context.openFileOutput(output.fileName, Context.MODE_PRIVATE);
                    try {
                        Object body = bodyData.content;
                        byte[] format = body.toString().getBytes("UTF-8");
                        s.write(format);
                    } finally {
                        // The stream is closed even if the write fails, and the IOException still
                        // reaches the caller.
                        s.close();
                    }
                }
                return null;
            default:
                RequestHandler responder = (RequestHandler) target;
                RequestData resolveRequest = (RequestData) argument;
                // The first value of the pair is used as the Resolver, the second as the
                // ResolutionContext.
                ResolvedPair resolvedLifecycle = responder.resolver.resolve(resolveRequest, true);
                ResponseBuilder bounds = new ResponseBuilder(resolveRequest, (ResolutionContext) resolvedLifecycle.second);
                return (Response) bounds.build(bounds.prepare((Resolver) resolvedLifecycle.first, null), null, false).result;
        }

    }
}
