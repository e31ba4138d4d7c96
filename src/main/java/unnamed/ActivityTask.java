/*
 * Runnable that does one of two actions on an activity, chosen by classId. A value of 0
 * invalidates the options menu. Any other value calls h on the activity and ends quietly when it
 * throws one of two exceptions whose message matches an exact text.
 */
package unnamed;

public final class ActivityTask implements Runnable {

    public final int classId;
    public final androidx.activity.a activity;

    public ActivityTask(androidx.activity.a activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        androidx.activity.a activity = this.activity;
        switch (classId) {
            case 0:
                activity.invalidateOptionsMenu();
                return;
            default:
                // Runs outside the try, so a null activity throws NullPointerException here and it
                // propagates.
                activity.getClass();
                // Only these two known framework errors are swallowed
                try {
                    androidx.activity.a.h(activity);
                    return;
                } catch (IllegalStateException exception) {
                    String exceptionMessage = exception.getMessage();
                    if (ObjectUtils.areEqual(
                            exceptionMessage,
                            "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    // An IllegalStateException with any other message is rethrown unchanged.
                    throw exception;
                } catch (NullPointerException exception2) {
                    String exceptionMessage = exception2.getMessage();
                    if (!ObjectUtils.areEqual(
                            exceptionMessage,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        // The NullPointerException is swallowed only for this one exact message;
                        // any other is rethrown.
                        throw exception2;
                    }
                    return;
                }
        }
    }
}
