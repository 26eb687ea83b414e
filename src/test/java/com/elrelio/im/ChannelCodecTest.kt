/*
 * Drives Flutter message channels through a DartExecutor with no Dart running, by handling or
 * sending the Dart side of each message in the test itself. The first test sends a Pigeon event
 * from the platform and answers a Pigeon API call, then sets that API to null. The second test
 * pins StandardMessageCodec's leading bytes and its round trip of lists, maps, double arrays and
 * long strings.
 */
package com.elrelio.im

import com.netease.yunxin.flutter.plugins.callkit.pigeon.Pigeon
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`

class ChannelCodecTest {
    @Test
    fun pigeonEventsAndApiCallsCrossTheChannels() {
        val executor = DartExecutor()
        val codec = Pigeon.CallKitEventSink.getCodec()
        var received: Any? = null
        // Stands in for the Dart handler: it decodes the argument list and replies with a value
        // that the Void callback of onCallEnd hands on as null.
        executor.setDartMessageHandler("dev.flutter.pigeon.CallKitEventSink.onCallEnd") { message, reply ->
            received = codec.decodeMessage(message)
            reply.reply(codec.encodeMessage(listOf("ignored")))
        }
        val info = Pigeon.NECallEndInfo.Builder()
            .setReasonCode(Pigeon.NECallTerminalCode.values()[13]).setMessage("m").build()
        val replies = mutableListOf<Void?>()
        Pigeon.CallKitEventSink(executor).onCallEnd(info) { replies.add(it) }

        // Pins the first byte the event codec writes for an NECallEndInfo, so a change in how the
        // codec tags that class fails here.
        assertEquals(0x80.toByte(), codec.encodeMessage(info).get(0))
        val decoded = (received as List<*>).single() as Pigeon.NECallEndInfo
        assertEquals(info.reasonCode, decoded.reasonCode)
        assertEquals("m", decoded.message)
        assertEquals(listOf(null), replies)

        val api = mock(Pigeon.CallKitApi::class.java)
        `when`(api.version).thenReturn("v")
        Pigeon.CallKitApi.setup(executor, api)
        var answer: Any? = null
        // A null message is a call with no arguments. The result comes back as a one-element list
        // holding the value.
        executor.sendFromDart("dev.flutter.pigeon.CallKitApi.getVersion", Pigeon.CallKitApi.getCodec().encodeMessage(null)) {
            answer = Pigeon.CallKitApi.getCodec().decodeMessage(it)
        }
        assertEquals(listOf("v"), answer)
        // After setup with null the call still gets a reply, but an empty one, because answer is
        // overwritten with null.
        Pigeon.CallKitApi.setup(executor, null)
        executor.sendFromDart("dev.flutter.pigeon.CallKitApi.getVersion", null) { answer = it }
        assertNull(answer)
    }

    @Test
    fun standardValuesRoundTripInTheWireFormat() {
        val codec = StandardMessageCodec.INSTANCE
        val long = "x".repeat(300)
        // 2L shl 40 is 2,199,023,255,552, which is beyond Int, so it must come back as a Long for
        // the list comparison to hold.
        val value = mapOf("list" to listOf(1, 2L shl 40, true, null), "doubles" to doubleArrayOf(1.5, -2.0), "s" to long)

        val bytes = codec.encodeMessage(listOf(7, long))
        // Only the first 11 bytes are compared: the list header, the Int 7 in four little-endian
        // bytes, then the string's size. A 300-character string is too long for a one-byte size,
        // so 254 is followed by the two bytes 44, 1, since 1 × 256 + 44 = 300.
        assertArrayEquals(byteArrayOf(12, 2, 3, 7, 0, 0, 0, 7, 254.toByte(), 44, 1), ByteArray(11) { bytes.get(it) })
        val back = codec.decodeMessage(codec.encodeMessage(value)) as Map<*, *>
        assertEquals(value["list"], back["list"])
        assertArrayEquals(doubleArrayOf(1.5, -2.0), back["doubles"] as DoubleArray, 0.0)
        assertEquals(long, back["s"])
        // A value outside the standard types, such as Unit, makes encoding fail with
        // IllegalArgumentException instead of being skipped.
        assertTrue(runCatching { codec.encodeMessage(Unit) }.exceptionOrNull() is IllegalArgumentException)
    }
}
