// Stand-in for Aliyun short-video SDK VideoDisplayMode (no reachable registry serves it): how the input fills the output frame.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    FILL
}
