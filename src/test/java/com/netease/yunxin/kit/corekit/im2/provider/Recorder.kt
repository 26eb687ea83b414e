/*
 * A ProgressFetchCallback test double that keeps every event as a string, in order, and keeps
 * success values in a separate list.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback

/** Records what a callback hears: "ok", "err:<code>" and "p:<progress>", with the values. */
class Recorder<T> : ProgressFetchCallback<T> {
    val events = mutableListOf<String>()
    val values = mutableListOf<T?>()
    /**
     * single() throws unless exactly one success arrived, so reading value also asserts a single
     * onSuccess.
     */
    val value: T? get() = values.single()

    override fun onSuccess(param: T?) {
        events += "ok"
        values += param
    }

    override fun onError(code: Int, msg: String?) {
        // Only the code is kept, and the message is dropped.
        events += "err:$code"
    }

    override fun onProgress(progress: Int) {
        events += "p:$progress"
    }
}
