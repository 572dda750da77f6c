// Stand-in for the Umeng update SDK's UmengUpdateListener (not served by Maven Central): receives the outcome of an update check.
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
