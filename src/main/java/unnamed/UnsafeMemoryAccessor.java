/*
 * Reads and writes primitives at raw offsets in a target object through Unsafe; floats and doubles
 * travel as their int and long bit patterns, while booleans and bytes go through UnsafeSupport
 * helpers chosen by the platform byte order flag.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * {@link MemoryAccessor} using Unsafe operations.
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor {

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        // Getters take offset then target, setters take target then offset.
        return UnsafeSupport.IS_BIG_ENDIAN
                ? UnsafeSupport.getBooleanBigEndian(offset, target)
                : UnsafeSupport.getBooleanLittleEndian(offset, target);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeSupport.IS_BIG_ENDIAN) {
            // True is stored as 1 and false as 0.
            UnsafeSupport.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeSupport.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // putFloat then getFloat at one offset returns the stored value, except that
        // floatToIntBits writes every NaN as the single canonical NaN pattern.
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        int bits = Float.floatToIntBits(value);
        unsafe.putInt(target, offset, bits);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        long bits = Double.doubleToLongBits(value);
        unsafe.putLong(target, offset, bits);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeSupport.IS_BIG_ENDIAN) {
            UnsafeSupport.putByteBigEndian(target, offset, value);
        } else {
            UnsafeSupport.putByteLittleEndian(target, offset, value);
        }
    }
}
