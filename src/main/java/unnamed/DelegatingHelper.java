/*
 * Forwards each ChannelHelper operation shown here to the helper returned by getDelegate(), so a
 * subclass only has to supply that delegate. updateBalancingState and createSubchannel stay
 * overridable, so a subclass can intercept them and still forward afterwards. The accessors,
 * refreshNameResolution and toString are final and always pass straight through.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingHelper extends ChannelHelper {
    @Override // unnamed.ChannelHelper
    public void updateBalancingState(ConnectivityState connectivityState, StatePicker picker) {
        getDelegate().updateBalancingState(connectivityState, picker);
    }

    @Override // unnamed.ChannelHelper
    public ChannelHandle createSubchannel(ChannelArgs args) {
        return getDelegate().createSubchannel(args);
    }

    @Override // unnamed.ChannelHelper
    public final StringUtil getStringUtil() {
        return getDelegate().getStringUtil();
    }

    @Override // unnamed.ChannelHelper
    public final ScheduledExecutorService getScheduledExecutorService() {
        return getDelegate().getScheduledExecutorService();
    }

    @Override // unnamed.ChannelHelper
    public final TaskContext getTaskContext() {
        return getDelegate().getTaskContext();
    }

    @Override // unnamed.ChannelHelper
    public final void refreshNameResolution() {
        getDelegate().refreshNameResolution();
    }

    /**
     * Each forwarding method calls this again, so whatever it returns at that moment receives the
     * call.
     */
    public abstract ChannelHelper getDelegate();

    @Override // unnamed.ChannelHelper
    public final String toString() {
        // The text names this helper and adds the delegate under the label "delegate".
        CloseCallback helper = ToStringHelpers.forObject(this);
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }
}
