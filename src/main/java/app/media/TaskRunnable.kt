/*
 * Runs one of two jobs chosen by kind, casting its five untyped constructor slots to the types
 * that job needs. Kind 0 runs a Callable task, initialising the task once, checking the
 * cancellation flag before, during and after the call, then sends the result or the error to the
 * callback, or calls completion.e() instead when cancelled. Any other kind polls a media3
 * Transformer for export progress, reports it as a fraction and reposts itself on a Handler every
 * 200 ms until the shared stop flag is set or no export is running.
 */
package app.media

import android.os.Handler

import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer

import app.media.e

import java.util.concurrent.Callable

class TaskRunnable(
    @JvmField val owner: Any?,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
    @JvmField val work: Any?,
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = owner as e
                val cancellation = source as B0.h
                val completion = holder as B0.h
                val callable = work as Callable<*>
                val callback = receiver as z2.f
                // A cancellation seen before anything runs skips both initialisation and the call.
                if ((cancellation.b as z2.i_2).h()) {
                    completion.e()
                } else {
                    try {
                        val result: Any? =
                            try {
                                // Initialise the task once before its first call.
                                if (!task.c.get()) {
                                    // The result of e.a() is stored under the task's monitor and c
                                    // is set only afterwards, so an exception from e.a() leaves c
                                    // false and initialisation is tried again on the next run.
                                    val loadingTask = task as i3.f
                                    synchronized(loadingTask) {
                                        loadingTask.i = loadingTask.e.a()
                                    }
                                    task.c.set(true)
                                }
                                if ((cancellation.b as z2.i_2).h()) {
                                    completion.e()
                                    // Returning from inside the expression ends run without
                                    // touching the callback.
                                    return
                                }
                                callable.call()
                            } catch (error: RuntimeException) {
                                throw Y2.a_2("Internal error has occurred when executing ML Kit tasks", error)
                            }
                        // Rechecked after the call so a result produced after cancellation is
                        // dropped in favour of completion.e().
                        if ((cancellation.b as z2.i_2).h()) {
                            completion.e()
                        } else {
                            callback.b(result)
                        }
                    } catch (error: Exception) {
                        // Errors are also suppressed once cancelled, so the callback gets at most
                        // one of b or a, and neither after cancellation.
                        if ((cancellation.b as z2.i_2).h()) {
                            completion.e()
                        } else {
                            callback.a(error)
                        }
                    }
                }
            }
            else -> {
                // stopped is shared with whoever posts this runnable; once it is true, the next
                // run does nothing and no repost happens.
                val stopped = owner as kotlin.jvm.internal.Ref.BooleanRef
                if (!stopped.element) {
                    val transformer = source as Transformer
                    val progressHolder = holder as ProgressHolder
                    val progressState = transformer.getProgress(progressHolder)
                    val percent = progressHolder.progress
                    // progress is only filled in when getProgress has a value; negative values are
                    // skipped, and 45 is reported as 0.45.
                    if (percent >= 0) {
                        val fraction = percent / 100.0
                        (work as (Double) -> Unit).invoke(fraction)
                    }
                    // Keep polling while the export is still reporting progress.
                    if (!stopped.element && progressState != Transformer.PROGRESS_STATE_NOT_STARTED) {
                        (receiver as Handler).postDelayed(this, 200L)
                    }
                }
            }
        }
    }
}
