// Stand-in for Alibaba OSS OSSCredentialProvider (no reachable registry serves it): where an OSS client gets its credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    /** The temporary (STS) security token sent with each request. */
    String getSecurityToken();
}
