/*
 * Builds one shared Apache DefaultHttpClient, lazily and under the class lock, on a thread-safe
 * pooled connection manager with http on port 80 and https on 443. HttpConnection takes this
 * client in its constructor and sends every request through it.
 */
package com.solreza.core.net;


import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * HttpClient 工具类
 */
public class HttpClientHelper {

    /** The default maximum number of concurrent connections. */
    public static final int DEFAULT_MAX_CONNECTIONS = 10;
    /** The default connection timeout in milliseconds. */
    public static final int DEFAULT_SOCKET_TIMEOUT = 30 * 1000;
    /** The default number of bytes in the socket buffer. */
    public static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

    /** The maximum number of concurrent connections. */
    public static int maxConnections = DEFAULT_MAX_CONNECTIONS;
    /** The connection timeout in milliseconds. */
    public static int socketTimeout = DEFAULT_SOCKET_TIMEOUT;

    /**
     * Set once by getHttpClient; later changes to maxConnections or socketTimeout do not reach the
     * cached client.
     */
    public static DefaultHttpClient httpClient;

    /**
     * 获取DefaultHttpClient对象
     * @return the client
     */
    public static synchronized DefaultHttpClient getHttpClient() {
        if (httpClient == null) {
            try {
                HttpParams params = new BasicHttpParams();

                // This bounds the wait for a free pooled connection. The two calls below apply the
                // same 30000 ms to reading and to connecting.
                ConnManagerParams.setTimeout(params, socketTimeout);
                ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(
                        maxConnections));
                // The total cap uses the constant, so changing maxConnections alters only the
                // per-route limit. With the defaults, both limits are 10.
                ConnManagerParams.setMaxTotalConnections(params, DEFAULT_MAX_CONNECTIONS);

                HttpConnectionParams.setSoTimeout(params, socketTimeout);
                HttpConnectionParams.setConnectionTimeout(params, socketTimeout);
                HttpConnectionParams.setTcpNoDelay(params, true);
                HttpConnectionParams.setSocketBufferSize(params, DEFAULT_SOCKET_BUFFER_SIZE);

                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sf, 443));

                // The thread-safe manager lets concurrent AsyncTasks share this one client.
                ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

                httpClient = new DefaultHttpClient(ccm, params);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback client is not stored, so the next call tries to build the pooled
                // client again.
                return new DefaultHttpClient();
            }
        }
        return httpClient;
    }

}
