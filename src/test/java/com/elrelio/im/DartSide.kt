/*
 * Acts as the Dart end of a channel for JVM tests. call() encodes a method call, sends it through
 * the DartExecutor and turns the reply into a value or one of two sentinels. record() installs a
 * Dart-side handler that collects the calls the platform sends. Both sentinels are plain objects
 * meant to be compared by identity.
 */
package com.elrelio.im

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec

/** Plays Dart in tests and the example: calls a method on a channel and decodes the answer. */
object DartSide {
    const val CHANNEL = "com.elrelio.im/channel"

    /**
     * The decoded reply (a FlutterException for an error envelope), NOT_IMPLEMENTED for an empty
     * reply, or NO_REPLY when the handler never answered.
     */
    fun call(executor: DartExecutor, channel: String, method: String, arguments: Any? = null): Any? {
        // answer is read right after sendFromDart returns, so a handler that replies later, or
        // never, leaves NO_REPLY.
        var answer: Any? = NO_REPLY
        executor.sendFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, arguments))) {
            // An error envelope makes decodeEnvelope throw, and the exception itself is returned
            // so callers can check its code.
            answer = if (it == null) NOT_IMPLEMENTED
            else runCatching { StandardMethodCodec.INSTANCE.decodeEnvelope(it) }.getOrElse { e -> e }
        }
        return answer
    }

    /** Records every method call the platform sends to Dart on channel. */
    fun record(executor: DartExecutor, channel: String): MutableList<MethodCall> {
        val calls = mutableListOf<MethodCall>()
        executor.setDartMessageHandler(channel) { message, reply ->
            calls.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message))
            // Every call is answered with null, so no reply is left pending.
            reply.reply(null)
        }
        return calls
    }

    val NO_REPLY = Any()
    val NOT_IMPLEMENTED = Any()
}
