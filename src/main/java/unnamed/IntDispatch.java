/*
 * Applies argument to the target's value: operation 0 calls applyPrimary, and every other code
 * calls applySecondary.
 */
package unnamed;

public final class IntDispatch implements StateOperation
{
	public final int argument;
	public final int operation;

	public IntDispatch(int argument, int operation)
	{
		this.operation = operation;
		this.argument = argument;
	}

	@Override
	public final void apply(OperationTarget target) {
		switch (operation)
		{
			case 0:
				target.value.applyPrimary(argument);
				return;
			default:
				target.value.applySecondary(argument);
				return;
		}
	}
}
