// Stand-in for Aliyun short-video SDK MediaType (no reachable registry serves it): the kind of input a crop reads.
package com.aliyun.svideosdk.common.struct.common;

public enum MediaType {
    ANY_IMAGE_TYPE,
    ANY_VIDEO_TYPE
}
