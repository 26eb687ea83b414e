/*
 * Adds progress reports to FetchCallback for long calls such as the file upload relayed by
 * StorageProvider.
 */
package com.netease.yunxin.kit.corekit.im2.extend

/**
 * A FetchCallback that also hears the progress (0 to 100) before the result.
 */
interface ProgressFetchCallback<T> : FetchCallback<T> {

    fun onProgress(progress: Int)
}
