/*
 * Attaches the sensors plugin to a bare DartExecutor under Robolectric, with a shadow gyroscope
 * added to the SensorManager, and plays Dart on its event and method channels. Listening on the
 * gyroscope channel registers a SensorEventListener, whose events reach Dart as double arrays.
 * Sampling-period calls on the method channel change each stream handler's period without adding
 * listeners. The second test checks only that MainActivity's own engine answers on the same method
 * channel.
 */
package com.elrelio.im

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SensorsPluginTest {
    private val channel = "dev.fluttercommunity.plus/sensors"

    @Test
    fun gyroscopeStreamsValuesAndItsSamplingPeriodCanChange() {
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(sensorManager).addSensor(gyroscope)
        val executor = DartExecutor()
        val plugin = i5.a_2()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, executor))
        val events = mutableListOf<Any?>()
        // Events are sent without expecting a reply, so the handler ignores the reply object and
        // only decodes each success envelope.
        executor.setDartMessageHandler("$channel/gyroscope") { message, _ ->
            events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message))
        }

        // listen is answered with a null success.
        assertNull(DartSide.call(executor, "$channel/gyroscope", "listen"))
        val handler = plugin.gyroscopeStreamHandler!!
        // Kept so the test can check below that the same listener stays registered after the
        // period changes.
        val listener = handler.c!!
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(1f, 2f, 3f)).setTimestamp(5_000_000L).build())
        val values = events.single() as DoubleArray
        assertEquals(listOf(1.0, 2.0, 3.0), values.take(3))
        // The fourth value is compared with 5,000, a thousandth of the 5,000,000 timestamp, plus
        // the handler's offset, within a loose tolerance of 1e6.
        assertEquals((5_000 + handler.offset).toDouble(), values[3], 1e6)

        assertNull(DartSide.call(executor, "$channel/method", "setGyroscopeSamplingPeriod", 20000))
        assertEquals(20000, handler.f)
        // Changing the period keeps the same listener registered and adds no second one.
        assertTrue(shadowOf(sensorManager).hasListener(listener, gyroscope))
        assertEquals(1, shadowOf(sensorManager).listeners.size)

        assertNull(DartSide.call(executor, "$channel/method", "setBarometerSamplingPeriod", 30000))
        assertEquals(30000, plugin.barometerStreamHandler!!.f)
        // An unknown setter gets a not-implemented reply.
        assertSame(DartSide.NOT_IMPLEMENTED, DartSide.call(executor, "$channel/method", "setFoo", 1))
        val wrongType = DartSide.call(executor, "$channel/method", "setGyroscopeSamplingPeriod", "fast")
        // A String period is refused with an error whose message names the argument's type.
        assertTrue(wrongType is FlutterException && wrongType.code == "error" && "String" in wrongType.message!!)
    }

    @Test
    fun theAppRegistersTheSensorsPlugin() {
        // Uses the activity's own engine, so the plugin must be registered by MainActivity itself.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val executor = activity.flutterEngine!!.dartExecutor
        assertNull(DartSide.call(executor, "$channel/method", "setMagnetometerSamplingPeriod", 20000))
    }
}
