/*
 * Passes each progress value, tagged with its stream id, to the plugin's reportProgress.
 */
package video

class ProgressCallback(
    private val plugin: VideoRenderPlugin,
    private val streamId: String,
) : (Double) -> Unit {
    override fun invoke(progress: Double) {
        plugin.reportProgress(streamId, progress)
    }
}
