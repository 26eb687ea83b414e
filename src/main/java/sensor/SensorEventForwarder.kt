/*
 * Forwards each sensor reading to a Flutter event sink as a double array holding its values plus a
 * shifted timestamp.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.flutter.plugin.common.EventChannel

class SensorEventForwarder(
    private val timeSource: SensorTimeSource,
    private val sink: EventChannel.EventSink,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // One extra slot holds the timestamp, so three values yield four entries.
        val data = DoubleArray(event.values.size + 1)
        event.values.forEachIndexed { index, value ->
            data[index] = value.toDouble()
        }
        // Last slot: the event timestamp divided by 1000, shifted by the time source's offset.
        data[event.values.size] = ((event.timestamp / 1_000) + timeSource.offset).toDouble()
        sink.success(data)
    }

    /**
     * Accuracy changes send nothing.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
