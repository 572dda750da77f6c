/*
 * Sends HTTP GET and form-encoded POST requests through one client obtained from HttpClientHelper
 * and returns the response body as a string. getInstance lazily creates the single instance that
 * holds that client. doPost and doGet set a 20-second connect timeout and a 30-second read timeout
 * on each request, and read the body only when the status is 200. Failures come back as return
 * values: a socket timeout gives SOCKET_TIMEOUT_EXCEPTION, a failed host connection gives
 * SOCKET_HOST_EXCEPTION, and any other error or a non-200 status gives an empty string, so callers
 * must check for these values.
 */
package com.framework.core.net;

import android.text.TextUtils;

import com.framework.core.log.MyLogger;
import com.solreza.core.net.HttpClientHelper;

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
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

//单例模式的HttpUtils类
public class HttpConnection {
	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static HttpConnection connection = null;
	private DefaultHttpClient httpClient; 
	private MyLogger logger = MyLogger.getLogger("HttpUtils");
	private HttpParams httpParams;
	public final static int HTTP_TYPE_DEFAULT=0;
	public final static int HTTP_TYPE_NOLOADING=1;
	/**
	 * These strings are returned in place of a body, so a caller can tell a timeout or a
	 * connection failure apart from an empty reply.
	 */
	public final static String SOCKET_TIMEOUT_EXCEPTION="socketTimeOut";
	public final static String SOCKET_HOST_EXCEPTION="socketHost";
	/**请求超时时间**/
	public final static int TIME_OUT_VALUE = 30000;
	private HttpConnection() {
		if (httpClient == null)
			httpClient = HttpClientHelper.getHttpClient();
	}
	
	
	public static HttpConnection getInstance(){
		if(connection==null){
			connection= new HttpConnection();
		}
		return connection;
	}
	/**
	 * Builds a separate client: http on port 80 only, HTTP/1.1 with UTF-8 and expect-continue, a
	 * 20 s connect timeout, a 30 s read timeout, a 512-byte socket buffer, a thread-safe
	 * connection manager, and up to 3 retries that skip requests already sent.
	 */
	private DefaultHttpClient getClient() {
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		PlainSocketFactory plainSocketFactory = PlainSocketFactory
				.getSocketFactory();
		schemeRegistry.register(new Scheme("http", plainSocketFactory, 80));
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpProtocolParams.setUseExpectContinue(params, true);

		// 设置连接超时和 Socket 超时时间
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 30000);

		// 设置 Socket 缓冲区大小
		HttpConnectionParams.setSocketBufferSize(params, 512);
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
				params, schemeRegistry);
		
		DefaultHttpClient httpClient = new DefaultHttpClient(manager, params);
		httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));

		return httpClient;

	}


	// POST方式提交
	public String doPost(String url, List<NameValuePair> pairs) {
		if (TextUtils.isEmpty(url))
			return "";
		String s="";
		if (pairs != null) {
			for(NameValuePair v:pairs){
				s+=v.toString();
			}
		}
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("charset", "UTF-8");
		
		try {
			// Per-request parameters set the timeouts for this call: 20000 ms to connect and 30000
			// ms to read.
			httpPost.getParams().setParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 20000);
			httpPost.getParams().setParameter(
					HttpConnectionParams.SO_TIMEOUT, 30000);
			// A form body is attached only for a non-empty list; a null or empty list sends a POST
			// with no body.
			if (pairs != null && !pairs.equals("") && pairs.size() != 0) {
				httpPost.setEntity(new UrlEncodedFormEntity(pairs,
						HTTP.UTF_8));
			}
					
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				// The body is read into a string before consumeContent releases the entity's
				// content.
				String result = EntityUtils.toString(entity);
				if (entity != null) {
					entity.consumeContent();
				}
				return result;
			} else {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					entity.consumeContent();
				}
				return "";
			}

		} catch (SocketTimeoutException e) {
			logger.e(e);
			return SOCKET_TIMEOUT_EXCEPTION;
		} catch (HttpHostConnectException e) {
			logger.e(e);
			return SOCKET_HOST_EXCEPTION;
		} catch (Exception e) {
			logger.e(e);

			return "";
		}finally{
			// The caller's pair list is emptied after every call, whether it succeeded or failed,
			// so it cannot be reused for a second request.
			if(pairs!=null){
				pairs.clear();
			}
		}
	}


	// get方式提交
	public String doGet(String url) {
		// A null or empty URL returns an empty string without sending a request.
		if (url == null || url.equalsIgnoreCase("")) {
			return "";
		}
		String result = "";
		HttpGet get = new HttpGet(url);
		get.addHeader("charset", "UTF-8");

		try {

			get.getParams().setParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 20000);
			get.getParams().setParameter(
					HttpConnectionParams.SO_TIMEOUT, 30000);
			// Status handling and entity release follow doPost: the body is read only on 200, and
			// any other status leaves the result as an empty string.
			HttpResponse response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				result = EntityUtils.toString(entity);
				if (entity != null) {
					entity.consumeContent();
				}
				
			}else{
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				entity.consumeContent();
			}
			result= "";
			}

		} catch (SocketTimeoutException e) {
			logger.e(e);
			result= SOCKET_TIMEOUT_EXCEPTION;
		} catch (HttpHostConnectException e) {
			logger.e(e);
			result= SOCKET_HOST_EXCEPTION;
		} catch (Exception e) {
			logger.e(e);result= "";
		}
		return result;
	}
}
