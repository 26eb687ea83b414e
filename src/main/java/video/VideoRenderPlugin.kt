/*
 * Bridges the Flutter method and event channels to thumbnail generation and media3 export.
 * onAttachedToEngine must run first: it sets the context and generator and registers this object
 * on both channels. Thumbnail calls run on an IO coroutine, while exports start on the calling
 * thread and are polled by a runnable on the main handler. Progress from either path goes through
 * reportProgress, which posts to the main thread. eventSink holds the Dart listener between
 * onListen and onCancel or detach.
 */
package video

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import app.media.MediaHelper
import app.media.TaskRunnable
import ch.pelrivo.pro_video_editor.src.features.render.RenderTransformerListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The video editor plugin: "getThumbnails" and "renderVideo" on the method channel, and their
 * progress as {id, progress} events on the event channel.
 */
class VideoRenderPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /**
     * Null whenever no Dart listener is subscribed.
     */
    var eventSink: EventChannel.EventSink? = null
    /**
     * Because it is lateinit, reading it before onAttachedToEngine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var thumbnailGenerator: ThumbnailGenerator
    private lateinit var context: Context
    private var methodChannel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        thumbnailGenerator = ThumbnailGenerator(MediaHelper(context))
        // Both names must match the channel names used on the Dart side, or calls and events go
        // nowhere.
        methodChannel = MethodChannel(binding.binaryMessenger, "pro_video_editor").also { it.setMethodCallHandler(this) }
        eventChannel = EventChannel(binding.binaryMessenger, "pro_video_editor_progress").also { it.setStreamHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handlers stops the messenger from calling into this object after the engine
        // releases it.
        methodChannel?.setMethodCallHandler(null)
        eventChannel?.setStreamHandler(null)
        eventSink = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    /** Sends one progress event from the main thread. */
    fun reportProgress(id: String, progress: Double) {
        // Flutter's event sink must be used on the main thread, and thumbnail progress arrives
        // from an IO thread, hence the post.
        mainHandler.post(ProgressReporter(this, id, progress))
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val id = call.argument<String>("id") ?: ""
        when (call.method) {
            "getThumbnails" -> {
                // The !! arguments throw NullPointerException here on the calling thread when
                // missing, before any work starts. The paths the generator does not read default
                // to empty.
                val task = ThumbnailRenderTask(
                    this,
                    call.argument("inputPath")!!,
                    call.argument("outputPath") ?: "",
                    call.argument("overlayPath") ?: "",
                    call.argument("fontPath") ?: "",
                    call.argument("width")!!,
                    call.argument("height")!!,
                    call.argument("frames")!!,
                    call.argument("quality"),
                    id,
                    result,
                )
                // A new scope per call on the IO dispatcher keeps frame decoding off the main
                // thread; nothing here cancels it.
                CoroutineScope(Dispatchers.IO).launch { task.render() }
            }
            "renderVideo" -> renderVideo(call.argument("inputPath")!!, call.argument("outputPath"), id, result)
            else -> result.notImplemented()
        }
    }

    /**
     * Exports the input to outputPath, or to a temporary file whose bytes are the reply. Progress
     * is polled on the main thread until the export ends.
     */
    private fun renderVideo(inputPath: String, outputPath: String?, id: String, result: MethodChannel.Result) {
        // With no outputPath, a new temp file in the cache dir is used, so each call gets its own
        // file.
        val out = outputPath?.let(::File) ?: File.createTempFile("render", ".mp4", context.cacheDir)
        // The same completed reference goes to both the listener and the polling runnable; it is
        // the only state the two share.
        val completed = Ref.BooleanRef()
        val transformer =
            Transformer.Builder(context)
                .addListener(RenderTransformerListener(completed, outputPath, FrameResultCallback(this, id, result), out))
                .build()
        transformer.start(MediaItem.fromUri(inputPath), out.path)
        // Posted after start(), so polling begins with the export already running.
        mainHandler.post(TaskRunnable(completed, transformer, ProgressHolder(), ProgressCallback(this, id), mainHandler, 1))
    }
}
