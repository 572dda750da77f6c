/*
 * Supplies TLS sockets to the Apache HTTP client. The inherited factory receives the trust store,
 * but sockets are created from this class's own TLS context. Layered sockets are checked against
 * the host name when a hostname verifier is set.
 */
package com.solreza.core.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 请求调用接口，使用系统默认证书校验
 */
public class SSLSocketFactoryEx extends SSLSocketFactory {
  public SSLContext sslContext = SSLContext.getInstance("TLS");

  public SSLSocketFactoryEx(KeyStore truststore)
      throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
      UnrecoverableKeyException {
    super(truststore);
    // Null arguments make SSLContext use the platform default key managers, trust managers and
    // random source.
    sslContext.init(null, null, null);
  }

  @Override
  public Socket createSocket() throws IOException {
    return sslContext.getSocketFactory().createSocket();
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
      throws IOException {
    SSLSocket sslSocket =
        (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    if (getHostnameVerifier() != null) {
      getHostnameVerifier().verify(host, sslSocket);
    }
    return sslSocket;
  }
}
