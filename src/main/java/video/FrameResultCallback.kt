package video

import android.os.Handler
import android.os.Looper
import dispatch.CodedEventTask
import io.flutter.plugin.common.MethodChannel

class FrameResultCallback(
    private val plugin: VideoRenderPlugin,
    private val streamId: String,
    private val result: MethodChannel.Result,
) : (ByteArray?) -> Unit {
    override fun invoke(videoBytes: ByteArray?) {
        // Reports full progress first, then hands the video bytes to the main thread.
        plugin.reportProgress(streamId, 1.0)
        Handler(Looper.getMainLooper()).post(CodedEventTask(4, result, videoBytes))
    }
}
