/*
 * Checks that CallbackDispatcher and MessageResponseHandler forward each callback to the static
 * method chosen by the kind number, along with the arguments captured at construction. Each target
 * class is put under Mockito static mocking inside use {}. The static method then records the call
 * instead of running, and it is restored when the block ends. verify checks the exact arguments.
 * Which target a kind number selects depends on the callback method called, so kind 0 appears
 * across unrelated interfaces.
 */
package app.dispatch

import android.content.Context
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import app.callback.PlaybackInfo
import app.callback.PlayerListener
import com.netease.nimlib.abtest.c as AbTest
import com.netease.nimlib.biz.c.j.o_2
import com.netease.nimlib.qchat.c.c as QChatClient
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.netease.nimlib.session.b.d_2
import com.netease.nimlib.session.b.e
import com.netease.nis.quicklogin_flutter_plugin.UiConfigParser
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.videoplayer.VideoPlayerPlugin
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import media.FormatGroup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify

class CallbackDispatcherTest {
    @Test
    fun analyticsEventsReachTheCollectorByKind() {
        val t = AnalyticsListener.EventTime()
        val l = mock(AnalyticsListener::class.java)
        val player = mock(Player::class.java)
        val collector = DefaultAnalyticsCollector()
        val flags = FlagSet()
        mockStatic(DefaultAnalyticsCollector::class.java).use { c ->
            CallbackDispatcher(0, collector, player).invoke(l, flags)
            c.verify { DefaultAnalyticsCollector.A(collector, player, l, flags) }
            // also builds the argument and dispatches it in one expression, so the verify below
            // checks that same instance.
            val p = PlaybackParameters().also { CallbackDispatcher(5, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.I(t, p, l) }
            val s = TrackSelectionParameters().also { CallbackDispatcher(6, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.a(t, s, l) }
            val cmd = Player.Commands().also { CallbackDispatcher(7, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.d0(t, cmd, l) }
            val audio = AudioAttributes().also { CallbackDispatcher(9, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.h(t, audio, l) }
            val m = Metadata().also { CallbackDispatcher(10, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.E(t, m, l) }
            val tracks = Tracks().also { CallbackDispatcher(11, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.v(t, tracks, l) }
            // Kind 12 takes a plain list of cues, while kind 8 on the last line takes a CueGroup.
            val cues = listOf<Any>().also { CallbackDispatcher(12, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.M(t, cues, l) }
            val d = DeviceInfo().also { CallbackDispatcher(13, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.w(t, d, l) }
            val v = VideoSize().also { CallbackDispatcher(14, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.o(t, v, l) }
            val g = CueGroup().also { CallbackDispatcher(8, t, it).invoke(l) }
            c.verify { DefaultAnalyticsCollector.l0(t, g, l) }
        }
    }

    @Test
    fun wrongKindsAndArgumentsFailWhenTheCallbackRuns() {
        val t = AnalyticsListener.EventTime()
        val l = mock(AnalyticsListener::class.java)
        // A kind whose target expects another argument type fails with ClassCastException instead
        // of being ignored; kind 2 with null fails the same way.
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(3, t, "cues").invoke(l) }
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(5, t, VideoSize()).invoke(l) }
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(2, t, null).invoke(l) }
        // Kind 17 needs a SessionTypeEnum as its second value, as the Team call further down
        // shows, so a String is rejected.
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(17, "s1", "p2p").transform(SessionAckInfo()) }
    }

    @Test
    fun playerListenersGetTheTrackGroupsAndSelections() {
        val listener = mock(PlayerListener::class.java)
        val info = PlaybackInfo(FormatGroup())
        val selections = SelectionArray()
        // Kind 2 here reaches the player listener's onTracksChanged with the groups held by the
        // playback info and the selections unchanged.
        CallbackDispatcher(2, info, selections).invoke(listener)
        verify(listener).onTracksChanged(info.trackGroups, selections)
    }

    @Test
    fun cameraWindowLoginAndPlayerCallbacksReachTheirTargets() {
        val provider = ProcessCameraProvider()
        val cameraX = CameraX()
        val completer = CallbackToFutureAdapter.Completer()
        mockStatic(ProcessCameraProvider::class.java).use { p ->
            p.`when`<Any> { ProcessCameraProvider.c(provider, cameraX, completer) }.thenReturn("future")
            assertEquals("future", CallbackDispatcher(0, provider, cameraX).attachCompleter(completer))
        }
        val builder = CaptureRequestOptions.Builder()
        val config = object : Config {}
        val option = Config.Option()
        mockStatic(CaptureRequestOptions.Builder::class.java).use { b ->
            b.`when`<Boolean> { CaptureRequestOptions.Builder.a(builder, config, option) }.thenReturn(true)
            // The same holds for a Boolean result.
            assertTrue(CallbackDispatcher(0, builder, config).onOptionMatched(option))
        }
        val callback = object : EmbeddingInterfaceCompat.EmbeddingCallbackInterface {}
        val compat = EmbeddingCompat()
        val splits = listOf("split")
        mockStatic(EmbeddingCompat::class.java).use { w ->
            CallbackDispatcher(0, callback, compat).accept(splits)
            w.verify { EmbeddingCompat.a(callback, compat, splits) }
        }
        val ui = mapOf("key" to "value")
        val sink = mock(EventChannel.EventSink::class.java)
        val context = mock(Context::class.java)
        mockStatic(UiConfigParser::class.java).use { u ->
            CallbackDispatcher(0, ui, sink).onClick(context, null, null)
            u.verify { UiConfigParser.c(ui, sink, context, null, null) }
        }
        val messenger = mock(BinaryMessenger::class.java)
        mockStatic(VideoPlayerPlugin::class.java).use { v ->
            CallbackDispatcher(0, messenger, "7").onDispose()
            v.verify { VideoPlayerPlugin.g(messenger, "7") }
        }
    }

    @Test
    fun sdkCallbacksReachTheirInternals() {
        val client = QChatClient()
        mockStatic(QChatClient::class.java).use { q ->
            CallbackDispatcher(0, client, "appKey").onGetQChatToken(3)
            q.verify { QChatClient.a(client, "appKey", 3) }
        }
        val ack = SessionAckInfo()
        val session = e()
        val item = e()
        val list = arrayListOf<Any>()
        // Two static mocks are open at once because this test reaches both target classes.
        mockStatic(o_2::class.java).use { o ->
            mockStatic(d_2::class.java).use { d ->
                CallbackDispatcher(17, "s1", SessionTypeEnum.Team).transform(ack)
                o.verify { o_2.d("s1", SessionTypeEnum.Team, ack) }
                CallbackDispatcher(0, session, list).transform(item)
                d.verify { d_2.l(session, list, item) }
                val message = mock(IMMessage::class.java)
                // MessageResponseHandler follows the same rule: captured values first, then the
                // message.
                MessageResponseHandler(true, session).transform(message)
                d.verify { d_2.f(true, session, message) }
            }
        }
        val test = AbTest()
        val error = RuntimeException()
        mockStatic(AbTest::class.java).use { a ->
            MessageResponseHandler(test, false).onResponse("m1", 1, error)
            a.verify { AbTest.f(test, false, "m1", 1, error) }
        }
    }

    @Test
    fun theSupportiveAnswerIsHandedToTheWaitingLbsClient() {
        // A one-element array serves as an out-parameter that the callback fills.
        val flag = arrayOfNulls<Boolean>(1)
        val semaphore = Semaphore(0)
        // Kind 18 writes the answer into flag[0] and releases one permit; tryAcquire succeeding
        // proves the release.
        CallbackDispatcher(18, flag, semaphore).onObtainedSupportive(true)
        assertArrayEquals(arrayOf(true), flag)
        assertTrue(semaphore.tryAcquire())

        val latch = CountDownLatch(1)
        // Kind 0 does the same with a CountDownLatch, counting it down to zero.
        CallbackDispatcher(0, flag, latch).onObtainedSupportive(false)
        assertArrayEquals(arrayOf(false), flag)
        assertEquals(0L, latch.count)
        // Kind 0 expects a latch, so a Semaphore fails with ClassCastException: the kind fixes the
        // synchronizer type.
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(0, flag, semaphore).onObtainedSupportive(true) }
    }
}
