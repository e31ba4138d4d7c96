package unnamed;

/**
 * What an HTTP request brought back: the response headers, and the body (null when there was none
 * or it was larger than allowed).
 */
public final class FetchResult {
    public final ResponseInfo header;
    public final Object body;

    public FetchResult(ResponseInfo header, Object body) {
        this.header = header;
        this.body = body;
    }
}
