/*
 * Lazily builds one shared Apache HttpClient with a thread-safe pooled connection manager,
 * registering plain HTTP on port 80 and HTTPS on port 443. getClient is synchronized, so
 * concurrent first calls create only one client. The static limits are read only while building,
 * so changing them after the first successful call has no effect.
 */
package app.common;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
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

public class HttpClientFactory {
    public static DefaultHttpClient client;
    public static int maxConnectionsPerRoute = 10;
    public static int connectionTimeoutMillis = 10000;

    public synchronized static DefaultHttpClient getClient() {
        if (client == null) {
            try {
                HttpParams httpParams = new BasicHttpParams();
                // This timeout bounds the wait for a free pooled connection, while the two below
                // bound socket reads and connection setup, all 10 seconds by default.
                ConnManagerParams.setTimeout(httpParams, connectionTimeoutMillis);
                ConnPerRoute connPerRoute = new ConnPerRouteBean(maxConnectionsPerRoute);
                ConnManagerParams.setMaxConnectionsPerRoute(httpParams, connPerRoute);
                // The total cap of 10 equals the per-route default, so one host can use the whole
                // pool.
                ConnManagerParams.setMaxTotalConnections(httpParams, 10);
                HttpConnectionParams.setSoTimeout(httpParams, connectionTimeoutMillis);
                HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeoutMillis);
                // Disabling Nagle's algorithm sends small requests right away instead of buffering
                // them.
                HttpConnectionParams.setTcpNoDelay(httpParams, true);
                HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
                HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
                httpParams.setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());
                SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
                // The browser-compatible verifier lets a wildcard certificate name match hosts at
                // any subdomain depth.
                sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sslSocketFactory, 443));
                ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams, registry);
                client = new DefaultHttpClient(manager, httpParams);
            } catch (Exception e) {
                e.printStackTrace();
                return new DefaultHttpClient();
            }

        }
        return client;
    }

}
