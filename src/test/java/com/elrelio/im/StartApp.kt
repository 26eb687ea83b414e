/*
 * Runs the app start-up once with input taken from system properties and prints what Dart would
 * see. It first asks pushMessage on DartSide.CHANNEL, then records the channel and delivers a
 * second intent, so the printed list holds only the pushes caused by that intent.
 */
package com.elrelio.im

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a user opens it, on the Robolectric host with the Flutter stand-in, and plays
 * the Dart side. Not part of the test run; see README.md for the command. The session comes from
 * the system properties payload (the notification extra), sessionId and sessionType; newPayload
 * is sent afterwards as a new intent.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * A missing property adds no extra, so an unset property acts like an intent without that
     * extra.
     */
    private fun intentOf(payload: String?, sessionId: String?, sessionType: String?) = Intent().apply {
        payload?.let { putExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", it) }
        sessionId?.let { putExtra("sessionId", it) }
        sessionType?.let { putExtra("sessionType", it) }
    }

    @Test
    fun start() {
        val intent = intentOf(System.getProperty("payload"), System.getProperty("sessionId"), System.getProperty("sessionType"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val executor = controller.get().flutterEngine!!.dartExecutor
        val answer = DartSide.call(executor, DartSide.CHANNEL, "pushMessage")
        println("Dart asked pushMessage, the app answered: " + describe(answer))

        // Recording starts after the answer above, so nothing sent during start-up is counted.
        val received = DartSide.record(executor, DartSide.CHANNEL)
        // The new intent carries only the payload; no session extras are taken from properties
        // here.
        controller.newIntent(intentOf(System.getProperty("newPayload"), null, null))
        println("After the new intent Dart received: " + received.map { "${it.method} ${it.arguments}" })
    }

    /**
     * Sentinels are checked by identity first, so they are never printed through toString.
     */
    private fun describe(answer: Any?) = when {
        answer === DartSide.NO_REPLY -> "no reply"
        answer === DartSide.NOT_IMPLEMENTED -> "not implemented"
        answer is Throwable -> "error $answer"
        else -> answer.toString()
    }
}
