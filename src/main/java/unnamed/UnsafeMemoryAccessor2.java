/*
 * Reads and writes primitives at raw offsets inside objects through sun.misc.Unsafe. Doubles and
 * floats travel as their long and int bit patterns. Double.doubleToLongBits turns every NaN into
 * one canonical pattern. Booleans and bytes go through MemoryUtil helpers chosen by IS_BIG_ENDIAN.
 * Getters take the offset before the target, while putters take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryUtil.IS_BIG_ENDIAN) {
            // true is written as byte 1 and false as byte 0.
            MemoryUtil.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            MemoryUtil.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryUtil.IS_BIG_ENDIAN) {
            MemoryUtil.putByteBigEndian(target, offset, value);
        } else {
            MemoryUtil.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (MemoryUtil.IS_BIG_ENDIAN) {
            return MemoryUtil.getBooleanBigEndian(offset, target);
        }
        return MemoryUtil.getBooleanLittleEndian(offset, target);
    }
}
