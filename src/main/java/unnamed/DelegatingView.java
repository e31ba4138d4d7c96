package unnamed;

import android.content.Context;

/**
 * {@link BaseView} that also forwards its state to its delegate.
 */

public final class DelegatingView extends BaseView {
	public DelegatingView(Context context, ViewConfig config, ViewCallback callback) {
		super(context, config, callback);
	}

	@Override
	public void applyState(boolean state) {
		super.applyState(state);
		this.delegate.setState(state);
	}
}
