/*
 * Obtains the sun.misc.Unsafe instance by reflection. It scans the fields declared on Unsafe,
 * makes each accessible, and returns the first value that is an Unsafe, or null if none is. run
 * exposes the same lookup as a PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
	public static Unsafe getUnsafe() throws IllegalAccessException {
		final Field[] fields = Unsafe.class.getDeclaredFields();
		int count = fields.length;

		for (int index = 0; index < count; ++index) {
			final Field field = fields[index];
			field.setAccessible(true);
			final Object value = field.get((Object) null);
			final Class type = Unsafe.class;
			if (type.isInstance(value)) {
				final Class unsafeClass = Unsafe.class;
				return (Unsafe) unsafeClass.cast(value);
			}
		}
		return null;
	}

	@Override
	public final Object run() throws IllegalAccessException {
		return getUnsafe();
	}
}
