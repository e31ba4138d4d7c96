/*
 * Fixed-capacity stack of reusable objects. acquire pops the top item or returns null; release and
 * addIfAbsent push an object when there is room and drop it when the pool is full.
 */
package unnamed;

public class ObjectPool {

	public final Object[] items;
	public int size;

	public ObjectPool(final int n) {
		// Capacity must be positive; the no-argument constructor uses 256.
		if (n <= 0) {
			Checks.throwIllegalArgument("The max pool size must be > 0");
			throw null;
		}
		items = new Object[n];
	}

	public ObjectPool() {
		this(256);
	}

	public Object acquire() {
		if (size > 0) {
			--size;
			final Object[] objects = items;
			final Object p = objects[size];
			p.getClass();
			objects[size] = null;
			return p;
		}
		return null;
	}

	public void release(final Poolable p) {
		if (size < items.length) {
			items[size++] = p;
		}
	}

	public boolean addIfAbsent(final Object p) {
		p.getClass();
		// A linear identity scan over the filled slots; a duplicate is reported through Checks and
		// not added.
		for (int i = 0; i < size; ++i) {
			if (items[i] == p) {
				Checks.throwIllegalState("Already in the pool!");
				return false;
			}
		}
		if (size < items.length) {
			items[size++] = p;
			return true;
		}
		return false;
	}

}
