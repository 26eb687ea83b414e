package com.netease.yunxin.kit.xkitbase

/**
 * The domain info the native service answers, read from its JSON; code 0 is success.
 */
data class XKitHADomainInfoResult(val code: Int, val msg: String?, val data: Map<String, Any?>?)
