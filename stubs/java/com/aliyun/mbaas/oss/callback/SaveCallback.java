// Stand-in for the Aliyun OSS (mbaas) SDK's SaveCallback (not served by Maven Central): told when a background upload is stored.
package com.aliyun.mbaas.oss.callback;

public interface SaveCallback {

    void onSuccess(String objectKey);
}
