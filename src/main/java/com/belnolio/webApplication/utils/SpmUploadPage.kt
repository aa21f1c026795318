/*
 * Names the pages that SPM analytics events are reported from, each paired with its string value.
 */
package com.belnolio.webApplication.utils

/**
 * @description  Spm埋点上报页面
 */
enum class SpmUploadPage(val value: String) {
    HomeVideo("HomeVideo"),
    HomeMarket("HomeMarket"),
    Destination("Destination"),
    Experience("Experience"),
    Mine("Mine")
}
