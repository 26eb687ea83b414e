/*
 * Generates thumbnails for a list of frames and replies to one Flutter method call with them.
 * Generation runs on the IO dispatcher and forwards progress for the stream id to the plugin. The
 * success or error reply is sent on the main dispatcher. render must be called from inside a
 * coroutine.
 */
package video

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailRenderTask(
    private val plugin: VideoRenderPlugin,
    private val inputPath: String,
    private val outputPath: String,
    private val overlayPath: String,
    private val fontPath: String,
    private val width: Int,
    private val height: Int,
    private val frames: ArrayList<Any>,
    private val quality: Int?,
    private val streamId: String,
    private val result: MethodChannel.Result,
) {
    suspend fun render() {
        try {
            val thumbnails = withContext(Dispatchers.IO) {
                plugin.thumbnailGenerator.generateThumbnails(
                    frames,
                    inputPath,
                    outputPath,
                    overlayPath,
                    fontPath,
                    width,
                    height,
                    onProgress = { progress ->
                        plugin.reportProgress(streamId, progress)
                    },
                    quality = quality,
                )
            }
            withContext(Dispatchers.Main) {
                result.success(thumbnails)
            }
        } catch (e: Exception) {
            // Any exception from generation becomes an ERROR reply that carries its message.
            withContext(Dispatchers.Main) {
                result.error("ERROR", e.message, null)
            }
        }
    }
}
