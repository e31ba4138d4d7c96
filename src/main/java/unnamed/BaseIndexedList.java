/*
 * List base whose remove(int) and size() are final and forward to abstract removeAt and
 * computeSize, which subclasses implement.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class BaseIndexedList extends AbstractList implements List, ChannelSyncListener
{
	public BaseIndexedList()
	{
	}

	@Override
	public final Object remove(int index)
	{
		return removeAt(index);
	}

	public abstract Object removeAt(int index);

	@Override
	public final int size()
	{
		return computeSize();
	}

	public abstract int computeSize();

	public BaseIndexedList(int ignored)
	{
	}
}
