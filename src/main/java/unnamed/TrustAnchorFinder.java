/*
 * Finds the trusted certificate that issued a given certificate by calling a trust-anchor lookup
 * method on an X509TrustManager through reflection. Equality and hashing use both the trust
 * manager and the method, so two finders match only when both are equal.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorFinder implements TrustRootIndex {

    public final X509TrustManager trustManager;
    public final Method trustAnchorMethod;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrustAnchorFinder)) {
            return false;
        }
        TrustAnchorFinder o = (TrustAnchorFinder)other;
        return this.trustManager.equals(o.trustManager)
                && this.trustAnchorMethod.equals(o.trustAnchorMethod);
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            // The method is called with the certificate as its only argument and must return a
            // TrustAnchor or null; null gives a null result.
            TrustAnchor trustAnchor = (TrustAnchor)trustAnchorMethod.invoke(trustManager, new Object[]{ cert });
            return trustAnchor != null
                ? trustAnchor.getTrustedCert()
                    : null;
        } catch (IllegalAccessException e) {
            // An access failure goes to ThrowingHelper.throwAssertionError, while an exception
            // thrown inside the lookup method is swallowed and returns null.
            ThrowingHelper.throwAssertionError("unable to get issues and signature", e);
            return null;
        } catch (InvocationTargetException ignored) {
        }
        return null;
    }

    @Override
    public final int hashCode() {
        int result;
        result = this.trustManager.hashCode();
        // For example, a manager hash of 7 and a method hash of 3 combine to 3 * 31 + 7 = 100.
        return this.trustAnchorMethod.hashCode() * 31 + result;
    }

    public TrustAnchorFinder(X509TrustManager trustManager, Method trustAnchorMethod) {
        this.trustAnchorMethod = trustAnchorMethod;
        this.trustManager = trustManager;
    }
}
