/*
 * Downloads the bytes at the request's url on a background thread and stores them in the
 * ShareParams. Back on the UI thread, it hides the loading indicator and hands the same request to
 * the listener. The loading indicator is shown and hidden only when the context is a
 * BaseActionBarActivity. Failures are printed, and the listener is still called with imageData
 * left unchanged.
 */
package app.share;

import android.content.Context;
import android.os.AsyncTask;

import com.common.R;
import com.fennetor.activity.BaseActionBarActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * AsyncTask: 下载 url 指向的图片并存入 imageData
 */
public class DownloadTask extends AsyncTask<Void, Void, Map<String, Object>> {

    public interface DownloadListener {
        void onDownloaded(ShareParams request);
    }

    public Context context;
    public ShareParams request;
    public DownloadListener listener;

    public DownloadTask(Context context, ShareParams request, DownloadListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Map<String, Object> doInBackground(Void... param) {

        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            URL url = new URL(request.getUrl());
            // Connect timeout is 20 s and read timeout 30 s, both given in milliseconds.
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(20 * 1000);
            connection.setReadTimeout(30 * 1000);
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[8192];
            int len = -1;
            // read returns -1 at end of stream, so the loop copies 8192-byte chunks until then;
            // the whole body is held in memory.
            while ((len = in.read(buff)) > -1) {
                out.write(buff, 0, len);
            }
            byte[] imageData = out.toByteArray();
            // imageData is set only after the full body has been read, so an exception partway
            // leaves the previous value.
            request.setImageData(imageData);
            out.close();
        } catch (Exception e) {
            // Any failure, including a bad or null url, is printed and not rethrown.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                // The finally block closes the stream and disconnects whether or not the download
                // succeeded.
                connection.disconnect();
            }
        }

        // The result is always null, and onPostExecute ignores it.
        return null;
    }

    public void onPostExecute(Map<String, Object> result) {
        if (context instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity)context).hideLoading();
        }
        // The listener is called even if the download failed, so it must cope with a missing
        // imageData.
        listener.onDownloaded(request);
    }

    public void onPreExecute() {
        if (context instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity)context).showLoading(context.getString(R.string.loading), false);
        }
        super.onPreExecute();
    }
}
