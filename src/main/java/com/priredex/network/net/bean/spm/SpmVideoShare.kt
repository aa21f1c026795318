/*
 * Holds an article's id, title and share type as nullable strings, empty by default.
 */
package com.priredex.network.net.bean.spm

/**
 * @desc : video 二级param
 */
class SpmVideoShare {
    var article_id: String? = ""
    var article_title: String? = ""
    var share_type: String? = ""
}
