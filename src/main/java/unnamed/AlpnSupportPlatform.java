/*
 * Sets up ALPN on TLS sockets in one of two reflective ways, chosen by which constructor ran. In
 * mode 0 it calls optional socket methods through Holder objects; in mode 1 it calls static Jetty
 * ALPN methods and registers a proxy provider. configureTls sends the protocol list before the
 * handshake, selectProtocol reads the negotiated protocol afterwards, and afterHandshake
 * unregisters the socket in mode 1. Each field is cast back to what its constructor stored, so its
 * meaning depends on the mode.
 */
package unnamed;

import io.grpc.okhttp.internal.Platform$TlsExtensionType;
import io.grpc.okhttp.internal.Protocol;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class AlpnSupportPlatform extends PlatformBase
{
  /**
   * Mode 1: static put method. Mode 0: holder that writes Boolean.TRUE to the socket.
   */
  public final Object alpnSetter;
  /**
   * Mode 1: static get method read by selectProtocol. Mode 0: holder that writes the host name.
   */
  public final Object alpnGetter;
  /**
   * Mode 1: static remove method. Mode 0: holder whose call returns the negotiated protocol bytes.
   */
  public final Object alpnRemover;
  /**
   * Mode 1: first interface of the proxy. Mode 0: holder that receives the encoded protocol list.
   */
  public final Object sniClass;
  // The TLS extension type in mode 0, a provider class in mode 1
  public final Serializable extensionType;

  // 0: optional socket methods, 1: Jetty ALPN reflection
  public final int mode;

  public AlpnSupportPlatform(
    Method putMethod,
    Method getMethod,
    Method removeMethod,
    Class<?> serverProviderClass,
    Class<?> clientProviderClass,
    Provider defaultProvider)
  {
    super(defaultProvider);
    mode = 1;
    this.alpnSetter = putMethod;
    this.alpnGetter = getMethod;
    this.alpnRemover = removeMethod;
    this.sniClass = serverProviderClass;
    this.extensionType = clientProviderClass;
  }

  public AlpnSupportPlatform(
    Holder alpnSetter,
    Holder alpnGetter,
    Holder alpnRemover,
    Holder sniHostName,
    Provider defaultProvider,
    Platform$TlsExtensionType extensionType)
  {
    super(defaultProvider);
    mode = 0;
    this.alpnSetter = alpnSetter;
    this.alpnGetter = alpnGetter;
    this.alpnRemover = alpnRemover;
    this.sniClass = sniHostName;
    this.extensionType = extensionType;
  }

  @Override
  public void afterHandshake(SSLSocket socket)
  {
    switch (mode) {
      case 0:
        break;
      default:
        try {
          ((Method) alpnRemover).invoke(null, socket);
        } catch (IllegalAccessException e) {
          // An access failure is reported, while a failure inside the remove call is only logged
          // at FINE.
          DevLog.reportFailure();
        } catch (InvocationTargetException e) {
          logger.log(Level.FINE, "Failed to remove SSLSocket from Jetty ALPN", e);
        }
    }
  }

  @Override
  public final void configureTls(SSLSocket socket, String hostName, List<Protocol> list)
  {
    switch (mode) {
      case 0:
        Holder sniHostName = (Holder) sniClass;
        // Both host writes need a non-null host name, but the protocol list below is still sent
        // without one.
        if (hostName != null) {
          ((Holder) alpnSetter).set(socket, Boolean.TRUE);
          ((Holder) alpnGetter).set(socket, hostName);
        }
        // The list is sent only when find returns non-null for the socket's concrete class.
        if (sniHostName.find(socket.getClass()) != null) {
          sniHostName.invoke(socket, new Object[] {encodeProtocols(list)});
        }
        break;
      default:
        List<String> names = new ArrayList(list.size());
        int i = 0;
        // HTTP_1_0 is never offered: for example, [HTTP_1_0, HTTP_2] yields only the name of
        // HTTP_2.
        for (int size = list.size(); i < size; i++) {
          final Protocol protocol = list.get(i);
          if (protocol == Protocol.HTTP_1_0) {
            continue;
          }
          names.add(protocol.toString());
        }

        try {
          // The proxy answers through AlpnInvocationHandler, whose negotiatedProtocol
          // selectProtocol reads back.
          Object alpnProxy =
            Proxy.newProxyInstance(
              PlatformBase.class.getClassLoader(),
              new Class[] {(Class<?>) sniClass, (Class<?>) extensionType},
              new AlpnInvocationHandler(names));

          ((Method) alpnSetter).invoke(null, socket, alpnProxy);
        } catch (InvocationTargetException e) {
          FlexibleAdapter.throwAssertion(e);
        } catch (IllegalAccessException e) {
          FlexibleAdapter.throwAssertion(e);
        }
    }
  }

  @Override
  public final String selectProtocol(SSLSocket socket)
  {
    switch (mode) {
      case 0:
        byte[] alpnResult = null;
        Holder alpnRemover = (Holder) this.alpnRemover;
        if (alpnRemover.find(socket.getClass()) != null) {
          alpnResult = (byte[]) alpnRemover.invoke(socket, new Object[0]);
        }
        // A missing method or a null result falls through to the shared null return.
        if (alpnResult != null) {
          return new String(alpnResult, Encodings.defaultCharset);
        }
        break;
      default:
        try {
          final Object alpnProvider = ((Method) alpnGetter).invoke(null, socket);
          final AlpnInvocationHandler handler =
            (AlpnInvocationHandler) Proxy.getInvocationHandler(alpnProvider);
          // With neither the flag nor a protocol set, the callback never ran, so null is returned
          // after the log.
          if (!handler.unsupported && handler.negotiatedProtocol == null) {
            logger.log(
              Level.INFO,
              "ALPN callback dropped: SPDY and HTTP/2 are disabled. Is alpn-boot on the boot"
                + " class path?");
            return null;
          } else {
            return handler.unsupported ? null : handler.negotiatedProtocol;
          }
        } catch (InvocationTargetException e) {
          // Reflection failures are reported, then return null.
          DevLog.reportFailure();
        } catch (IllegalAccessException e) {
          DevLog.reportFailure();
        }
    }
    return null;
  }

  @Override
  public final Platform$TlsExtensionType getTlsExtensionType()
  {
    switch (mode) {
      case 0:
        return (Platform$TlsExtensionType) extensionType;
      default:
        // Jetty mode always reports ALPN_AND_NPN.
        return Platform$TlsExtensionType.ALPN_AND_NPN;
    }
  }
}
