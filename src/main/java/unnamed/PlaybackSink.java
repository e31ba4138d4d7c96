/*
 * Receiver for start and stop, a Bundle header, per-frame and per-sample events, end and flush.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zziu;

public interface PlaybackSink
{
	void start();
	void stop();

	void onHeader(Bundle bundle);
	void onFrame(int op, zziu format, long time, int flags);
	void onSample(int op, int count, long sampleSize, int flags);

	void onEnd();
	void onFlush();
}
