/** Stand-in: Firebase internals: breadcrumb source of the crash reporter: takes the receiver of analytics events, and logs each event (params, name) as a breadcrumb. */
package unnamed;

import android.os.Bundle;

/**
 * Breadcrumb source of the crash reporter: takes the receiver of analytics events, and logs each
 * event (params, name) as a breadcrumb.
 */
public interface ViewEventListener {

    void registerBreadcrumbHandler(AnalyticsReceiver receiver);

    void logBreadcrumb(Bundle params, String name);
}
