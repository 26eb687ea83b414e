/*
 * Runnable that sends a map of stream id and progress to the plugin's event sink, and does nothing
 * when no sink is set.
 */
package video

import io.flutter.plugin.common.EventChannel

class ProgressReporter(
    private val plugin: VideoRenderPlugin,
    private val streamId: String,
    private val progress: Double,
) : Runnable {
    override fun run() {
        val sink = plugin.eventSink
        sink?.success(mapOf("id" to streamId, "progress" to progress))
    }
}
