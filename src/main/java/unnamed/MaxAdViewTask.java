/*
 * Holds an ad view, a callback and a mode, and when run hands the view and callback to one of two
 * static MaxAdViewImpl methods chosen by the mode.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewTask implements Runnable
{
    public final MaxAdViewImpl adView;
    public final com.applovin.impl.d3 callback;
    public final int mode;

    public MaxAdViewTask(MaxAdViewImpl view, com.applovin.impl.d3 callback, int mode)
    {
        this.mode = mode;
        adView = view;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        final int mode = this.mode;
        final com.applovin.impl.d3 callback = this.callback;
        final MaxAdViewImpl adView = this.adView;

        // Mode 0 selects c; every other value, negatives included, selects m.
        switch (mode)
        {
            case 0:
                MaxAdViewImpl.c(adView, callback);
                break;

            default:
                MaxAdViewImpl.m(adView, callback);
                break;
        }
    }
}
