/*
 * A Runnable whose kind picks one of several channel steps on a shared ChannelProvider and
 * ReceiverHost. Some steps run directly, and others post a new ChannelTask of another kind to the
 * provider's queue, so the follow-up runs later on that queue instead of inline.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;

public final class ChannelTask implements Runnable {

  @Override
  public final void run() {
    switch (this.kind) {
        case 0: {
            this.provider.onChannelStateChange(this.call);
                break;
        }
        case 1: {
            ObjectUtils.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
            // Cancelling and nulling the timer before posting the reset keeps the provider from
            // holding a timer that already fired; the posted kind 4 falls into the default branch.
            if ((ScheduledTask) this.provider.connectivityAttemptTimer != null) {
                ObjectUtils.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                ((ScheduledTask) this.provider.connectivityAttemptTimer).cancel();
                this.provider.connectivityAttemptTimer = null;
            }
            ((TaskQueue) this.provider.queue).enqueue(new ChannelTask(this.provider, this.call, 4));
                break;
        }
        // Kind 2 only hops onto the provider's queue, and the state-change callback then runs
        // there as kind 3.
        case 2: {
            ((TaskQueue) this.provider.queue).enqueue(new ChannelTask(this.provider, this.call, 3));
                break;
        }
        case 3: {
            this.provider.onChannelStateChange(this.call);
                break;
        }
        default: {
            // Kind 4 and any other unlisted kind land here: the old call is shut down first, then
            // a replacement channel task starts on the background executor and is stored in the
            // provider.
            this.call.shutdown();
            this.provider.channelTask = Tasks.call(AppExecutors.background, new IndexedCallable(3, this.provider));
        }
    }
  }
  
    public ChannelTask(ChannelProvider provider, ReceiverHost call, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.call = call;
    }



  public final int kind;
  public final ChannelProvider provider;
  public final ReceiverHost call;
}
