/*
 * Implements many small callback interfaces with fixed and mostly trivial behaviour. The type
 * field is set by each constructor, but only toString and read branch on it. Static helpers keep a
 * timeout queue shared through AsyncTimeout's static head and condition. enter links a node into a
 * list ordered by remaining time and wakes the waiter when that node becomes first. takeNext is
 * the waiting side: it blocks on the condition and unlinks nodes that are due. The class also
 * converts nanosecond timeouts to and from a short text form with a unit suffix.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class DefaultFactory
    implements StackTraceTrimmer, ResourceFactory, DataSourceFactory, ItemFilter, SampleSource, TextCodec, BufferReadOperation, ExtractorOutputListener, TrackProvider, ByteRangeCopier
{

    public final int type;

    public DefaultFactory(JSONObject jsonobject)
    {
        type = 29;
        jsonobject.optString("billingPeriod");
        jsonobject.optString("priceCurrencyCode");
        jsonobject.optString("formattedPrice");
        jsonobject.optLong("priceAmountMicros");
        jsonobject.optInt("recurrenceMode");
        jsonobject.optInt("billingCycleCount");
    }

    // Inserts the timeout into the watchdog queue, which is kept sorted by remaining time.
    public static final void enter(AsyncTimeout timeout, long l, boolean flag)
    {
        ReentrantLock lock = AsyncTimeout.lock;
        // The first call creates the sentinel head node and starts a daemon watchdog thread, so
        // head is non-null for every later call. Because the thread is a daemon, it does not keep
        // the JVM alive. Condition signal and await require the caller to hold AsyncTimeout.lock.
        if (AsyncTimeout.head == null)
        {
            AsyncTimeout.head = new AsyncTimeout();
            Thread thread = new Watchdog("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long l1 = System.nanoTime();
        // When both a timeout and a deadline are present, the earlier one wins. For example, with
        // now at 1000, l at 500 and the deadline at 1300, min(500, 300) + 1000 gives 1300. A
        // timeout alone gives now + l, and a deadline alone gives the deadline. With neither,
        // DevLog.fail is called and nothing is queued.
        if (l != 0L && flag)
        {
            timeout.timeoutAt = Math.min(l, timeout.deadlineNanoTime() - l1) + l1;
        } else
        if (l != 0L)
        {
            timeout.timeoutAt = l1 + l;
        } else
        if (flag)
        {
            timeout.timeoutAt = timeout.deadlineNanoTime();
        } else
        {
            DevLog.fail();
            return;
        }
        // Times are compared as offsets from the same nanoTime reading rather than as raw values,
        // so the ordering stays correct when nanoTime values wrap around.
        long remaining = timeout.timeoutAt - l1;
        AsyncTimeout prev = AsyncTimeout.head;
        prev.getClass();
        AsyncTimeout next;
        do
        {
            next = prev.next;
            // The walk stops before the first node with strictly more time left. A node whose time
            // equals an existing one is therefore linked after it, which keeps equal deadlines in
            // arrival order.
            if (next == null || remaining < next.timeoutAt - l1)
            {
                break;
            }
            prev = next;
        } while (true);
        timeout.next = next;
        prev.next = timeout;
        // The waiter only needs waking when the new node goes to the front, because only then does
        // its current wait run past the earliest deadline.
        if (prev == AsyncTimeout.head)
        {
            AsyncTimeout.condition.signal();
        }
    }

    public static BoundedStreamWriter createBuffer(int i)
    {
        // The capacity is clamped to the range 4096 to 1048576 bytes. A request of 100 gives 4096,
        // and a request of 5000000 gives 1048576.
        return new BoundedStreamWriter(new ByteSink(), Math.min(0x100000, Math.max(4096, i)));
    }

    public static AsyncTimeout takeNext()
        throws InterruptedException
    {
        AsyncTimeout head = AsyncTimeout.head;
        head.getClass();
        AsyncTimeout node = head.next;
        // When the queue is empty, this waits up to the idle timeout. It returns the head itself
        // only if the queue is still empty and the full idle time has passed. Otherwise it returns
        // null so the caller loops and checks again.
        if (node == null)
        {
            long l1 = System.nanoTime();
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            AsyncTimeout head1 = AsyncTimeout.head;
            head1.getClass();
            if (head1.next != null || System.nanoTime() - l1 < AsyncTimeout.IDLE_TIMEOUT_NANOS)
            {
                return null;
            } else
            {
                return AsyncTimeout.head;
            }
        }
        long l = node.timeoutAt;
        long l2 = System.nanoTime();
        // If the first node is not yet due, this waits for the remaining time and returns null,
        // because a signal may mean an earlier node has been inserted. A due node is unlinked from
        // the front, its state is set to 2, and it is returned.
        if (l - l2 > 0L)
        {
            AsyncTimeout.condition.await(l - l2, TimeUnit.NANOSECONDS);
            return null;
        } else
        {
            AsyncTimeout head2 = AsyncTimeout.head;
            head2.getClass();
            head2.next = node.next;
            node.next = null;
            node.state = 2;
            return node;
        }
    }

    @Override
    public final boolean isReady()
    {
        return true;
    }

    @Override
    public final byte[] copyRange(byte abyte0[], int i, int j)
    {
        // j is a length, not an end index. With i at 2 and j at 3, the copy holds indices 2, 3 and
        // 4.
        return Arrays.copyOfRange(abyte0, i, j + i);
    }

    @Override
    public final int readData(FormatHolder formatholder, DecoderInputBuffer decoderinputbuffer, int i)
    {
        decoderinputbuffer.flags = 4;
        return -4;
    }

    @Override
    public final void maybeThrowError()
    {
    }

    @Override
    public final Object create()
    {
        // Each call builds a new cached pool with named threads, which close shuts down when
        // handed the same executor.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
    }

    @Override
    public final String toText(Object obj)
    {
        // Picks the finest unit whose quotient stays under 100000000, so the digits fit the
        // 8-digit limit that fromText accepts. For example, 1500000000 ns is too large for n, so
        // it becomes "1500000u". Division truncates, so precision below the chosen unit is
        // dropped. Negative values go to throwIllegalArgument.
        Long long1 = (Long)obj;
        if (long1 >= 0L)
        {
            if (long1 < 100000000L)
            {
                return long1 + "n";
            }
            if (long1 < 100000000000L)
            {
                return long1 / 1000L + "u";
            }
            if (long1 < 100000000000000L)
            {
                return long1 / 1000000L + "m";
            }
            if (long1 < 100000000000000000L)
            {
                return long1 / 1000000000L + "S";
            }
            if (long1 < 6000000000000000000L)
            {
                return long1 / 60000000000L + "M";
            }
            return long1 / 3600000000000L + "H";
        }
        Failures.throwIllegalArgument("Timeout too small");
        return null;
    }

    // Keeps the first and last 512 frames of an oversized stack trace.
    @Override
    public final StackTraceElement[] trim(StackTraceElement astacktraceelement[])
    {
        // An array of 1024 frames or fewer is returned as the same array. A longer one is replaced
        // by a new array of exactly 1024 frames.
        if (astacktraceelement.length <= 1024)
        {
            return astacktraceelement;
        } else
        {
            StackTraceElement astacktraceelement1[] = new StackTraceElement[1024];
            System.arraycopy(astacktraceelement, 0, astacktraceelement1, 0, 512);
            System.arraycopy(astacktraceelement, astacktraceelement.length - 512, astacktraceelement1, 512, 512);
            return astacktraceelement1;
        }
    }

    @Override
    public final boolean accepts(Object obj)
    {
        ((FilterItem)obj).getClass();
        return true;
    }

    @Override
    public final int skipData(long l)
    {
        return 0;
    }

    @Override
    public final Object fromText(String s)
    {
        boolean flag = false;
        long l;
        if (s.length() > 0)
        {
            flag = true;
        }
        // The text must be 1 to 9 characters long: up to 8 digits and one unit letter. A lone unit
        // letter such as "S" leaves an empty number, which makes Long.parseLong throw
        // NumberFormatException. For example, "30S" returns 30000000000 ns.
        Checks.checkArgument("empty timeout", flag);
        boolean flag1;
        if (s.length() <= 9)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        Checks.checkArgument("bad timeout format", flag1);
        l = Long.parseLong(s.substring(0, s.length() - 1));
        switch (s.charAt(s.length() - 1))
        {
        default:
            throw new IllegalArgumentException((new StringBuilder("Invalid timeout unit: ")).append(s.charAt(s.length() - 1)).toString());

        case 'n':
            return l;

        case 'u':
            return TimeUnit.MICROSECONDS.toNanos(l);

        case 'm':
            return TimeUnit.MILLISECONDS.toNanos(l);

        case 'S':
            return TimeUnit.SECONDS.toNanos(l);

        case 'M':
            return TimeUnit.MINUTES.toNanos(l);

        case 'H':
            return TimeUnit.HOURS.toNanos(l);
        }
    }

    @Override
    public final int priority(Object obj)
    {
        ((FilterItem)obj).getClass();
        return 5;
    }

    @Override
    public final DataSource createDataSource()
    {
        return new SimpleDataSource(false);
    }

    public final int mapStatus(int i)
    {
        // Status 7 maps to 6, and every other status maps to 3.
        if (i == 7)
        {
            return 6;
        } else
        {
            return 3;
        }
    }

    @Override
    public final void endTracks()
    {
    }

    @Override
    public final String toString()
    {
        switch (type)
        {
        default:
            return super.toString();

        case 18: // '\022'
            return "grpc-default-executor";
        }
    }

    @Override
    public final int read(ReadBuffer readbuffer, int i, Object obj, int j)
    {
        switch (type)
        {
        default:
            {
                // The limit is narrowed to position + i so readIntoBuffer sees only i bytes of
                // room, then the original limit is restored so the caller's view of the buffer is
                // unchanged.
                ByteBuffer bytebuffer = (ByteBuffer)obj;
                int limit = bytebuffer.limit();
                bytebuffer.limit(bytebuffer.position() + i);
                readbuffer.readIntoBuffer(bytebuffer);
                bytebuffer.limit(limit);
                return 0;
            }

        // Type 4 ignores obj and reports the read buffer's size instead of reading.
        case 4: // '\004'
            {
                Void unused = (Void)obj;
                return readbuffer.size();
            }
        }
    }

    @Override
    public final TrackSink track(int i, int j)
    {
        return new DiscardingTrackSink();
    }

    @Override
    public final void seekMap(SeekMap seekmap)
    {
    }

    @Override
    public final void close(Object obj)
    {
        ((ExecutorService)(Executor)obj).shutdown();
    }

    public DefaultFactory(int i)
    {
        type = i;
    }

    public DefaultFactory()
    {
        type = 25;
        ImmutableList.w();
    }
}
