/*
 * Turns a video file into a list of JPEG thumbnails through one MediaMetadataRetriever, with
 * MediaHelper doing the fitting. Results come back in the order of the requested times.
 */
package video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.media.MediaHelper
import java.io.ByteArrayOutputStream

class ThumbnailGenerator(private val helper: MediaHelper) {
    /**
     * Decodes the sync frame at each time (in ms) of the input video, fits it inside width x height
     * and compresses it as JPEG (quality 90 unless given). Progress is reported after each frame. The
     * output, overlay and font paths are not read.
     */
    fun generateThumbnails(
        frames: List<Any>,
        inputPath: String,
        outputPath: String,
        overlayPath: String,
        fontPath: String,
        width: Int,
        height: Int,
        onProgress: (Double) -> Unit,
        quality: Int?,
    ): List<ByteArray> {
        // The retriever is released in the finally block even when a frame fails, so an exception
        // never leaks it.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(inputPath)
            // Each frame must be a Number of milliseconds, or a ClassCastException is thrown. An
            // empty list returns an empty result with no progress call.
            return frames.mapIndexed { i, frame ->
                val ms = (frame as Number).toLong()
                // getFrameAtTime takes microseconds, hence ms * 1000. OPTION_CLOSEST_SYNC returns
                // the nearest sync frame, which may lie before or after the requested time. A
                // missing frame aborts the whole list.
                val bitmap =
                    retriever.getFrameAtTime(ms * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?: throw IllegalStateException("No frame at $ms ms")
                val stream = ByteArrayOutputStream()
                MediaHelper.scaleBitmap(helper, bitmap, width, height, "contain")
                    .compress(Bitmap.CompressFormat.JPEG, quality ?: 90, stream)
                // Example: 4 frames report 0.25, 0.5, 0.75 and 1.0.
                onProgress((i + 1).toDouble() / frames.size)
                stream.toByteArray()
            }
        } finally {
            retriever.release()
        }
    }
}
