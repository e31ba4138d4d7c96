/*
 * Shared gRPC request header fields, built once when the class loads. They cover the scheme (http
 * or https), the method (POST or GET), content type application/grpc under the key that
 * GrpcConstants names, and te: trailers.
 */
package unnamed;

public abstract class GrpcHeaders {
    public static final HeaderField SCHEME_HTTP = new HeaderField(HeaderField.SCHEME, "http");
    public static final HeaderField SCHEME_HTTPS = new HeaderField(HeaderField.SCHEME, "https");
    public static final HeaderField METHOD_POST = new HeaderField(HeaderField.METHOD, "POST");
    public static final HeaderField METHOD_GET = new HeaderField(HeaderField.METHOD, "GET");
    public static final HeaderField CONTENT_TYPE_GRPC = new HeaderField(GrpcConstants.CONTENT_TYPE_KEY.name, "application/grpc");
    public static final HeaderField TE_TRAILERS = new HeaderField("te", "trailers");
}
