/*
 * Walks a chunk offset table alongside a table of chunk runs, one chunk per advance. There are two
 * constructor and advance pairs, one for zzeu tables and one for sa2 tables. Each constructor
 * calls F(12) on both tables, reads their entry counts, checks that the first run starts at chunk
 * 1, and sets sampleIndex to -1. Each advance reads the next offset as 32 or 64 bits. On reaching
 * nextChunkBoundary, it loads that run's count into chunkSampleIndex, skips four bytes and reads
 * the following run's start.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzage;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeu;

public final class SampleTableIterator {

    public final int sampleCount;
    public final Object sampleSizeTable;
    public final Object chunkOffsetTable;
    /**
     * Whether {@link #currentSampleOffset} should be derived from 32 or 64 bit chunk offsets.
     */
    public final boolean useLongOffsets;
    public int remainingChunks;
    public int sampleIndex;
    public long currentSampleOffset;
    /**
     * Starts at 0, so the first advance loads the first run; becomes -1 once no runs remain, a
     * value sampleIndex never reaches.
     */
    public int nextChunkBoundary;
    public int chunkSampleIndex;

    public SampleTableIterator(
            zzeu sampleSizeTable,
            zzeu chunkOffsetTable,
            boolean useLongOffsets)
            throws zzat {
        this.sampleSizeTable = sampleSizeTable;
        this.chunkOffsetTable = chunkOffsetTable;
        this.useLongOffsets = useLongOffsets;
        chunkOffsetTable.F(12);
        this.sampleCount = chunkOffsetTable.h();
        sampleSizeTable.F(12);
        this.remainingChunks = sampleSizeTable.h();
        // Consumes the first run's start and requires it to be 1; later starts are read ahead by
        // the advance methods.
        zzage.a("first_chunk must be 1", sampleSizeTable.b() == 1);
        this.sampleIndex = -1;
    }

    public boolean advanceSampleLegacy() {
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        // With sampleCount 3, calls return true for indices 0, 1 and 2 and false on the fourth.
        if (i == sampleCount) {
            return false;
        }

        zzeu chunkOffsetsBox = (zzeu) chunkOffsetTable;
        currentSampleOffset = useLongOffsets ? chunkOffsetsBox.j() : chunkOffsetsBox.Q();

        // Example: runs starting at chunks 1 and 3. Index 0 loads run one, drops remainingChunks
        // from 2 to 1 and sets the boundary to 2. Index 2 loads run two and sets it to -1.
        if (sampleIndex == nextChunkBoundary) {
            zzeu frameSizeTable = (zzeu) sampleSizeTable;
            chunkSampleIndex = frameSizeTable.h();
            frameSizeTable.H(4);
            remainingChunks--;
            // Stored starts are 1-based, hence the -1: a run starting at chunk 3 takes effect at
            // index 2.
            nextChunkBoundary = remainingChunks > 0 ? frameSizeTable.h() - 1 : -1;
        }
        return true;
    }

    /**
     * Same steps as advanceSampleLegacy but on sa2 tables, so it needs an object built with the
     * sa2 constructor or the casts throw ClassCastException.
     */
    public boolean advanceSample() {
        sa2 frameSizeTable = (sa2) sampleSizeTable;
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        if (i == sampleCount) {
            return false;
        }

        sa2 chunkOffsetsAtom = (sa2) chunkOffsetTable;
        currentSampleOffset = useLongOffsets ? chunkOffsetsAtom.y() : chunkOffsetsAtom.v();

        if (sampleIndex == nextChunkBoundary) {
            chunkSampleIndex = frameSizeTable.x();
            frameSizeTable.G(4);
            remainingChunks--;
            nextChunkBoundary = remainingChunks > 0 ? frameSizeTable.x() - 1 : -1;
        }
        return true;
    }


    /**
     * sa2 counterpart of the zzeu constructor, using k44.f for the first-chunk check.
     */
    public SampleTableIterator(
            sa2 sampleSizeTable,
            sa2 chunkOffsetTable,
            boolean useLongOffsets)
            throws ParserException {
        this.sampleSizeTable = sampleSizeTable;
        this.chunkOffsetTable = chunkOffsetTable;
        this.useLongOffsets = useLongOffsets;
        chunkOffsetTable.F(12);
        this.sampleCount = chunkOffsetTable.x();
        sampleSizeTable.F(12);
        this.remainingChunks = sampleSizeTable.x();
        k44.f(
                "first_chunk must be 1", sampleSizeTable.g() == 1);
        this.sampleIndex = -1;
    }
}
