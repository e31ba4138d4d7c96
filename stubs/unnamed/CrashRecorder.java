/** Stand-in: Firebase internals: records non-fatal exceptions through the crash reporter's controller. */
package unnamed;

/**
 * Records non-fatal exceptions through the crash reporter's controller.
 */
public final class CrashRecorder {
    public final com.google.firebase.crashlytics.internal.common.a controller;

    public CrashRecorder(com.google.firebase.crashlytics.internal.common.a controller) {
        this.controller = controller;
    }
}
