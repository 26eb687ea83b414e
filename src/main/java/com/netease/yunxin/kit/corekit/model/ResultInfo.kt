package com.netease.yunxin.kit.corekit.model

/**
 * The outcome of a suspend call: the value on success, or success=false with the error.
 */
data class ResultInfo<T>(val value: T?, val success: Boolean = true, val msg: ErrorMsg? = null)
