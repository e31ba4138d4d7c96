/*
 * Two shared results, a success and a non-success, both without a failure. They are left null when
 * FutureBase.generateCancellationCauses is set.
 */
package unnamed;

public final class Result3 {
    public static Result3 ABSENT;
    public static Result3 PRESENT;
    public final boolean isSuccess;
    public final Throwable failure;

    static {
        // When cancellation causes are generated, callers cannot reuse these constants and must
        // build their own instances.
        if (FutureBase.generateCancellationCauses) {
            ABSENT = null;
            PRESENT = null;
        } else {
            ABSENT = new Result3(null, false);
            PRESENT = new Result3(null, true);
        }
    }

    public Result3(Throwable th, boolean z) {
        this.isSuccess = z;
        this.failure = th;
    }
}
