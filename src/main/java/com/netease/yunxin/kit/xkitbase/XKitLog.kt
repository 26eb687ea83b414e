/*
 * Logging facade that forwards each message to a native writer chosen by level (verbose to error).
 * init(Context, ...) picks a log directory and hands level, path and file-name prefix to the
 * native init. Every public method funnels into output(). output() fills in a missing tag from the
 * caller's file name, splits text on newlines, and cuts each line into chunks of at most
 * MAX_LOG_LENGTH characters. The Api variants differ from the plain ones only in sending
 * LOG_TYPE_API as the type.
 */
package com.netease.yunxin.kit.xkitbase

import android.content.Context
import android.os.Process
import android.util.Log
import java.io.File

object XKitLog {

    /**
     * A single native call never receives more than this many characters; longer lines are split
     * by output().
     */
    private const val MAX_LOG_LENGTH = 4000
    private const val MAX_TAG_LENGTH = 23
    private const val INIT_TAG = "INIT_XKITLOG"

    /**
     * Passed as the type argument so the native writer can tell plain calls from the ...Api calls.
     */
    const val LOG_TYPE_NORMAL = 0
    const val LOG_TYPE_API = 1

    /**
     * Passed to the native init as the level. LEVEL_ALL equals LEVEL_VERBOSE, the lowest value.
     */
    const val LEVEL_VERBOSE = 0
    const val LEVEL_DEBUG = 1
    const val LEVEL_INFO = 2
    const val LEVEL_WARN = 3
    const val LEVEL_ERROR = 4
    const val LEVEL_ALL = LEVEL_VERBOSE

    /**
     * Runs on first access to the object, so the library load is attempted before any external
     * function here is reached.
     */
    init {
        // 加载so库
        XKitBaseLoader.isLoaded()
    }

    /**
     * Module name used by every overload that takes no explicit moduleName.
     */
    private var moduleName: String = ""

    @JvmStatic
    private external fun info(tag: String, type: Int, moduleName: String, tid: Int, log: String)

    @JvmStatic
    private external fun debug(tag: String, type: Int, moduleName: String, tid: Int, log: String)

    @JvmStatic
    private external fun error(tag: String, type: Int, moduleName: String, tid: Int, log: String)

    @JvmStatic
    private external fun warn(tag: String, type: Int, moduleName: String, tid: Int, log: String)

    @JvmStatic
    private external fun verbose(tag: String, type: Int, moduleName: String, tid: Int, log: String)

    /**
     * Native setup taking the level, the directory to write into and the file-name prefix.
     */
    @JvmStatic
    external fun init(level: Int, path: String, namePrefix: String)

    @JvmStatic
    fun init(context: Context, level: Int) {
        init(context, level, "XKitLog")
    }

    @JvmStatic
    fun init(context: Context, level: Int, namePrefix: String) {
        // getExternalFilesDir returns null when external storage is unavailable; the path then
        // falls back to the internal files directory.
        val rootPath = context.getExternalFilesDir("xkit_log")?.absolutePath
            ?: File(context.filesDir, "xkit_log").absolutePath
        // The qualified call resolves to the native (Int, String, String) overload, not back to
        // this Context overload.
        XKitLog.init(level, rootPath, namePrefix)
        // Records the chosen directory as the first message after setup.
        i(INIT_TAG, "Default log path is $rootPath")
    }

