/*
 * When attached to an engine, registers one method channel and five sensor event channels under a
 * shared prefix, and keeps each sensor stream handler in a public field. The method channel's
 * handler is built from this plugin instance and the value 22. Detaching clears the fields.
 */
package i5

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.netease.nimlib.biz.c.j.v_2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

/**
 * The sensors plugin: one event channel per sensor, and a method channel whose calls change a
 * sensor's sampling period.
 */
class a_2 : FlutterPlugin {
    var accelerometerStreamHandler: c? = null
    var userAccelStreamHandler: c? = null
    var gyroscopeStreamHandler: c? = null
    var magnetometerStreamHandler: c? = null
    var barometerStreamHandler: c? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        // The cast fails if the service is not a SensorManager; for SENSOR_SERVICE the platform
        // returns one.
        val sensorManager = binding.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        MethodChannel(messenger, "$CHANNEL/method").setMethodCallHandler(v_2(this, 22))
        // This local helper builds a handler for one sensor type and registers it on the channel
        // named by the prefix plus name, for example
        // "dev.fluttercommunity.plus/sensors/gyroscope".
        fun stream(name: String, type: Int) =
            c(sensorManager, type).also { EventChannel(messenger, "$CHANNEL/$name").setStreamHandler(it) }
        accelerometerStreamHandler = stream("accelerometer", Sensor.TYPE_ACCELEROMETER)
        // user_accel is backed by the linear acceleration sensor, which excludes gravity.
        userAccelStreamHandler = stream("user_accel", Sensor.TYPE_LINEAR_ACCELERATION)
        gyroscopeStreamHandler = stream("gyroscope", Sensor.TYPE_GYROSCOPE)
        magnetometerStreamHandler = stream("magnetometer", Sensor.TYPE_MAGNETIC_FIELD)
        barometerStreamHandler = stream("barometer", Sensor.TYPE_PRESSURE)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Drops the plugin's references to the five handlers.
        accelerometerStreamHandler = null
        userAccelStreamHandler = null
        gyroscopeStreamHandler = null
        magnetometerStreamHandler = null
        barometerStreamHandler = null
    }

    private companion object {
        /**
         * Every channel name starts with this prefix; the method channel appends /method.
         */
        const val CHANNEL = "dev.fluttercommunity.plus/sensors"
    }
}
