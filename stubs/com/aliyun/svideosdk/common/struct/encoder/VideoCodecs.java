// Stand-in for Aliyun short-video SDK VideoCodecs (no reachable registry serves it): the output encoder.
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