    @JvmStatic
    fun d(log: String) {
        // The tag is null, so output() derives it from the calling file's name.
        output(HELPER_D, null, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun e(log: String) {
        output(HELPER_E, null, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun i(log: String) {
        output(HELPER_I, null, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun v(log: String) {
        output(HELPER_V, null, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun w(log: String) {
        output(HELPER_W, null, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    /**
     * Tagged variants delegate to the three-argument form with the shared moduleName.
     */
    @JvmStatic
    fun d(tag: String, log: String) {
        d(tag, moduleName, log)
    }

    @JvmStatic
    fun e(tag: String, log: String) {
        e(tag, moduleName, log)
    }

    @JvmStatic
    fun e(tag: String, log: String, throwable: Throwable) {
        // Placing the stack trace after a newline lets output() emit each trace line as a separate
        // call.
        output(HELPER_E, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log + "\n" + Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun i(tag: String, log: String) {
        i(tag, moduleName, log)
    }

    @JvmStatic
    fun v(tag: String, log: String) {
        v(tag, moduleName, log)
    }

    @JvmStatic
    fun w(tag: String, log: String) {
        w(tag, moduleName, log)
    }

    @JvmStatic
    fun w(tag: String, log: String, throwable: Throwable) {
        output(HELPER_W, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log + "\n" + Log.getStackTraceString(throwable))
    }

    /**
     * The Api variants mirror the plain ones but mark messages with LOG_TYPE_API.
     */
    @JvmStatic
    fun dApi(tag: String, log: String) {
        dApi(tag, moduleName, log)
    }

    @JvmStatic
    fun eApi(tag: String, log: String) {
        eApi(tag, moduleName, log)
    }

    @JvmStatic
    fun iApi(tag: String, log: String) {
        iApi(tag, moduleName, log)
    }

    @JvmStatic
    fun vApi(tag: String, log: String) {
        vApi(tag, moduleName, log)
    }

    @JvmStatic
    fun wApi(tag: String, log: String) {
        wApi(tag, moduleName, log)
    }

    @JvmStatic
    fun d(tag: String, moduleName: String, log: String) {
        output(HELPER_D, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun e(tag: String, moduleName: String, log: String) {
        output(HELPER_E, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun i(tag: String, moduleName: String, log: String) {
        output(HELPER_I, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun v(tag: String, moduleName: String, log: String) {
        output(HELPER_V, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun w(tag: String, moduleName: String, log: String) {
        output(HELPER_W, tag, LOG_TYPE_NORMAL, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun dApi(tag: String, moduleName: String, log: String) {
        output(HELPER_D, tag, LOG_TYPE_API, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun eApi(tag: String, moduleName: String, log: String) {
        output(HELPER_E, tag, LOG_TYPE_API, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun iApi(tag: String, moduleName: String, log: String) {
        output(HELPER_I, tag, LOG_TYPE_API, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun vApi(tag: String, moduleName: String, log: String) {
        output(HELPER_V, tag, LOG_TYPE_API, moduleName, Process.myTid(), log)
    }

    @JvmStatic
    fun wApi(tag: String, moduleName: String, log: String) {
        output(HELPER_W, tag, LOG_TYPE_API, moduleName, Process.myTid(), log)
    }

    /**
     * Each helper binds one level to its native function, so output() can stay level-agnostic.
     */
    private val HELPER_V = object : LogHelper {
        override fun output(tag: String, type: Int, moduleName: String, tid: Int, log: String) {
            verbose(tag, type, moduleName, tid, log)
        }
    }
    private val HELPER_D = object : LogHelper {
        override fun output(tag: String, type: Int, moduleName: String, tid: Int, log: String) {
            debug(tag, type, moduleName, tid, log)
        }
    }
    private val HELPER_I = object : LogHelper {
        override fun output(tag: String, type: Int, moduleName: String, tid: Int, log: String) {
            info(tag, type, moduleName, tid, log)
        }
    }
    private val HELPER_W = object : LogHelper {
        override fun output(tag: String, type: Int, moduleName: String, tid: Int, log: String) {
            warn(tag, type, moduleName, tid, log)
        }
    }
    private val HELPER_E = object : LogHelper {
        override fun output(tag: String, type: Int, moduleName: String, tid: Int, log: String) {
            error(tag, type, moduleName, tid, log)
        }
    }

    /**
     * Frame 0 is getTag, 1 is output, 2 is the one-argument logging method, and 3 is its caller. A
     * caller in "MainActivity.kt" yields "MainActivity". A missing file name yields "".
     */
    private fun getTag(): String {
        val stack = Throwable().stackTrace
        return if (stack.size > 3) {
            val filename = stack[3].fileName ?: ""
            val nameParts = filename.split('.')
            nameParts[0]
        } else {
            ""
        }
    }

    /**
     * Returns without logging when helper or log is null.
     */
    private fun output(helper: LogHelper?, tag: String?, type: Int, moduleName: String?, tid: Int, log: String?) {
        if (helper == null) {
            return
        }
        val text = if (null == log) {
            return
        } else log
        val module = moduleName ?: ""
        // The tag is resolved once per message, so every chunk shares the same tag.
        val resolvedTag = tag ?: getTag()
        val length = text.length
        var pos = 0
        // Example: "ab\n\ncd" emits "ab", skips the empty line (the inner loop does not run), then
        // emits "cd". A 9000-character line is emitted as 4000, 4000 and 1000 characters.
        while (pos < length) {
            var newLine = text.indexOf('\n', pos)
            newLine = if (newLine == -1) length else newLine
            // split each line into chunks of at most MAX_LOG_LENGTH characters
            while (pos < newLine) {
                val end = newLine.coerceAtMost(pos + MAX_LOG_LENGTH)
                helper.output(resolvedTag, type, module, tid, text.substring(pos, end))
                pos = end
            }
            // Steps over the newline itself. At the end of text, pos already equals length and the
            // outer loop stops.
            if (pos < length) {
                pos += 1
            }
        }
    }

    /**
     * Lets the five level helpers share one call shape used by output().
     */
    interface LogHelper {
        fun output(tag: String, type: Int, moduleName: String, tid: Int, log: String)
    }
}
