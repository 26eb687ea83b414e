/*
 * Checks NECountDownTimer on Robolectric's paused main looper: start queues the first tick instead
 * of running it, ticks then arrive each second with the time left, and finish follows the last
 * one. A start while running is ignored, cancel stops further ticks and the finish, and a finished
 * timer can start again.
 */
package com.netease.yunxin.kit.call.common

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NECountDownTimerTest {
    private val events = mutableListOf<String>()
    private val timer = NECountDownTimer()
    private val notify = object : NECountDownTimer.TimerNotify {
        override fun onTick(callId: String, millisUntilFinished: Long) {
            events.add("$callId:$millisUntilFinished")
        }

        override fun onFinish() {
            events.add("finish")
        }
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun ticksEachSecondOnTheMainLooperThenFinishes() {
        timer.start("c1", 3000, notify)
        assertEquals(emptyList<String>(), events)
        // The first tick, carrying the full 3000, runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        idleFor(3000)
        assertEquals(listOf("c1:3000", "c1:2000", "c1:1000", "finish"), events)
    }

    @Test
    fun aSecondStartIsIgnoredCancelStopsAndAFinishedTimerStartsAgain() {
        timer.start("c1", 3000, notify)
        timer.start("c2", 5000, notify)
        // After 1.5 s only c1 has ticked, at 3000 and 2000, since the c2 start was ignored; after
        // cancel no tick or finish follows.
        idleFor(1500)
        timer.cancel()
        idleFor(3000)
        assertEquals(listOf("c1:3000", "c1:2000"), events)

        events.clear()
        timer.start("a", 1000, notify)
        idleFor(1000)
        timer.start("b", 1000, notify)
        idleFor(1000)
        assertEquals(listOf("a:1000", "finish", "b:1000", "finish"), events)
    }
}
