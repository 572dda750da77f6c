// Stand-in for the Aliyun OSS (mbaas) SDK's OSSClient (not served by Maven Central): the local stand-in storage needs neither an ACL nor request signing, so the global defaults are accepted and unused.
package com.aliyun.mbaas.oss;

import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.TokenGenerator;

public class OSSClient {

    public static void setGlobalDefaultACL(AccessControlList acl) {
    }

    public static void setGlobalDefaultTokenGenerator(TokenGenerator tokenGenerator) {
    }
}
