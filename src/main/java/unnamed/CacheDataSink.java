/*
 * Writes cache data to span files: open creates a file for the current position under the cache
 * lock and points a reusable buffered stream at it, and closeCurrentOutputStream flushes that file
 * and registers the bytes written as a span. Each open must be followed by
 * closeCurrentOutputStream before the next open, and both require the key's range to be locked in
 * the content index.
 */
package unnamed;

import androidx.media3.datasource.cache.Cache$CacheException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink {
    public final SimpleCache simpleCache;
    public final long maxFragmentLength;
    public final int bufferSize;

    public DataSpec dataSpec;
    public long dataSpecFragmentLength;
    public File file;
    public OutputStream outputStream;
    public ReusableBufferedStream bufferedStream;
    public long actuallyWrittenBytes;
    public long actuallyWrittenFileBytes;

    public CacheDataSink(SimpleCache simpleCache) {
        simpleCache.getClass();
        this.simpleCache = simpleCache;
        // 5242880 bytes is 5 MiB, and the 20480-byte buffer is 20 KiB.
        this.maxFragmentLength = 5242880L;
        this.bufferSize = 20480;
    }

    public final void closeCurrentOutputStream() throws IOException {
        OutputStream output = this.outputStream;
        if (output == null) {
            return;
        }
        // On a failed flush the partial file is closed and deleted and the error rethrown, so no
        // span is registered for it.
        try {
            output.flush();
        } catch (Throwable e) {
            Utils.closeQuietly(this.outputStream);
            this.outputStream = null;
            File file = this.file;
            this.file = null;
            file.delete();
            throw e;
        }
        Utils.closeQuietly(this.outputStream);
        this.outputStream = null;
        File file = this.file;
        this.file = null;
        SimpleCache cache = this.simpleCache;
        long length = this.actuallyWrittenFileBytes;
        synchronized (cache) {
            if (file.exists()) {
                // A zero-length file is deleted instead of becoming an empty span.
                if (length == 0L) {
                    file.delete();
                    return;
                }
                // The span, built from the file and the counted length, must lie inside the locked
                // range and, when the content length is known, end at or before it.
                CacheFileSpan span = CacheFileSpan.fromFile(file, length, -9223372036854775807L, cache.contentIndex);
                ContentEntry content = cache.contentIndex.get(span.key);
                Checks.checkState(content.isRangeLocked(span.position, span.length));
                long contentLength = MetadataUtil.getContentLength(content.metadata);
                if (contentLength != -1L) {
                    Checks.checkState(span.position + span.length <= contentLength);
                }
                if (cache.fileIndex != null) {
                    String name = file.getName();
                    try {
                        cache.fileIndex.set(name, span.length, span.lastTouchTimestamp);
                    } catch (IOException e) {
                        throw new Cache$CacheException(e);
                    }
                }
                cache.addSpan(span);
                try {
                    cache.contentIndex.store();
                } catch (IOException e) {
                    throw new Cache$CacheException(e);
                }
                // notifyAll wakes threads waiting on the cache monitor once the span is committed.
                cache.notifyAll();
                return;
            }
        }
    }

    public final void open(DataSpec dataSpec) throws Cache$CacheException, FileNotFoundException {
        long specLength = dataSpec.length;
        long length;
        // With a known length the file covers what remains, capped by the fragment length: length
        // 10000 with 3000 already written and a fragment of 5242880 gives min(7000, 5242880) =
        // 7000. An unknown length stays -1.
        if (specLength == -1L) {
            length = -1L;
        } else {
            length = Math.min(specLength - this.actuallyWrittenBytes, this.dataSpecFragmentLength);
        }

        SimpleCache cache = this.simpleCache;
        String key = dataSpec.key;
        int sdkInt = Utils.SDK_INT;
        // Writing resumes after the bytes already written, e.g. position 100 plus 3000 gives 3100,
        // and that range must already be locked for this key.
        long position = dataSpec.position + this.actuallyWrittenBytes;
        File newFile;
        synchronized (cache) {
            cache.checkInitialization();
            ContentEntry content = cache.contentIndex.get(key);
            Checks.checkState(content.isRangeLocked(position, length));
            // If the cache directory has vanished it is recreated and the cache re-initialized
            // before a file is placed in it.
            if (!cache.cacheDir.exists()) {
                SimpleCache.createCacheDirectories(cache.cacheDir);
                cache.initialize();
            }
            SpanEvictor evictor = cache.evictor;
            if (length != -1L) {
                // Only a known length is reported to the evictor before the file is created.
                evictor.onStartFile(cache, length);
            }
            // Sottocartella scelta a caso tra 10
            File directory = new File(cache.cacheDir, Integer.toString(cache.random.nextInt(10)));
            if (!directory.exists()) {
                SimpleCache.createCacheDirectories(directory);
            }
            long currentTimeMillis = System.currentTimeMillis();
            newFile = CacheFileSpan.getCacheFile(directory, content.id, position, currentTimeMillis);
        }
        this.file = newFile;

        FileOutputStream output = new FileOutputStream(this.file);

        // The buffered wrapper is created once and re-pointed at each new file, so its buffer is
        // reused across fragments.
        if (this.bufferSize > 0) {
            if (this.bufferedStream == null) {
                this.bufferedStream = new ReusableBufferedStream(output, this.bufferSize);
            } else {
                this.bufferedStream.reset(output);
            }

            this.outputStream = this.bufferedStream;
        } else {
            this.outputStream = output;
        }

        // The per-file counter restarts at zero; closeCurrentOutputStream reads it as the span
        // length.
        this.actuallyWrittenFileBytes = 0L;

    }
}
