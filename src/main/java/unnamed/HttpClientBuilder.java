/*
 * Mutable holder of HTTP client settings whose constructor gives every field a default value. The
 * defaults are BaseHttpClient's connection specs and protocols, the platform proxy selector and
 * socket factory, and shared static instances for the cookie, DNS and authenticator slots.
 * Redirects and retry start enabled, and all three timeouts start at 10000. Callers change the
 * non-final fields directly and append interceptors through addInterceptor.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class HttpClientBuilder {

    public final CertificatePolicy authenticator;
    public final CompatApi authenticator2;
    public final CompatApi authenticator3;
    public Dispatcher2 cache;
    public final CookieJarHolder dns;
    public final DnsRouter cookieJar;
    public final SessionEventMapper dispatcher;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public final CompatApi proxyAuthenticator;
    public final ProxySelector proxySelector;
    public int readTimeout;
    public final int writeTimeout;
    public final SocketFactory socketFactory;

    public List connectionSpecs;
    public final List protocols;
    public final MultiHolder connectionPolicy;
    public CallDispatcher connectionPool;
    public int connectTimeout;
    public boolean retryOnFailure;

    public HttpClientBuilder() {
        this.dispatcher = new SessionEventMapper(6);
        
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.connectionPool = new CallDispatcher();
        this.connectionSpecs = BaseHttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = BaseHttpClient.DEFAULT_PROTOCOLS;
        // ProxySelector.getDefault() can return null; NullProxySelector is then used instead, so
        // proxySelector is never null.
        ProxySelector selector = ProxySelector.getDefault();
        if (selector == null) {
            selector = new NullProxySelector();
        }
        
        this.proxySelector = selector;
        this.cookieJar = DnsRouter.c;
        this.socketFactory = SocketFactory.getDefault();
        this.dns = CookieJarHolder.a;
        this.authenticator = CertificatePolicy.c;
        this.proxyAuthenticator = CompatApi.consumerInstance;
        // authenticator2 holds the same instance as proxyAuthenticator, not a separate one.
        this.authenticator2 = this.proxyAuthenticator;
        this.connectionPolicy = new MultiHolder(14);
        this.authenticator3 = CompatApi.tokenInstance;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.retryOnFailure = true;
        // All three timeouts start at 10000; connectTimeout and readTimeout are non-final and can
        // be changed afterwards, while writeTimeout is final.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }

    /**
     * Appends to interceptors in call order; a null interceptor is never added and is reported
     * through DebugLog.throwIllegalArgument with the message "interceptor == null".
     */
    public final void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            this.interceptors.add(interceptor);
        } else {
            DebugLog.throwIllegalArgument("interceptor == null");
        }
    }
}
