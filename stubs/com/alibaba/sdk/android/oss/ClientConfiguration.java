// Stand-in for Alibaba OSS ClientConfiguration (no reachable registry serves it): client settings; the app keeps the defaults (OkHttp's timeouts).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
}
