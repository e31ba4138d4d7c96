/*
 * Runnable that passes its stored target to a static method of e: type 0 calls e.b, any other type
 * calls e.c.
 */
package unnamed;

import com.applovin.impl.sdk.e;

public final class ActionRunnable3 implements Runnable {
	
	public final int type;
	public final e target;

	public ActionRunnable3(e target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch(type) {
			case 0:
				e.b(target);
				break;
			default:
				e.c(target);
				break;
		}
	}

}
