// Stand-in for the Hyphenate chat SDK's EMCallBack (not served by Maven Central): the outcome of login.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
