/*
 * Checks DispatchTask's routing for codes 0 to 12 and 14 to 22, except 18. Each code casts its
 * payload to one type and calls one method with it, most of them statics that receive the payload.
 * Static targets are checked by mocking their class for a single run, instance targets through
 * Mockito mocks, and the future and flag codes through their effects.
 */
package com.netease.nimlib.dispatch

import android.content.Context
import com.netease.nimlib.a.c_2
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout
import com.netease.yunxin.lite.audio.LavaAudioDeviceManager
import com.netease.yunxin.lite.video.render.LiteSurfaceView
import com.netease.yunxin.lite.video.render.LiteTextureView
import io.flutter.plugin.platform.PlatformViewsController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.mockito.ArgumentMatchers.any
import org.mockito.MockedStatic
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import java.util.concurrent.ExecutionException

class DispatchTaskRoutingTest {
    /** Runs code with payload while type's statics are mocked, then checks check. */
    private fun <T> routes(type: Class<T>, payload: Any, code: Int, check: MockedStatic.Verification) =
        mockStatic(type).use { statics ->
            DispatchTask(payload, code).run()
            // Verified inside use, while the static mock is still open. The mock turns every
            // static of type into a no-op for this one run and is closed when use ends, even on
            // failure.
            statics.verify(check)
        }

    @Test
    fun codesZeroToTwelveReachTheirSdkTargets() {
        val callResult = NIMAIModelCallResult()
        val streamResult = NIMAIModelStreamCallResult()
        // The same class receives different statics for a call result and a stream result.
        routes(c_2::class.java, callResult, 0) { c_2.d(callResult) }
        routes(c_2::class.java, streamResult, 1) { c_2.c(streamResult) }
        val context = mock(Context::class.java)
        routes(com.netease.nimlib.c_2::class.java, context, 2) { com.netease.nimlib.c_2.e(context) }
        val room = com.netease.nimlib.chatroom.a.a_2()
        routes(room.javaClass, room, 3) { com.netease.nimlib.chatroom.a.a_2.c(room) }
        val l = com.netease.nimlib.l.d_2()
        routes(l.javaClass, l, 4) { com.netease.nimlib.l.d_2.b(l) }
        val m = mock(com.netease.nimlib.m.d_2::class.java)
        // Code 5 calls e() on the payload itself, so a plain mock is enough.
        DispatchTask(m, 5).run()
        verify(m).e()
        val pushEvent = com.netease.nimlib.push.d.d_2()
        routes(com.netease.nimlib.push.d.e::class.java, pushEvent, 6) { com.netease.nimlib.push.d.e.c(pushEvent) }
        val link = com.netease.nimlib.push.net.a_2()
        routes(link.javaClass, link, 7) { com.netease.nimlib.push.net.a_2.j(link) }
        val lbs = com.netease.nimlib.push.net.lbs.e()
        routes(lbs.javaClass, lbs, 8) { com.netease.nimlib.push.net.lbs.e.d(lbs) }
        val cache = com.netease.nimlib.qchat.cache.c()
        routes(cache.javaClass, cache, 9) { com.netease.nimlib.qchat.cache.c.w(cache) }
        val report = com.netease.nimlib.report.model.b_2()
        routes(com.netease.nimlib.report.c_2::class.java, report, 10) { com.netease.nimlib.report.c_2.c(report) }
        val session = com.netease.nimlib.session.b.d_2()
        routes(session.javaClass, session, 11) { com.netease.nimlib.session.b.d_2.h(session) }
        val chatroom = com.netease.nimlib.v2.chatroom.c.a_2()
        routes(chatroom.javaClass, chatroom, 12) { com.netease.nimlib.v2.chatroom.c.a_2.c(chatroom) }

        // A payload of the wrong type for code 3 fails with ClassCastException instead of being
        // ignored.
        assertThrows(ClassCastException::class.java) { DispatchTask("not a room", 3).run() }
    }

    @Test
    fun codesFourteenToTwentyTwoButEighteenReachTheirTargets() {
        val layout = LongClickableFrameLayout()
        routes(layout.javaClass, layout, 14) { LongClickableFrameLayout.a(layout) }
        val audio = LavaAudioDeviceManager()
        routes(audio.javaClass, audio, 15) { LavaAudioDeviceManager.b(audio) }
        val surface = mock(LiteSurfaceView::class.java)
        DispatchTask(surface, 16).run()
        // Codes 16 and 17 call release() on the view itself.
        verify(surface).release()
        val texture = mock(LiteTextureView::class.java)
        DispatchTask(texture, 17).run()
        verify(texture).release()

        val controller = PlatformViewsController()
        routes(controller.javaClass, controller, 19) { PlatformViewsController.c(controller) }

        // q0.a_2's statics are mocked to see whether code 20 calls them for each kind of finished
        // future.
        mockStatic(q0.a_2::class.java).use { errors ->
            DispatchTask(X.f().apply { cancel(false) }, 20).run()
            DispatchTask(X.f().apply { complete("done") }, 20).run()
            // Neither a cancelled future nor one completed with a value leads to a call.
            errors.verifyNoInteractions()
            DispatchTask(X.f().apply { completeExceptionally(IllegalStateException()) }, 20).run()
            // An exceptional completion reaches b wrapped in an ExecutionException, not as the
            // IllegalStateException itself.
            errors.verify { q0.a_2.b(any(ExecutionException::class.java)) }
        }

        val flag = k5.p_2().apply { m = true }
        // Code 21 clears m, and code 22 calls h() on its payload.
        DispatchTask(flag, 21).run()
        assertFalse(flag.m)
        val l = mock(o1.l_2::class.java)
        DispatchTask(l, 22).run()
        verify(l).h()
    }
}
