/*
 * Passes every call to an upstream DataSource while adding up the bytes it returns from read. open
 * records the spec's uri, then replaces it with the uri the upstream reports after opening.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class TransferCountingDataSource implements DataSource {
    public final DataSource upstream;
    public Uri uri;
    public long bytesRead;

    public TransferCountingDataSource(DataSource dataSource) {
        // getClass rejects a null upstream with NullPointerException at construction.
        dataSource.getClass();
        this.upstream = dataSource;
        this.uri = Uri.EMPTY;
        Map map = Collections.emptyMap();
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws ParserException, DataSourceException, CacheDataSink$CacheDataSinkException, UnsupportedEncodingException {
        this.uri = dataSpec.uri;
        Map map = Collections.emptyMap();
        long length = this.upstream.open(dataSpec);
        Uri upstreamUri = this.upstream.getUri();
        // An upstream that reports a null uri after opening makes open throw here.
        upstreamUri.getClass();
        this.uri = upstreamUri;
        this.upstream.getResponseHeaders();
        return length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int bytesRead = this.upstream.read(buffer, offset, length);
        // -1 marks the end of input and is not counted. Reads of 100 and 50 bytes followed by -1
        // leave bytesRead at 150, and open never resets it.
        if(bytesRead != -1) {
            this.bytesRead += bytesRead;
        }

        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        // Returns the upstream's current uri, not the uri field recorded by open.
        return this.upstream.getUri();
    }

    @Override
    public final void close() {
        this.upstream.close();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
