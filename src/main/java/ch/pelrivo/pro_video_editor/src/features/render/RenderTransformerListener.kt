/*
 * Receives the outcome of a Media3 Transformer export and passes it on. On success it sends null
 * when a caller-given output path was used, or otherwise the output file's bytes. Any failure is
 * sent to RenderErrorLogger. Both outcomes set the shared completion flag, and both delete the
 * output file when no path was given.
 */
package ch.pelrivo.pro_video_editor.src.features.render

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import java.io.File
import kotlin.jvm.internal.Ref
import video.FrameResultCallback
import video.RenderErrorLogger

internal class RenderTransformerListener(
    private val completed: Ref.BooleanRef,
    private val outputPath: String?,
    private val onSuccess: FrameResultCallback,
    private val outputFile: File
) : Transformer.Listener {
    private val onErrorCallback = RenderErrorLogger
    override fun onCompleted(composition: Composition, result: ExportResult) {
        // This is set before the callback runs, so the flag is true even if readBytes or onSuccess
        // throws.
        completed.element = true
        try {
            if (outputPath != null) {
                onSuccess(null)
            } else {
                onSuccess(outputFile.readBytes())
            }
        } catch (e: Exception) {
            onErrorCallback(e)
        } finally {
            // This runs even when readBytes fails, so without an output path the temporary file is
            // removed in every case.
            if (outputPath == null) outputFile.delete()
        }
    }

    override fun onError(
        composition: Composition,
        result: ExportResult,
        exception: ExportException
    ) {
        completed.element = true
        onErrorCallback(exception)
        if (outputPath == null) outputFile.delete()
    }
}
