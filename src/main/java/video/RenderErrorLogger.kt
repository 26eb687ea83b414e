/*
 * Logs only the message of a rendering error, at error level.
 */
package video

import android.util.Log

object RenderErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("RenderVideo", "Error rendering video: ${error.message}")
    }
}
