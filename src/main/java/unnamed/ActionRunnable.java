/*
 * When run, calls one static Ha method on the stored target, chosen by action: 0 goes to Ha.b, 1
 * goes to Ha.c, and any other value goes to Ha.a.
 */
package unnamed;

import com.inmobi.media.Ha;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Ha target;

    public ActionRunnable(Ha target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {

        int action = this.action;
        
        Ha target = this.target;

        switch (action) {
            // Listing default first changes nothing, because Java still matches 1 and 0 exactly
            // and uses this branch only for other values.
            default: {
                Ha.a(target);
                break;
            }
            case 1: {
                Ha.c(target);
                break;
            }
            case 0: {
                Ha.b(target);
                break;
            }
        }
    }
}
