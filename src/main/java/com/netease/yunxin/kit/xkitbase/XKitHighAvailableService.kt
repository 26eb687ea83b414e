/*
 * Bridges two native high-availability calls to Kotlin, using one shared Gson instance for both
 * directions: the init config goes out as JSON, and domain results come back as JSON parsed into
 * XKitHADomainInfoResult. Both public methods first check XKitBaseLoader.isLoaded(). Each turns a
 * thrown exception into a failure value (-1 result or false) instead of letting it escape.
 */
package com.netease.yunxin.kit.xkitbase

import android.util.Log
import com.google.gson.Gson

object XKitHighAvailableService {
    private const val TAG = "HighAvailableService"
    /**
     * 线上环境
     */
    const val SERVER_TYPE_ONLINE = 0
    /**
     * 测试环境
     */
    const val SERVER_TYPE_TEST = 1

    /**
     * Created on first use and reused by both methods.
     */
    private val gson by lazy { Gson() }

    /**
     * 获取可用的域名信息
     * @param appKey 应用的 AppKey
     */
    fun getAvailableDomainInfo(appKey: String): XKitHADomainInfoResult {
        // Without the loaded library the native method is never called; the caller gets code -1
        // and a null payload.
        if (!XKitBaseLoader.isLoaded()) return XKitHADomainInfoResult(-1, "library not loaded", null)
        runCatching {
            val resultJson = nativeGetAvailableDomainInfo(appKey)
            Log.i(TAG, "getAvailableDomainInfo result: $appKey $resultJson")
            // runCatching is inline, so this return leaves getAvailableDomainInfo directly.
            // getOrElse runs only when the native call or JSON parsing throws.
            return gson.fromJson(resultJson, XKitHADomainInfoResult::class.java)
        }.getOrElse {
            // The message of the caught exception may be null.
            return XKitHADomainInfoResult(-1, it.message, null)
        }
    }

    /**
     * 初始化
     * @param config 初始化配置
     * @return 是否初始化成功
     */
    fun init(config: XKitHAInitConfig): Boolean {
        if (!XKitBaseLoader.isLoaded()) return false
        runCatching {
            // The native side receives the config's fields under the names Gson derives from it.
            val configJson = gson.toJson(config)
            val result = nativeInit(configJson)
            Log.i(TAG, "init result: $result")
            return result
        }.getOrElse {
            Log.e(TAG, "init failed: ${it.message}")
            return false
        }
    }

    private external fun nativeGetAvailableDomainInfo(appKey: String): String
    private external fun nativeInit(configJson: String): Boolean

}
