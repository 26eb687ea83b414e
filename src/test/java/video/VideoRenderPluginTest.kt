/*
 * Drives the pro_video_editor method channel through a real Flutter engine, the way Dart would.
 * call() encodes a MethodCall, sends it from the Dart side, then runs the main looper until a
 * reply arrives or the turns run out. init listens once on the progress channel, and every
 * progress event is decoded into events. Frames come from ShadowMediaMetadataRetriever, and jpeg()
 * builds the expected thumbnails, so results are compared as bytes.
 */
package video

import android.graphics.Bitmap
import android.os.Looper
import com.elrelio.im.DartSide
import com.elrelio.im.MainActivity
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class VideoRenderPluginTest {
    private val codec = StandardMethodCodec.INSTANCE
    /**
     * setup() takes MainActivity through its start-up, and the test uses its Flutter engine's Dart
     * executor as the channel endpoint.
     */
    private val executor = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor
    private val events = mutableListOf<Any?>()
    private val cacheDir = RuntimeEnvironment.getApplication().cacheDir

    init {
        // Events arrive as success envelopes, so decodeEnvelope returns the payload. The listen
        // call on the event channel is what starts the stream.
        executor.setDartMessageHandler("pro_video_editor_progress") { message, _ -> events.add(codec.decodeEnvelope(message)) }
        DartSide.call(executor, "pro_video_editor_progress", "listen")
    }

    /** Sends a call as Dart does and runs the main looper until the reply comes, or gives up. */
    private fun call(method: String, arguments: Map<String, Any?>, turns: Int = 100): Any? {
        // NO_REPLY means the reply callback has not run yet. Any decoded result, null included,
        // replaces it, and an error envelope is kept as the thrown FlutterException instead of
        // propagating.
        var answer: Any? = DartSide.NO_REPLY
        executor.sendFromDart("pro_video_editor", codec.encodeMethodCall(MethodCall(method, arguments))) {
            answer = runCatching { codec.decodeEnvelope(it!!) }.getOrElse { e -> e }
        }
        // Each turn idles the main looper so posted work can run, then sleeps 20 ms. With the
        // default 100 turns, a call that never replies returns NO_REPLY after about 2 seconds.
        repeat(turns) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answer !== DartSide.NO_REPLY) return answer
            Thread.sleep(20)
        }
        return answer
    }

    private fun frame(): Bitmap =
        Bitmap.createBitmap(IntArray(200 * 100) { it * 7919 or 0xFF000000.toInt() }, 200, 100, Bitmap.Config.ARGB_8888)

    private fun jpeg(bitmap: Bitmap, quality: Int) =
        ByteArrayOutputStream().also { Bitmap.createScaledBitmap(bitmap, 100, 50, true).compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()

    @Test
    fun thumbnailsAreDecodedFramesAsJpegWithProgress() {
        val bitmap = frame()
        // Frames are registered in microseconds while the frames argument is in milliseconds, so
        // 1000 ms looks up the frame at 1_000_000.
        ShadowMediaMetadataRetriever.addFrame("/v.mp4", 1_000_000L, bitmap)
        ShadowMediaMetadataRetriever.addFrame("/v.mp4", 2_000_000L, bitmap)
        val args = mapOf("inputPath" to "/v.mp4", "width" to 100, "height" to 100, "frames" to listOf(1000, 2000), "quality" to 80, "id" to "t1")

        val thumbnails = call("getThumbnails", args) as List<*>

        assertEquals(2, thumbnails.size)
        assertArrayEquals(jpeg(bitmap, 80), thumbnails[0] as ByteArray)
        // Every thumbnail is expected to start with FF D8, the JPEG start-of-image marker.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), (thumbnails[1] as ByteArray).take(2))
        // Progress is reported after each frame: 1 of 2 gives 0.5, then 1.0.
        assertEquals(listOf(mapOf("id" to "t1", "progress" to 0.5), mapOf("id" to "t1", "progress" to 1.0)), events)
    }

    @Test
    fun aMissingFrameIsAnErrorAndQualityDefaultsTo90() {
        val bitmap = frame()
        ShadowMediaMetadataRetriever.addFrame("/v.mp4", 1_000_000L, bitmap)
        val args = mapOf("inputPath" to "/v.mp4", "width" to 100, "height" to 100, "id" to "t2")

        // No frame is registered at 3000 ms, so the whole call fails with code ERROR and returns
        // no partial list.
        val missing = call("getThumbnails", args + ("frames" to listOf(1000, 3000))) as FlutterException
        assertEquals("ERROR", missing.code)
        assertEquals("No frame at 3000 ms", missing.message)

        // No quality is passed here. The output matches quality 90, and the next line shows that
        // 90 and 80 give different bytes, so the match pins the default.
        val thumbnails = call("getThumbnails", args + ("frames" to listOf(1000))) as List<*>
        assertArrayEquals(jpeg(bitmap, 90), thumbnails[0] as ByteArray)
        assertFalse(jpeg(bitmap, 90).contentEquals(jpeg(bitmap, 80)))
        // A method the plugin does not handle gets DartSide.NOT_IMPLEMENTED from DartSide.call.
        assertSame(DartSide.NOT_IMPLEMENTED, DartSide.call(executor, "pro_video_editor", "other"))
    }

    @Test
    fun anExportAnswersItsBytesOrKeepsTheOutputFile() {
        // The test expects the export to yield exactly these three bytes, whether returned in the
        // reply or written to a file.
        val input = File(cacheDir, "in.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // Without outputPath, the bytes come back in the reply and no file starting with "render"
        // is left in the cache directory.
        assertArrayEquals(byteArrayOf(1, 2, 3), call("renderVideo", mapOf("inputPath" to input.path, "id" to "r1")) as ByteArray)
        assertTrue(cacheDir.listFiles()!!.none { it.name.startsWith("render") })
        assertEquals(mapOf("id" to "r1", "progress" to 1.0), events.last())

        val output = File(cacheDir, "out.mp4")
        // With outputPath, the reply is null and the bytes are in the given file instead.
        assertNull(call("renderVideo", mapOf("inputPath" to input.path, "outputPath" to output.path, "id" to "r2")))
        assertArrayEquals(byteArrayOf(1, 2, 3), output.readBytes())
    }

    @Test
    fun aFailedExportIsLoggedWithoutReply() {
        // The input file does not exist. Three turns are enough to show that no reply comes,
        // without waiting the default two seconds.
        val answer = call("renderVideo", mapOf("inputPath" to File(cacheDir, "none.mp4").path, "id" to "r3"), turns = 3)

        assertSame(DartSide.NO_REPLY, answer)
        // The failure shows only as a log entry under the RenderVideo tag, and no render file is
        // left behind.
        assertTrue(ShadowLog.getLogsForTag("RenderVideo").any { it.msg == "Error rendering video: Export failed" })
        assertTrue(cacheDir.listFiles()!!.none { it.name.startsWith("render") })
    }
}
