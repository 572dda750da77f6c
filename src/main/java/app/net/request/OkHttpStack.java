package app.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley HttpStack that performs each request with OkHttp and hands the answer back as an Apache
 * HttpResponse, the form Volley's BasicNetwork reads.
 */
public class OkHttpStack implements HttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<String, String>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);

        Response response = callClient.newCall(builder.build()).execute();
        BasicHttpResponse httpResponse = new BasicHttpResponse(new BasicStatusLine(
                new ProtocolVersion("HTTP", 1, 1), response.code(), response.message()));
        ResponseBody body = response.body();
        if (body != null) {
            ByteArrayEntity entity = new ByteArrayEntity(body.bytes());
            MediaType contentType = body.contentType();
            if (contentType != null) {
                entity.setContentType(contentType.toString());
            }
            httpResponse.setEntity(entity);
        }
        Headers responseHeaders = response.headers();
        for (int i = 0; i < responseHeaders.size(); i++) {
            httpResponse.addHeader(new BasicHeader(responseHeaders.name(i), responseHeaders.value(i)));
        }
        return httpResponse;
    }

    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(body(request));
                break;
            case Request.Method.PUT:
                builder.put(body(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(body(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody body(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body == null ? new byte[0] : body);
    }
}
