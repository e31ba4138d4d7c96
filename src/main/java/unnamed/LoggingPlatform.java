/*
 * Resolves one zzaad instance when the class loads and exposes it as platform. It first reads
 * zzaak.a, tolerating that class being absent. If that yields null, it tries the first three class
 * names in zzaad.a in order, calling each public no-argument constructor by reflection, and keeps
 * the first that succeeds. Each failure adds a line to a message, with an
 * InvocationTargetException unwrapped to its cause. If all three fail, class initialization throws
 * IllegalStateException carrying that message.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaad;
import com.google.android.gms.internal.measurement.zzaak;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatform {
    public static final zzaad platform;

    static {
        zzaad found = null;
        try {
            found = zzaak.a;
        } catch(NoClassDefFoundError e) {
        }

        if(found == null) {
            StringBuilder builder = new StringBuilder();
            int i;
            for(i = 0; true; ++i) {
                if(i >= 3) {
                    throw new IllegalStateException(builder.insert(0, "No logging platforms found:").toString());
                }

                String className = zzaad.a[i];
                try {
                    found = (zzaad) Class.forName(className).getConstructor().newInstance();
                } catch(Throwable e) {
                    Throwable cause = e;
                    builder.append('\n');
                    builder.append(className);
                    builder.append(": ");
                    if(cause instanceof InvocationTargetException) {
                        cause = ((InvocationTargetException) cause).getCause();
                    }

                    builder.append(cause);
                    continue;
                }

                break;
            }
        }

        platform = found;
    }
}
