/*
 * runCatching turns any load failure, error or exception, into false rather than a throw.
 */
package com.netease.yunxin.kit.xkitbase

/**
 * Loads the native library once; later calls only report whether that worked.
 */
internal object XKitBaseLoader {

    private val loaded by lazy { runCatching { System.loadLibrary("xkitbase") }.isSuccess }

    fun isLoaded(): Boolean = loaded
}
