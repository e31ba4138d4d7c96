/*
 * Holds a crash-reporting core and looks up the registered instance in the default AppContainer's
 * component map. getInstance first calls ensureNotDeleted on the container. It then returns the
 * registered component, or passes a message to ThrowingHelper.fail when the component is absent.
 */
package unnamed;

public final class FirebaseCrashlyticsProvider {
    public final CrashReporterCore crashlytics;

    public static FirebaseCrashlyticsProvider getInstance() {
        FirebaseCrashlyticsProvider firebaseCrashlyticsProvider;
        AppContainer app = AppContainer.getDefault();
        app.ensureNotDeleted();
        firebaseCrashlyticsProvider = ((FirebaseCrashlyticsProvider) app.components.get(FirebaseCrashlyticsProvider.class));
        if (firebaseCrashlyticsProvider != null) {
            return firebaseCrashlyticsProvider;
        }
        ThrowingHelper.fail("FirebaseCrashlytics component is not present.");
        return null;
    }

    public FirebaseCrashlyticsProvider(CrashReporterCore crashReporterCore) {
        this.crashlytics = crashReporterCore;
    }

}
