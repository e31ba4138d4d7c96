/*
 * Switches the navigation bar look: turning on clears translucent navigation, lets the window draw
 * system bar backgrounds and sets the light navigation bar flag; turning off only clears that
 * light flag and leaves the window flags as they are.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersiveWindowController extends SystemBarController
{
	public ImmersiveWindowController(Window window, MultiTypeHolder holder)
	{
		super(window, holder);
	}

	@Override
	public final void setImmersive(boolean on)
	{
		if (on)
		{
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
		else
		{
			clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
	}
}
