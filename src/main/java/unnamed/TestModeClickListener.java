/*
 * A single click listener class that serves several views, where the actionId given at
 * construction selects which static method of a is called. Each call receives the stored
 * testModeActivity and the clicked view. Ids 0, 1 and 2 map to d, c and b, and every other id
 * falls to a.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.a;

public final class TestModeClickListener
    implements View.OnClickListener
{
    public final int actionId;
    public final a testModeActivity;

    public TestModeClickListener(final a testModeActivity, final int actionId) {
        this.actionId = actionId;
        this.testModeActivity = testModeActivity;
    }

    @Override
    public final void onClick(final View view) {
        final a testModeActivity = this.testModeActivity;
        switch (this.actionId) {
            case 0:
                a.d(testModeActivity, view);
                return;
            case 1:
                a.c(testModeActivity, view);
                return;
            case 2:
                a.b(testModeActivity, view);
                return;
            default:
                a.a(testModeActivity, view);
                return;
        }
    }
}
