/*
 * Carries one call's outcome: a value that may be null on success, or an error code and message.
 */
package com.netease.yunxin.kit.corekit.im2.extend

/**
 * The result of one call: exactly one of the two methods runs.
 */
interface FetchCallback<T> {

    fun onSuccess(param: T?)

    fun onError(code: Int, msg: String?)
}
