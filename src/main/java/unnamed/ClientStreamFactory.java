/*
 * Builds a ClientStream for each call on the owner's channel. It uses the call settings' executor
 * when one is set and the channel's own executor otherwise, and copies the channel's decompressor
 * registry onto the stream.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ClientStreamFactory extends CallFactory
{
	public final ChannelWrapper owner;

	public ClientStreamFactory(ChannelWrapper owner)
	{
		super(7);
		this.owner = owner;
	}

	@Override
	public final Dispatcher newStream(BillingConnection method, CallSettings callSettings) {
		io.grpc.internal.g channel = owner.channel;
		Executor callExecutor = callSettings.executor;
		Executor executor = callExecutor == null ? channel.s : callExecutor;
		ClientStream stream = new ClientStream(method, executor, callSettings, channel.m0, channel.U ? null : owner.channel.q.a.d, owner.channel.X);
		stream.decompressorRegistry = owner.channel.y;
		return stream;
	}
}
