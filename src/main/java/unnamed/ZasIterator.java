/*
 * Adapts a delegate iterator: each element is cast to String and wrapped in a new zzas, and
 * hasNext forwards unchanged.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class ZasIterator implements Iterator
{
	public final Iterator delegate;

	public ZasIterator(Iterator iterator)
	{
		this.delegate = iterator;
	}

	@Override
	public final boolean hasNext()
	{
		return delegate.hasNext();
	}

	@Override
	public final Object next()
	{
		// A non-String element makes the cast throw ClassCastException.
		return new zzas((String) delegate.next());
	}
}
