/*
 * Gives Kotlin code a top-level shortcut to the application Context held by AppUtil.
 */
package com.belnolio.comon.base

import android.content.Context
import com.belnolio.comon.util.AppUtil

fun getAppContext(): Context = AppUtil.getApplicationContext()
