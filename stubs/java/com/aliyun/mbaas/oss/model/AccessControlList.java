// Stand-in for the Aliyun OSS (mbaas) SDK's AccessControlList (not served by Maven Central).
package com.aliyun.mbaas.oss.model;

public enum AccessControlList {
    PRIVATE, PUBLIC_READ, PUBLIC_READ_WRITE
}
