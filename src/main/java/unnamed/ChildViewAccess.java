/*
 * Contract for reaching child views by index and mapping a view back to its position and index.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccess {
    View getChildAt(int i);

    int getCount();

    int getLastPosition();

    int getPosition(View view);

    int getViewIndex(View view);
}
