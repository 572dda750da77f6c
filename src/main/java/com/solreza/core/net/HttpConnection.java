/*
 * Performs blocking GET and POST requests through the shared HttpClientHelper client and turns
 * every outcome into a String. That string is the body on status 200, and an empty string for an
 * empty URL, a non-200 status or an unexpected error. Timeouts and failed connections give the
 * SOCKET_TIMEOUT_EXCEPTION and SOCKET_HOST_EXCEPTION markers. HttpAsyncTask calls these methods
 * from doInBackground and compares the result with the markers to pick its message code.
 * getInstance keeps one HttpConnection for all callers.
 */
package com.solreza.core.net;

import android.text.TextUtils;

import com.solreza.core.log.ILogger;

import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * http连接工具类
 */
public class HttpConnection {

    /** 请求超时 */
    public static final String SOCKET_TIMEOUT_EXCEPTION = "socketTimeOut";
    /** Host地址错误 */
    public static final String SOCKET_HOST_EXCEPTION = "socketHost";

    /** 带加载的http请求 **/
    public static final int HTTP_TYPE_DEFAULT = 0;
    /** 不带加载的http请求 **/
    public static final int HTTP_TYPE_NOLOADING = 1;

    /** 超时时间 */
    public final static int TIME_OUT_VALUE = 30 * 1000;

    /**
     * Taken from HttpClientHelper, so every instance shares one client and its connection pool.
     */
    public DefaultHttpClient httpClient = null;
    public HttpParams httpParams = null;
    public ILogger logger = ILogger.getLogger("HttpUtils");

    public static HttpConnection connection = null;

    /**
     * httpClient is always null at this point, so each instance fetches the shared client.
     */
    public HttpConnection() {
        if (httpClient == null) {
            httpClient = HttpClientHelper.getHttpClient();
        }
    }

    private DefaultHttpClient getClient() {
        SchemeRegistry schemeRegistry = new SchemeRegistry();

        PlainSocketFactory sf = PlainSocketFactory.getSocketFactory();
        schemeRegistry.register(new Scheme("http", sf, 80));

        HttpParams httpParams = new BasicHttpParams();
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
        HttpProtocolParams.setUseExpectContinue(httpParams, true);
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, TIME_OUT_VALUE);
        HttpConnectionParams.setSocketBufferSize(httpParams, 512);

        ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

        DefaultHttpClient httpClient = new DefaultHttpClient(manager, httpParams);
        httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));

        return httpClient;
    }

    /**
     * Lazily creates the instance on first use; the static field keeps it for later calls.
     */
    public static HttpConnection getInstance() {
        if (connection == null) {
            connection = new HttpConnection();
        }
        return connection;
    }


    /**
     * HTTP - GET 请求
     */
    public String doGet(String url) {
        // equalsIgnoreCase("") only tests for an empty string; both null and empty skip the
        // request.
        if (url == null || url.equalsIgnoreCase("")) {
            return "";
        }

        HttpGet httpGet = new HttpGet(url);
        httpGet.addHeader("charset", HTTP.UTF_8);

        try {
            // Set on the request itself, these take precedence over the client's 30000 ms
            // defaults: 20000 ms to connect and 30000 ms to wait for data.
            httpGet.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
            httpGet.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, TIME_OUT_VALUE);
            HttpResponse response = httpClient.execute(httpGet);

            // Consuming the body of a non-200 response releases its connection back to the pool.
            // HttpAsyncTask reports the empty result as what=1.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                return "";
            } else {
                HttpEntity entity = response.getEntity();
                // EntityUtils.toString decodes with the charset in the response Content-Type, or
                // ISO-8859-1 when none is given. The charset request header does not change this.
                String v = EntityUtils.toString(entity);
                if (entity != null) {
                    entity.consumeContent();
                }

                return v;
            }

        } catch (SocketTimeoutException e1) {
            logger.e(e1);
            return SOCKET_TIMEOUT_EXCEPTION;

        } catch (HttpHostConnectException e2) {
            //未打开网络或者无网络
            logger.e(e2);
            return SOCKET_HOST_EXCEPTION;

        } catch (Exception e) {
            logger.e(e);
            return "";
        }
    }

    /**
     * HTTP - POST 请求
     */
    public String doPost(String url, List<NameValuePair> param) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String p = "";
        if (param != null) {
            for (NameValuePair item : param) {
                p += item.toString();
            }
        }

        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader("charset", HTTP.UTF_8);
        try {
            httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
            httpPost.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, TIME_OUT_VALUE);

            // The form body is attached only for a non-empty list and is URL-encoded as UTF-8.
            if (param != null && !param.equals("") && param.size() != 0) {
                httpPost.setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));
            }

            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                return "";
            } else {
                HttpEntity entity = response.getEntity();
                String v = EntityUtils.toString(entity);
                if (entity != null) {
                    entity.consumeContent();
                }

                return v;
            }

        } catch (SocketTimeoutException e1) {
            logger.e(e1);
            // Both markers are plain strings that HttpAsyncTask compares by value: socketTimeOut
            // gives what=2 and socketHost gives what=3.
            return SOCKET_TIMEOUT_EXCEPTION;

        } catch (HttpHostConnectException e2) {
            //未打开网络或者无网络
            logger.e(e2);
            return SOCKET_HOST_EXCEPTION;

        } catch (Exception e) {
            logger.e(e);
            return "";
        } finally {
            // The caller's list is emptied after every outcome. HttpAsyncTask computed its cache
            // key from the same list in its constructor, before this runs.
            if (param != null) {
                param.clear();
            }
        }
    }
}
