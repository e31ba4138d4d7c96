/*
 * A delayed task that, when run, passes its stored message to the target's resume. Its string form
 * appends the target to the base description.
 */
package unnamed;

public final class DispatchRunnable2 extends DelayedTask
{
	public final EventLoop message;
	public final ResumableTarget target;

	public DispatchRunnable2(EventLoop message, long time, ResumableTarget target) {
		super(time);
		this.message = message;
		this.target = target;
	}

	@Override
	public final void run() {
		target.resume(message);
	}

	@Override
	public final String toString()
	{
		return super.toString() + target;
	}
}
