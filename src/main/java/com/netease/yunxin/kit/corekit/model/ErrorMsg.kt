/*
 * Pairs a numeric error code with its readable message; both are required and the message is
 * non-null.
 */
package com.netease.yunxin.kit.corekit.model

data class ErrorMsg(val code: Int, val message: String)
