// Stand-in for the Aliyun OSS (mbaas) SDK's OSSData (not served by Maven Central): upload writes the bytes to <-Dstub.oss.dir or java.io.tmpdir/stub-oss>/<bucket>/<key> and reports success.
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.callback.SaveCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class OSSData {

    private final OSSBucket bucket;
    private final String key;
    private byte[] data;

    public OSSData(OSSBucket bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }

    public void setData(byte[] data, String contentType) {
        this.data = data;
    }

    public void upload() throws IOException {
        if (data == null) {
            throw new IOException("no data to upload for " + key);
        }
        String root = System.getProperty("stub.oss.dir", new File(System.getProperty("java.io.tmpdir"), "stub-oss").getPath());
        File file = new File(new File(root, String.valueOf(bucket.bucketName)), key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    public void uploadInBackground(final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    upload();
                    callback.onSuccess(key);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
