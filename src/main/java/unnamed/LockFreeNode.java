/*
 * Base node of a lock-free doubly linked list whose next and prev links are volatile fields read
 * and swapped through Unsafe at offsets resolved once in the static block. The next link holds
 * null while open, a node once one is appended with tryAddNext, or BaseInsertAdapter.CLOSED after
 * tryCloseNext, and getNextNode reports that marker as null. Subclasses decide removal through
 * isRemoved. removeFromList then splices around removed neighbours by compare-and-swap, retrying
 * whenever a neighbour changes during the splice.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LockFreeNode
{
	public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
		AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");

	public static final long NEXT_OFFSET;
	private volatile Object _next$volatile; // next node or closed marker

	public static final AtomicReferenceFieldUpdater PREV_UPDATER =
		AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev$volatile");

	public static final long PREV_OFFSET;
	private volatile Object _prev$volatile; // LockFreeNode

	/**
	 * Any failure to resolve either field offset escapes unchanged through rethrow, so class
	 * initialisation fails instead of leaving the offsets unset.
	 */
	static
	{
		Unsafe unsafe = UnsafeHolder.UNSAFE;

		try
		{
			NEXT_OFFSET =
				unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));

			PREV_OFFSET =
				unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	/**
	 * prev starts at the given node, and next starts null, which means the node is open for
	 * tryAddNext or tryCloseNext.
	 */
	public LockFreeNode(LockFreeNodeValue topNode)
	{
		_prev$volatile = topNode;
	}

	public final LockFreeNode getPrevNode()
	{
		PREV_UPDATER.getClass();
		return (LockFreeNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
	}

	public final LockFreeNode getNextNode()
	{
		Object next = getNextRaw();

		if (next == BaseInsertAdapter.CLOSED)
		{
			next = null; // closed, no next
		}

		return (LockFreeNode)next;
	}

	public final void clearPrev()
	{
		PREV_UPDATER.getClass();
		UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
	}

	public final Object getNextRaw()
	{
		NEXT_UPDATER.getClass();
		return UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
	}

	/**
	 * Succeeds only while next is still null. Once next holds a node or the closed marker the add
	 * returns false, so nothing can be appended after a closed node.
	 */
	public final boolean tryAddNext(LockFreeNodeValue addedNode)
	{
		while (true)
		{
			NEXT_UPDATER.getClass();
			Unsafe unsafe = UnsafeHolder.UNSAFE;
			long offset = NEXT_OFFSET;

			if (unsafe.compareAndSwapObject(this, offset, null, addedNode))
			{
				return true;
			}
			else
			{
				if (unsafe.getObjectVolatile(this, offset) != null)
				{
					return false;
				}
			}
		}
	}

	public abstract boolean isRemoved();

	/**
	 * Walks prev links starting from this node's prev, returning the first node whose isRemoved is
	 * false, or null when a null prev ends the chain.
	 */
	public final LockFreeNode findNextAlive()
	{
		LockFreeNode node = getPrevNode();

		if (node == null)
		{
			return null;
		}

		while (true)
		{
			if (!node.isRemoved())
			{
				return node;
			}

			PREV_UPDATER.getClass();
			node = (LockFreeNode)UnsafeHolder.UNSAFE.getObjectVolatile(node, PREV_OFFSET);

			if (node == null)
			{
				return null;
			}
		}
	}

	/**
	 * A node whose next is null or closed has no successor to relink, so nothing is done for it.
	 */
	public final void removeFromList()
	{
		if (getNextNode() == null)
		{
			return;
		}

		retry:
		while (true)
		{
			// search for the first not deleted node before this one
			LockFreeNode prevAlive = findNextAlive();

			// search for the first not deleted node after this one, or the last one
			LockFreeNode deleted = getNextNode();

			while (true)
			{
				// Skips removed successors but stops on a removed node that has no next, so the
				// walk never yields null.
				if (deleted.isRemoved())
				{
					LockFreeNode next = deleted.getNextNode();

					if (next != null)
					{
						deleted = next;
						continue;
					}
				}

				while (true)
				{
					PREV_UPDATER.getClass();
					Unsafe unsafe = UnsafeHolder.UNSAFE;
					long prevOffset = PREV_OFFSET;
					Object prevDeleted = unsafe.getObjectVolatile(deleted, prevOffset);

					// a cleared prev link stays cleared
					LockFreeNode newPrev = prevDeleted == null ? null : prevAlive;

					do
					{
						unsafe = UnsafeHolder.UNSAFE;

						// Points the successor's prev at prevAlive. If another thread changed that
						// prev first, the inner loop re-reads it and swaps against the new value.
						if (unsafe.compareAndSwapObject(deleted, PREV_OFFSET, prevDeleted, newPrev))
						{
							if (prevAlive != null)
							{
								NEXT_UPDATER.getClass();
								// Plain volatile write, not a swap; the isRemoved checks below
								// catch a concurrent removal and start over.
								unsafe.putObjectVolatile(prevAlive, NEXT_OFFSET, deleted);
							}

							// start over if a neighbour got removed meanwhile
							if (deleted.isRemoved() && deleted.getNextNode() != null || prevAlive != null && prevAlive.isRemoved())
							{
								continue retry;
							}

							return;
						}
					}
					while (unsafe.getObjectVolatile(deleted, prevOffset) == prevDeleted);
				}
			}
		}
	}

	/**
	 * Closes only an open link: returns true after swapping null for CLOSED, and false as soon as
	 * next holds anything else.
	 */
	public final boolean tryCloseNext()
	{
		Logger2 empty = BaseInsertAdapter.CLOSED;
		Unsafe unsafe;
		long offset;

		do
		{
			NEXT_UPDATER.getClass();
			unsafe = UnsafeHolder.UNSAFE;
			offset = NEXT_OFFSET;

			if (unsafe.compareAndSwapObject(this, offset, null, empty))
			{
				return true;
			}
		}
		while (unsafe.getObjectVolatile(this, offset) == null);

		return false;
	}

	/**
	 * Throws the given throwable as is. The unchecked cast to T lets a checked exception escape
	 * without being declared or wrapped, and the return type only lets callers write throw
	 * rethrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
