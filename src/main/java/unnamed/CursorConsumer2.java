package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Consumer of a single row of a cursor iteration.
 */
public final class CursorConsumer2 implements Consumer2
{
	/**
	 * An int to identify the call type.
	 */
	public final int kind;

	/**
	 * The first object, its instance depends on the type of call.
	 */
	public final Object source;

	/**
	 * The second object, its instance depends on the type of call.
	 */
	public final Cloneable seen;

	/**
	 * The third object, its instance depends on the type of call.
	 */
	public final Object output;

	/**
	 * Creates a new consumer.
	 *
	 * @param source  The 1st object, its instance depends on the type of call.
	 * @param seen    The 2nd object, its instance depends on the type of call.
	 * @param output  The 3rd object, its instance depends on the type of call.
	 * @param kind    An int to identify the call.
	 */
	public CursorConsumer2(Object source, Cloneable seen, Object output, int kind)
	{
		this.kind = kind;
		this.source = source;
		this.seen = seen;
		this.output = output;
	}

	@Override
	public final void accept(Object row)
	{
		switch (kind)
		{
			case 0:
			{
				CursorMapper mapper = (CursorMapper)source;
				HashSet<Integer> targetsSeen = (HashSet<Integer>)seen;
				ArrayList docs = (ArrayList)output;
				Cursor cursor = (Cursor)row;
				int targetId = cursor.getInt(0);

				if (!targetsSeen.contains(targetId))
				{
					targetsSeen.add(targetId);
					docs.add(mapper.decode(cursor.getBlob(1), targetId));
				}

				break;
			}

			default:
			{
				TargetStore store = (TargetStore)source;
				SparseArray targetQueries = (SparseArray)seen;
				int[] deleted = (int[])output;
				Cursor cursor = (Cursor)row;
				int targetId = cursor.getInt(0);
				Object targetQuery = targetQueries.get(targetId);
				if (targetQuery == null)
				{
					SqlExecutor db = store.db;
					db.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
					db.execute("DELETE FROM targets WHERE target_id = ?", targetId);
					--store.targetCount;
					++deleted[0];
				}

				break;
			}
		}
	}

}
