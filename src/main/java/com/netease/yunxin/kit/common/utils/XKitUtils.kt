/*
 * Holds one application context for the whole process: init stores it, and getApplicationContext
 * returns it or throws IllegalStateException if init never ran.
 */
package com.netease.yunxin.kit.common.utils

import android.content.Context

object XKitUtils {

    private var context: Context? = null

    /**
     * Keeps the application context for the kit; call it once when the app starts.
     */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getApplicationContext(): Context =
        context ?: throw IllegalStateException("XKitUtils.init has not been called")
}
