/*
 * Adapts one sensor type to an event channel stream. Listening registers a forwarder for the
 * default sensor of that type, and cancelling unregisters it.
 */
package i5

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import io.flutter.plugin.common.EventChannel
import sensor.SensorEventForwarder
import sensor.SensorTimeSource

/**
 * Streams one sensor type to Dart. [c] is the active listener (null when idle), [d] its sensor and
 * [f] the sampling period in microseconds.
 */
class c(@JvmField val a: SensorManager, private val b: Int) : EventChannel.StreamHandler, SensorTimeSource {
    @JvmField
    var c: SensorEventListener? = null
    @JvmField
    var d: Sensor? = null
    @JvmField
    var f: Int = 200000 // the normal delay

    /**
     * The gap between the wall clock and the boot clock in milliseconds, times 1000. For example,
     * 5,000,000 ms of wall time and 2,000 ms since boot give 4,998,000,000.
     */
    override val offset: Long
        get() = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) * 1000

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        // The sensor and the period f are read on each listen, so a change to f applies from the
        // next listen.
        d = a.getDefaultSensor(b)
        c = SensorEventForwarder(this, events)
        a.registerListener(c, d, f)
    }

    override fun onCancel(arguments: Any?) {
        a.unregisterListener(c)
        c = null
    }
}
