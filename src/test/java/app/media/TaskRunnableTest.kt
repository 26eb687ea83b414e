/*
 * Checks TaskRunnable in the two modes picked by its last constructor argument. In mode 0 the
 * tests stub h() on the B0.h's b field and pin which method is called: b(value) on the z2.f after
 * a normal run, e() on the B0.h once h() answers true, and a() with a wrapped exception when the
 * Callable throws. In mode 1 it is given a Transformer, a ProgressHolder, a (Double) -> Unit and a
 * main-looper Handler. The tests pin the fractions it reports and show that its re-posted polling
 * stops once the export has ended.
 */
package app.media

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.mockito.Mockito.verifyNoInteractions
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val completion = mock(B0.h::class.java)
    private val callback = mock(z2.f::class.java)

    /** A token that answers the given cancellation states in turn. */
    private fun token(first: Boolean, vararg later: Boolean) =
        B0.h().apply { b = mock(z2.i_2::class.java).also { `when`(it.h()).thenReturn(first, *later.toTypedArray()) } }

    /**
     * Captures the one exception passed to callback.a(). verify fails unless a() was called
     * exactly once, so use this only after a single failing run on callback.
     */
    private fun error(): Throwable =
        ArgumentCaptor.forClass(Exception::class.java).also { verify(callback).a(it.capture()) }.value

    @Test
    fun anMlTaskIsInitialisedOnceAndItsResultDelivered() {
        val task = i3.f { "model" }
        // run() is called directly, so all of its work is done on the test thread before the
        // checks below.
        TaskRunnable(task, token(false), completion, Callable { 42 }, callback, 0).run()

        verify(callback).b(42)
        verify(completion, never()).e()
        assertEquals("model", task.i)
        assertTrue(task.c.get())
    }

    @Test
    fun cancellationAndRuntimeErrorsEndTheTask() {
        TaskRunnable(i3.f { "model" }, token(true), completion, Callable { 42 }, callback, 0).run()
        // Mockito answers false, false, then repeats true for every later call. This run must
        // therefore consult h() at least three times and stop at a later check, not the first.
        TaskRunnable(i3.f { "model" }, token(false, false, true), completion, Callable { 42 }, callback, 0).run()
        verify(completion, times(2)).e()
        verifyNoInteractions(callback)

        val failure = IllegalStateException("boom")
        // The original exception must come back as the cause itself, not a copy of it.
        TaskRunnable(i3.f { "model" }, token(false), completion, Callable { throw failure }, callback, 0).run()
        val wrapped = error()
        assertTrue(wrapped is Y2.a_2)
        assertEquals("Internal error has occurred when executing ML Kit tasks", wrapped.message)
        assertSame(failure, wrapped.cause)

        val failing = i3.f { throw failure }
        // A fresh z2.f mock keeps this run from adding calls to callback, whose a() was already
        // verified once above.
        TaskRunnable(failing, token(false), completion, Callable { 42 }, mock(z2.f::class.java), 0).run()
        assertFalse(failing.c.get())
    }

    @Test
    fun exportProgressIsPolledWhileTheExportRuns() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        // Posts to this Handler run only when the shadow looper is advanced, so the test decides
        // when each re-posted poll happens.
        val handler = Handler(Looper.getMainLooper())
        val values = mutableListOf<Double>()
        // Ending with Unit makes the lambda (Double) -> Unit instead of returning the Boolean from
        // add.
        val record = { value: Double -> values.add(value); Unit }
        val idle = Transformer.Builder(app).build()

        TaskRunnable(Ref.BooleanRef(), idle, ProgressHolder().apply { progress = 45 }, record, handler, 1).run()
        TaskRunnable(Ref.BooleanRef(), idle, ProgressHolder().apply { progress = -1 }, record, handler, 1).run()
        TaskRunnable(Ref.BooleanRef().apply { element = true }, idle, ProgressHolder().apply { progress = 45 }, record, handler, 1).run()
        looper.idleFor(Duration.ofSeconds(1))
        // These three runs add exactly one value, 45 / 100 = 0.45. The holder preset to -1 adds
        // nothing, and only one of the two holders preset to 45 is reported.
        assertEquals(listOf(0.45), values)

        val input = File(app.cacheDir, "in.mp4").apply { writeBytes(byteArrayOf(1)) }
        // start() is called before the runnable, so the first poll already finds an export under
        // way.
        val running = Transformer.Builder(app).build().apply { start(MediaItem.fromUri(input.path), File(app.cacheDir, "out.mp4").path) }
        TaskRunnable(Ref.BooleanRef(), running, ProgressHolder(), record, handler, 1).run()
        // The export runs and ends; the poll re-posted 200 ms later finds it ended and stops.
        looper.idleFor(Duration.ofMillis(200))
        // Another second of looper time would run any later re-post. The list staying at two zeros
        // shows that the polling stopped.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(0.45, 0.0, 0.0), values)
    }
}
