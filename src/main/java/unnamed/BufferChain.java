/*
 * Joins ByteBuf segments into one readable sequence and keeps the total unread byte count in
 * readableBytes. Reads work on the head segment of the deque through a reader object (the static
 * READ_*, SKIP and WRITE_TO fields) and drop each segment once it is drained. After flush() sets
 * marked, drained segments are parked in consumedSegments instead of being closed, so reset() can
 * put them back at the front. The next flush() closes that parked set. split() detaches a prefix
 * as a single segment or as a new chain.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;

public final class BufferChain extends ByteBuf {

    public static final DefaultFactory READ_ONE = new DefaultFactory(4);

    public static final ExecutorProvider SKIP = new ExecutorProvider(5);

    public static final ArrayFactory READ_ARRAY = new ArrayFactory(5);

    public static final DefaultFactory READ_BUFFER = new DefaultFactory(5);

    public static final ExecutorProvider WRITE_TO = new ExecutorProvider(6);

    /**
     * Unread segments in order; every read and split works only on the head.
     */
    public final ArrayDeque<ByteBuf> segments;

    /**
     * Created lazily by the first flush(). reset() polls it without a null check and relies on
     * marked, which only flush() sets after creating this deque.
     */
    public ArrayDeque<ByteBuf> consumedSegments;

    public boolean marked;

    /**
     * Sum of the segments' remaining bytes. split() and reads lower it; append() and reset() raise
     * it.
     */
    public int readableBytes;

    public BufferChain() {
        new ArrayDeque<>(2);
        this.segments = new ArrayDeque<>();
    }

    public BufferChain(int capacity) {
        new ArrayDeque<>(2);
        this.segments = new ArrayDeque<>(capacity);
    }

    /**
     * Closes unread and parked segments alike. A failing close stops the loop, and the throwable
     * propagates unchecked.
     */
    @Override
    public final void close() {
        try {
            while (!this.segments.isEmpty())
                this.segments.remove().close();

            ArrayDeque<ByteBuf> trash = this.consumedSegments;
            if (trash != null) {
                while (!trash.isEmpty())
                    trash.remove().close();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * An empty chain reports true.
     */
    @Override
    public final boolean isSegmented() {
        for (ByteBuf segment : this.segments) {
            if (!segment.isSegmented()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Closes segments parked by an earlier mark, so only the latest mark keeps data. It then sets
     * marked and passes flush() on to the head segment.
     */
    @Override
    public final void flush() {
        try {
            ArrayDeque<ByteBuf> trash = this.consumedSegments;
            ArrayDeque<ByteBuf> regions = this.segments;

            if (trash == null) {
                // Capacity is capped at 16, however many segments are queued.
                this.consumedSegments = trash = new ArrayDeque<>(Math.min(regions.size(), 16));
            }

            while (!trash.isEmpty()) {
                trash.remove().close();
            }

            this.marked = true;
            ByteBuf selected = regions.peek();
            if (selected != null) {
                selected.flush();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final ByteBuf split(int byteCount) throws IOException

    {
        if (byteCount <= 0) {
            return EmptyByteBuf.EMPTY;
        }

        // The count is taken off up front, so the loop below must consume exactly byteCount bytes.
        requireAvailable(byteCount);
        this.readableBytes -= byteCount;

        ByteBuf result = null;
        BufferChain chain = null;

        do {
            ArrayDeque<ByteBuf> segments = this.segments;
            ByteBuf selected = segments.peek();

            int available = selected.remaining();
            ByteBuf next;

            // When the head holds more than is needed, a slice is taken and the loop ends.
            // Otherwise the whole head goes: as a full split whose source is parked when marked,
            // or by moving the segment itself.
            if (available > byteCount) {
                next = selected.split(byteCount);
                byteCount = 0;
            } else {
                if (this.marked) {
                    next = selected.split(available);
                    this.dropHead();
                } else {
                    next = segments.poll();
                }
                byteCount -= available;
            }

            if (result == null) {
                result = next;
            } else {
                if (chain == null) {
                    // A chain is built only once a second piece exists. Example: splitting 10 from
                    // heads of 4 and 8 takes all 4 bytes, then split(6) of the second; byteCount
                    // is now 0, so the chain is sized 2.
                    chain = new BufferChain(byteCount != 0 ? Math.min(segments.size() + 2, 16) : 2);
                    chain.append(result);
                    result = chain;
                }
                chain.append(next);
            }
        } while (byteCount > 0);

        return result;
    }

    @Override
    public final void writeTo(OutputStream stream, int byteCount) throws IOException {
        readInto(WRITE_TO, byteCount, stream, 0);
    }

    @Override
    public final void readIntoBuffer(ByteBuffer buf) {
        int byteCount = buf.remaining();
        readSafely(READ_BUFFER, byteCount, buf, 0);
    }

    @Override
    public final void copyOut(byte[] dest, int pos, int byteCount) {
        readSafely(READ_ARRAY, byteCount, dest, pos);
    }

    @Override
    public final int size() {
        return readSafely(READ_ONE, 1, null, 0);
    }

    @Override
    public final int remaining() {
        return this.readableBytes;
    }

    @Override
    public final void skip(int byteCount) {
        readSafely(SKIP, byteCount, null, 0);
    }

    public final void append(ByteBuf buffer) {
        // Checked before adding: when a mark is active on an empty chain, the segment that becomes
        // head must get flush() as well.
        boolean held = this.marked && this.segments.isEmpty();

        if (buffer instanceof BufferChain) {
            BufferChain chain = (BufferChain) buffer;
            ArrayDeque<ByteBuf> regions = chain.segments;

            while (!regions.isEmpty()) {
                this.segments.add(regions.remove());
            }

            this.readableBytes += chain.readableBytes;

            // The source is emptied and zeroed before close(), so closing it releases only its own
            // parked segments.
            chain.readableBytes = 0;
            chain.close();
        } else {
            this.segments.add(buffer);
            this.readableBytes += buffer.remaining();
        }

        if (held) {
            this.segments.peek().flush();
        }
    }

    @Override
    public final void reset() {
        if (!this.marked) {
            throw new InvalidMarkException();
        }

        ArrayDeque<ByteBuf> regions = this.segments;
        ByteBuf head = regions.peek();

        if (head != null) {
            int available = head.remaining();

            head.reset();

            this.readableBytes += -available + head.remaining();
        }

        ByteBuf buf;
        // Using pollLast with addFirst restores the original order: parked [A, B] ahead of head H
        // becomes [A, B, H]. Each parked segment is reset, and its remaining bytes are counted
        // again.
        while ((buf = this.consumedSegments.pollLast()) != null) {
            buf.reset();

            regions.addFirst(buf);
            this.readableBytes += buf.remaining();
        }
    }

    /**
     * When marked, the head is parked and the new head is flushed so it joins the mark. Otherwise
     * the head is closed at once.
     */
    public final void dropHead() throws IOException {
        ArrayDeque<ByteBuf> regions = this.segments;
        if (this.marked) {
            this.consumedSegments.add(regions.remove());

            ByteBuf head = regions.peek();
            if (head != null) {
                head.flush();
            }
        } else {
            regions.remove().close();
        }
    }

    /**
     * Each reader call returns the next dest position, which is passed into the following call. An
     * empty head is dropped before reading starts. If segments run out before byteCount reaches
     * zero, the failure goes through FlexibleAdapter and 0 is returned.
     */
    public final int readInto(SampleReader2 reader, int byteCount, Object dest, int pos) throws IOException {
        this.requireAvailable(byteCount);

        ArrayDeque<ByteBuf> regions = this.segments;
        if (!regions.isEmpty() && regions.peek().remaining() == 0) {
            this.dropHead();
        }

        while (byteCount > 0 && !regions.isEmpty()) {
            ByteBuf head = regions.peek();

            int min = Math.min(byteCount, head.remaining());

            pos = reader.readInto(head, min, dest, pos);
            byteCount -= min;

            this.readableBytes -= min;

            if (regions.peek().remaining() == 0) {
                this.dropHead();
            }
        }

        if (byteCount <= 0)
            return pos;

        FlexibleAdapter.throwAssertionWithReturn("Failed executing read operation");
        return 0;
    }

    /**
     * Same as readInto, but an IOException is turned into the FlexibleAdapter failure call, for
     * overrides that cannot throw it.
     */
    public final int readSafely(ReadOperation reader, int byteCount, Object dest, int pos) {
        try {
            return readInto(reader, byteCount, dest, pos);
        } catch (IOException e) {
            FlexibleAdapter.throwAssertionWithReturn(e);
            return 0;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
