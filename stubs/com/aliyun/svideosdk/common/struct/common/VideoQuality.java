// Stand-in for Aliyun short-video SDK VideoQuality (no reachable registry serves it): the output quality.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    HD
}
