/*
 * MemoryAccessor over sun.misc.Unsafe. Byte and boolean access go through UnsafeMemory's fast or
 * slow helpers, picked by the static fastAccess flag on each call, and booleans are written as
 * byte 1 or 0. Floats and doubles are stored as their int or long bit patterns through Unsafe.
 * Getters take (offset, target), while setters take (target, offset).
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends MemoryAccessor {
    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeMemory.fastAccess) {
            UnsafeMemory.putByteFast(target, offset, value);
        } else {
            UnsafeMemory.putByteSlow(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeMemory.fastAccess) {
            return UnsafeMemory.getBooleanFast(offset, target);
        }
        return UnsafeMemory.getBooleanSlow(offset, target);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeMemory.fastAccess) {
            UnsafeMemory.putByteFast(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeMemory.putByteSlow(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // Float.floatToIntBits turns every NaN into one canonical pattern, so a NaN written here
        // may read back with different bits; putDouble behaves the same way with doubleToLongBits.
        this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }
}
