/*
 * Relays active and inactive transitions to one target. callbackType, fixed at construction,
 * decides how the target is handled. Type 0 marks a channel as in use or not in use through its
 * owner's in-use tracker. Type 1 calls methods on a g instance. Any other type switches a
 * ServiceHolder tracker's active flag.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;

public final class CallbackDispatcher extends BaseValue
{

    public final int callbackType;
    public final CallbackTarget target;

    public CallbackDispatcher(CallbackTarget callbacktarget, int i)
    {
        callbackType = i;
        target = callbacktarget;
        // The set is backed by an IdentityHashMap, so listeners are told apart by reference and
        // two equal but distinct listeners are both kept.
        listeners = Collections.newSetFromMap(new IdentityHashMap());
    }

    @Override
    public final void onActive()
    {
        int i = callbackType;
        CallbackTarget callbacktarget = target;
        // The target must be of the class that matches callbackType, otherwise the cast here
        // throws ClassCastException.
        switch (i)
        {
        case 0:
            {
                ChannelImpl channelimpl = (ChannelImpl)callbacktarget;
                ((TransportContext)channelimpl.owner.context).channel.inUseTracker.updateInUse(channelimpl, true);
                return;
            }
        case 1:
            ((io.grpc.internal.g)callbacktarget).F();
            return;
        default:
            ((ServiceHolder)callbacktarget).tracker.setActive(true);
            return;
        }
    }

    @Override
    public final void onInactive()
    {
        int i = callbackType;
        CallbackTarget callbacktarget = target;
        switch (i)
        {
        case 0:
            {
                ChannelImpl channelimpl = (ChannelImpl)callbacktarget;
                ((TransportContext)channelimpl.owner.context).channel.inUseTracker.updateInUse(channelimpl, false);
                return;
            }
        case 1:
            {
                io.grpc.internal.g g1 = (io.grpc.internal.g)callbacktarget;
                // For type 1, going inactive calls H only while R reads false, whereas going
                // active calls F with no condition.
                if (!g1.R.get())
                {
                    g1.H();
                }
                return;
            }
        default:
            ((ServiceHolder)callbacktarget).tracker.setActive(false);
            return;
        }
    }
}
