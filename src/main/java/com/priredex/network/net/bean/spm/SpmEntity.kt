/*
 * Pairs one common section with a list of events; both start null.
 */
package com.priredex.network.net.bean.spm

import java.util.ArrayList

/**
 * @desc : 实体类
 */
class SpmEntity {
    var common: SpmCommonBean? = null
    var events: ArrayList<SpmEventsBean>? = null
}
