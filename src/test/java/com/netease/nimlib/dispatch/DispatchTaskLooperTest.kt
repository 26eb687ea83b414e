/*
 * Runs DispatchTask with codes 13, 18 and 23 under Robolectric, advancing the main looper by hand.
 * Code 13 stops a running NECountDownTimer. Code 18 sends to the receiver's EventSink the list
 * that R1.g.r returns for the active network's capabilities. Code 23 shows the Toast held in an
 * o5.c, and shows nothing when none is held.
 */
package com.netease.nimlib.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.widget.Toast
import com.netease.yunxin.kit.call.common.NECountDownTimer
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchTaskLooperTest {
    @Test
    fun codeThirteenCancelsTheTimerEighteenSendsTheNetworkAndTwentyThreeShowsTheToast() {
        val events = mutableListOf<String>()
        val timer = NECountDownTimer()
        timer.start("call1", 3000L, object : NECountDownTimer.TimerNotify {
            override fun onTick(callId: String, millisUntilFinished: Long) {
                events += "tick"
            }

            override fun onFinish() {
                events += "finish"
            }
        })
        // Lets the timer's first tick run before the task cancels it.
        shadowOf(getMainLooper()).idle()
        DispatchTask(timer, 13).run()
        // Five seconds is past the 3,000 ms length, so any tick or finish still scheduled after
        // cancelling would appear here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("tick"), events)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val receiver = ConnectivityBroadcastReceiver()
        receiver.a = R1.g().apply { b = manager }
        receiver.b = mock(EventChannel.EventSink::class.java)
        mockStatic(R1.g::class.java).use { g ->
            g.`when`<Any> { R1.g.r(manager.getNetworkCapabilities(manager.activeNetwork)) }.thenReturn(listOf("wifi"))
            DispatchTask(receiver, 18).run()
        }
        verify(receiver.b).success(listOf("wifi"))

        val toast = Toast.makeText(RuntimeEnvironment.getApplication(), "saved", Toast.LENGTH_SHORT)
        DispatchTask(o5.c().apply { b = toast }, 23).run()
        // An o5.c without a Toast shows nothing, so exactly one toast is counted.
        DispatchTask(o5.c(), 23).run()
        assertSame(toast, ShadowToast.getLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
