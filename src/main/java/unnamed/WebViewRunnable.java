/*
 * Runs one action on a zzclb target, chosen by the tag. Tags 0, 1, 4 and 6 destroy it, 2 pauses
 * it, 3 resumes it, 5 calls h0 with "onSdkImpression" and an empty ArrayMap, and any other tag
 * calls v.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclb;

public final class WebViewRunnable implements Runnable {
	public final int tag;

	public final zzclb target;


	public WebViewRunnable(zzclb webView, int i) {
		this.tag = i;
		this.target = webView;
	}


	@Override
	public final void run() {
		int i = this.tag;
		zzclb webView = this.target;
		switch (i) {
			case 0:
				webView.destroy();
				return;
			case 1:
				webView.destroy();
				return;
			case 2:
				webView.onPause();
				return;
			case 3:
				webView.onResume();
				return;
			case 4:
				webView.destroy();
				return;
			case 5:
				webView.h0("onSdkImpression", new ArrayMap(0));
				return;
			case 6:
				webView.destroy();
				return;
			default:
				webView.v();
				return;
		}
	}
}
