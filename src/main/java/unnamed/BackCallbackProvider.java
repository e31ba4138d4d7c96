/*
 * Wraps each given listener, together with this provider, in a new BackCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackProvider extends BackCallbackFactory
{
	@Override
	public final OnBackInvokedCallback createBackCallback(Listener callback)
	{
		return new BackCallbackAdapter(this, callback);
	}
}
