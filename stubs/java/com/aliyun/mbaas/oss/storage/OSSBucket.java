// Stand-in for the Aliyun OSS (mbaas) SDK's OSSBucket (not served by Maven Central): names the bucket, i.e. the folder under the stand-in storage directory.
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.AccessControlList;

public class OSSBucket {

    final String bucketName;

    public OSSBucket(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setBucketHostId(String hostId) {
    }

    public void setBucketACL(AccessControlList acl) {
    }
}
