/*
 * Behaviour depends on kind, but every case shares two fields: bits, a long, and delegate, an
 * untyped object. For kind 2 the object is a growable bit list: each node keeps 64 bits in bits
 * and links the next node through delegate, so an index at or above 64 is handled by the child as
 * index - 64. For kind 4 it forwards reads to a wrapped ExtractorInput and reports positions less
 * the offset kept in bits. Other methods read delegate as a TrackProvider, an exception, a guarded
 * stream or a store, so each must be called only on an object built with that delegate type, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzbic;
import com.google.android.gms.internal.ads.zzejp;
import com.google.android.gms.internal.ads.zzejw;
import com.google.android.gms.internal.ads.zzfos;
import com.google.android.gms.internal.ads.zziej;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class ChainedBitSet implements ExtractorInput, TrackProvider, zzfos, OnFailureListener {

    /**
     * Holds a 64-bit word for kind 2, a deadline for rethrowAfterDelay, a position offset for kind
     * 4, or a value compared or written by runIfOpen and onFailure.
     */
    public long bits;
    public final int kind;
    /**
     * Holds the next node for kind 2, the wrapped input or provider, a pending exception, or a
     * list for kind 6, depending on which constructor and methods are used.
     */
    public Object delegate;

    public ChainedBitSet(int kind) {
        this.kind = kind;
        // Kind 3 leaves both fields at their defaults and kind 6 starts with an empty list; other
        // kinds set bits to zero, which gives ensureChild an empty node.
        switch (kind) {
            case 3:
                return;
            case 6:
                delegate = new ArrayList<>();
                return;
            default:
                bits = 0L;
                return;
        }
    }

    /**
     * Holds the first exception for 100 ms of elapsed realtime, then throws it with the latest one
     * attached as suppressed. Example: a call at 1000 stores e1 with deadline 1100; a call at 1050
     * with e2 returns quietly and e2 is not kept; a call at 1120 with e3 throws e1 with e3
     * suppressed and clears delegate, so the next call starts a new window.
     */
    public void rethrowAfterDelay(Exception source) {
        long now = SystemClock.elapsedRealtime();
        if (((Exception) delegate) == null) {
            delegate = source;
            bits = now + 100L;
        }
        if (now >= bits) {
            Exception local = ((Exception) delegate);
            delegate = null;
            // Skips addSuppressed when the same exception arrives again, since an exception cannot
            // suppress itself.
            if (local != source) {
                local.addSuppressed(source);
            }
            throw sneakyThrow(local);
        }
    }

    /**
     * When ((zzejp) delegate).a.f() is false, builds a zzbic.zzaf.zza message carrying bits,
     * serializes it, adds one to the total_requests row of offline_signal_statistics, and passes
     * bits and the bytes to zzejw.b on the same database; returns null in every case.
     */
    @Override
    public Object a_4(Object database) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        if (!((zzejp) delegate).a.f()) {
            long signalName = bits;
            zziej builder = zzbic.zzaf.zza.U();
            builder.k();
            ((zzbic.zzaf.zza) builder.b).Q(signalName);
            byte[] b = ((zzbic.zzaf.zza) builder.l()).i();
            String signal = "total_requests";
            sqLiteDatabase.execSQL(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '" + signal + "'");
            zzejw.b(sqLiteDatabase, signalName, b);
        }
        return null;
    }

    @Override
    public boolean tryReadFully(byte[] bytes, int offset, int length, boolean allowEof) {
        return ((ExtractorInput) delegate).tryReadFully(bytes, offset, length, allowEof);
    }

    @Override
    public boolean tryPeekFully(byte[] bytes, int offset, int length, boolean allowEof) {
        return ((ExtractorInput) delegate).tryPeekFully(bytes, offset, length, allowEof);
    }

    @Override
    public long getPeekPosition() {
        // Positions and length are reported relative to the offset in bits: with bits 100 and an
        // underlying position of 150, this returns 50.
        return ((ExtractorInput) delegate).getPeekPosition() - bits;
    }

    @Override
    public void skipFully(int length) {
        ((ExtractorInput) delegate).skipFully(length);
    }

    @Override
    public int skip(int length) {
        return ((ExtractorInput) delegate).skip(length);
    }

    @Override
    public long getLength() {
        return ((ExtractorInput) delegate).getLength() - bits;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) delegate).getPosition() - bits;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        return ((ExtractorInput) delegate).peek(target, offset, length);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) delegate).resetPeekPosition();
    }

    @Override
    public void advancePeekPosition(int length) {
        ((ExtractorInput) delegate).advancePeekPosition(length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        ((ExtractorInput) delegate).peekFully(target, offset, length);
    }

    /**
     * An index past this word goes to the child less 64; with no child the bit is already clear,
     * so unlike setBit no node is created.
     */
    public void clearBit(int index) {
        if (index >= 64) {
            ChainedBitSet rest = (ChainedBitSet) delegate;
            if (rest != null) {
                rest.clearBit(index - 64);
            }
            return;
        }
        long mask = 1L << index;
        bits &= ~mask;
    }

    @Override
    public void onFailure(Exception exception) {
        zzgq store = (zzgq) delegate;
        long value = bits;
        store.c.set(value);
    }

    /**
     * Counts set bits at indices below index across the chain. Below 64 only this word's low bits
     * count; from 64 on, all bits of this word are added to the child's count for index - 64.
     * Example: index 70, three bits set here, child bits 0 and 7 set: the child counts 1 below 6,
     * for a total of 4. With no child, any index of 64 or more counts the whole word.
     */
    public int countBitsBelow(int index) {
        ChainedBitSet rest = (ChainedBitSet) delegate;
        if (rest == null) {
            long thisWord = this.bits;
            if (index >= 64) {
                return Long.bitCount(thisWord);
            }
            long mask = (1L << index) - 1;
            return Long.bitCount(thisWord & mask);
        } else if (index < 64) {
            long mask = (1L << index) - 1;
            return Long.bitCount(this.bits & mask);
        } else {
            int count = rest.countBitsBelow(index - 64);
            return count + Long.bitCount(this.bits);
        }
    }

    /**
     * New nodes are kind 2 with an empty word and no child; getBit, setBit, insertBit and
     * removeBit call this for high indices, so even reads and removals lengthen the chain.
     */
    public void ensureChild() {
        if (((ChainedBitSet) delegate) == null) {
            delegate = new ChainedBitSet(2);
        }
    }

    @Override
    public void endTracks() {
        ((TrackProvider) delegate).endTracks();
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        return ((ExtractorInput) delegate).read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        ((ExtractorInput) delegate).readFully(target, offset, length);
    }

    public boolean getBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((ChainedBitSet) delegate).getBit(index - 64);
        }
        long mask = 1L << index;
        return (bits & mask) != 0;
    }

    /**
     * Shifts every bit at index and above up by one and puts value at index. Example: bits 0b1011,
     * insertBit(1, false): before 0b1, after 0b1010, shifted 0b10100, combined 0b10101, and bit 1
     * stays clear.
     */
    public void insertBit(int index, boolean value) {
        if (index >= 64) {
            ensureChild();
            ((ChainedBitSet) delegate).insertBit(index - 64, value);
            return;
        }

        // The left shift pushes bit 63 out of the word, so it is saved first and carried into the
        // child's bit 0.
        boolean lastBit = (bits & 0x8000000000000000L) != 0;
        long mask = (1L << index) - 1;
        long before = bits & mask;
        long after = bits & ~mask;
        bits = (after << 1) | before;

        if (value) {
            setBit(index);
        } else {
            clearBit(index);
        }

        // Carries into the child when the lost bit was set or a child already exists, so every
        // later node shifts too and no bit is dropped; a clear carry with no child creates no
        // node.
        if (lastBit || ((ChainedBitSet) delegate) != null) {
            ensureChild();
            ((ChainedBitSet) delegate).insertBit(0, lastBit);
        }
    }

    @Override
    public String toString() {
        // Kind 2 prints child nodes first, so higher indices are on the left, with xx between
        // words; Long.toBinaryString drops leading zeros, so a word may print shorter than 64
        // characters.
        switch (kind) {
            case 2: {
                ChainedBitSet rest = (ChainedBitSet) delegate;
                if (rest == null) {
                    return Long.toBinaryString(bits);
                }
                return (((ChainedBitSet) delegate).toString() + "xx") + Long.toBinaryString(bits);
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Removes the bit at index, returns its old value and shifts every higher bit down by one,
     * pulling the child's bit 0 into bit 63 and cascading down the chain. Example: bits 0b10110,
     * removeBit(1) returns true, clears to 0b10100, keeps a low part of 0 and rotates the rest to
     * 0b1010.
     */
    public boolean removeBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((ChainedBitSet) delegate).removeBit(index - 64);
        }

        long mask = 1L << index;
        boolean value = (bits & mask) != 0;
        bits &= ~mask;

        // The part that is rotated has bit index and everything below it clear, so rotating right
        // by one brings a zero into bit 63, leaving room for the child's bit.
        long mask2 = mask - 1;

        // shift the bits above the index down by one
        bits = (bits & mask2) | Long.rotateRight(~mask2 & bits, 1);

        // Child nodes are kept even when they become empty, and clearAll likewise zeroes words
        // without dropping any node.
        if (((ChainedBitSet) delegate) != null) {
            if (((ChainedBitSet) delegate).getBit(0)) {
                setBit(63);
            }
            ((ChainedBitSet) delegate).removeBit(0);
        }

        return value;
    }

    public void clearAll() {
        bits = 0L;
        ChainedBitSet rest = (ChainedBitSet) delegate;
        if (rest != null) {
            rest.clearAll();
        }
    }

    @Override
    public TrackOutput track(int sequence, int sampleRates) {
        return ((TrackProvider) delegate).track(sequence, sampleRates);
    }

    @Override
    public void seekMap(SeekMap output) {
        ((TrackProvider) delegate).seekMap(new OffsetSeekMap(this, output, output));
    }

    /**
     * Verifies the stream's guard first, then runs the runnable only while the stream's generation
     * still equals the value kept in bits; on a mismatch the callback is logged and not run.
     */
    public void runIfOpen(Runnable runnable) {
        GuardedStream stream = (GuardedStream) delegate;
        stream.guard.verify();
        if (stream.generation == bits) {
            runnable.run();
        } else {
            ObjectUtils.debug(stream.getClass().getSimpleName(), "stream callback skipped by CloseGuardedRunner.");
        }
    }

    public void setBit(int index) {
        if (index >= 64) {
            ensureChild();
            ((ChainedBitSet) delegate).setBit(index - 64);
            return;
        }
        long mask = 1L << index;
        bits |= mask;
    }

    public ChainedBitSet(DefaultClock clock) {
        kind = 9;
        // A null clock is rejected before it is stored.
        Preconditions.checkNotNull(clock);
        delegate = clock;
    }

    public ChainedBitSet(ExtractorInput input, long peekPosition) {
        kind = 4;
        delegate = input;
        // Fails unless the input has already reached peekPosition, so the relative positions
        // reported start at zero or above.
        Checks.checkArgument(input.getPosition() >= peekPosition);
        bits = peekPosition;
    }

    public ChainedBitSet(long j, TrackProvider trackProvider) {
        kind = 5;
        bits = j;
        delegate = trackProvider;
    }

    /**
     * Sets both fields directly, with no check that delegate suits kind.
     */
    public ChainedBitSet(int kind, long bits, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.bits = bits;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchanged; T is
        // inferred as an unchecked type at call sites, and the RuntimeException return type lets
        // callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
