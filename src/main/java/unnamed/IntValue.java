/*
 * Immutable int wrapper whose equality, hash and text form depend only on value.
 */
package unnamed;

public final class IntValue extends BundleUtils
{
	public final int value;

	public IntValue(int value)
	{
		super(0);

		this.value = value;
	}

	@Override
	public final boolean equals(Object obj)
	{
		// Only another IntValue holding the same value is equal.
		if (obj instanceof IntValue)
		{
			IntValue intValue = (IntValue) obj;

			if (value == intValue.value)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		int fieldValue = value;
		int hash = 0;

		// Starting from 0, the hash equals value: 5 hashes to 5.
		hash *= 37;
		hash += fieldValue;

		return hash;
	}

	@Override
	public final String toString()
	{
		Integer boxed = value;
		Object[] values = new Object[1];
		int i = 0;
		values[0] = boxed;
		String[] names;

		if ("a".length() == 0)
		{
			names = new String[0];
		}
		else
		{
			// The names list is the single entry "a", so the loop appends "a=" and the value, e.g.
			// "a=7", after the prefix TextHelper.appendClassName writes with "[", and then "]".
			names = "a".split(";");
		}

		Class<IntValue> type = IntValue.class;
		StringBuilder builder = new StringBuilder();
		TextHelper.appendClassName(type, builder, "[");

		for (; i < names.length; i++)
		{
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);

			if (i != names.length - 1)
			{
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}
}
