package app.common;

import org.apache.http.HttpResponse;

import java.io.IOException;

/**
 * Same POST as HttpHelper.
 */
public class HttpClient {

	public static HttpResponse post(byte[] data, String url, int timeoutMs) throws IOException {
		return HttpHelper.post(data, url, timeoutMs);
	}
}
