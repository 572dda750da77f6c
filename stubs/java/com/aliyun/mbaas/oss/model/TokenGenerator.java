// Stand-in for the Aliyun OSS (mbaas) SDK's TokenGenerator (not served by Maven Central): signs requests; the local stand-in storage needs no signature, so it is never called.
package com.aliyun.mbaas.oss.model;

public interface TokenGenerator {

    String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource);
}
