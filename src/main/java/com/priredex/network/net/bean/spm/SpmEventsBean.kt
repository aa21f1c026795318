/*
 * Describes one tracked event as strings, including page open and leave times and video load and
 * play timings.
 */
package com.priredex.network.net.bean.spm

/**
 * @desc : 事件event实体类
 */
class SpmEventsBean {
    /**
     * Typed Any?, so any object can be stored as the event's arguments.
     */
    var args: Any? = null
    var client_event_time: String? = ""
    /**
     * Unlike the other fields, this one is a non-null String.
     */
    var event_id = ""
    var event_type: String? = ""
    var event_name: String? = ""
    var spm_cnt: String? = ""
    var spm_ref: String? = ""
    var spm_pre: String? = ""
    var open_time: String? = ""
    var leave_time: String? = ""
    var video_load_start_time: String? = ""
    var video_load_end_time: String? = ""
    var video_start_time: String? = ""
    var video_end_time: String? = ""
    var max_play_time: String? = ""
    var sum_play_time: String? = ""
}
