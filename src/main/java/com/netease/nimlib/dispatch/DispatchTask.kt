/*
 * Packs one argument and an integer code into a Runnable, so many unrelated actions can be queued
 * through one task class. Each run makes exactly one call chosen by the code: forwarding AI
 * results and conversation or pass-through events to notification centers, cancelling a timer,
 * releasing render views, showing a toast, sending network capabilities to a Flutter event sink,
 * or invoking a helper method with the captured object. Both fields are fixed at construction, so
 * running the same task again repeats the same action.
 */
package com.netease.nimlib.dispatch

import R1.g

import X.f

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

import com.netease.nimlib.a.c_2
import com.netease.nimlib.push.d.e
import com.netease.nimlib.qchat.cache.c
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify
import com.netease.yunxin.kit.call.common.NECountDownTimer
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout
import com.netease.yunxin.lite.audio.LavaAudioDeviceManager
import com.netease.yunxin.lite.video.render.LiteSurfaceView
import com.netease.yunxin.lite.video.render.LiteTextureView

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import io.flutter.plugin.platform.PlatformViewsController

import k5.p_2

import o1.l_2

/**
 * Runnable that performs the action selected by [a] on the captured [b].
 */
class DispatchTask(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Each code expects b to have one fixed type. A mismatched b throws ClassCastException
        // when run. Any code other than 0 to 28, including a negative one, falls to the last
        // branch and is cast to V2NIMProxyNotify.
        when (a) {
            // Codes 0 and 1 hand the sdk.ai result types to c_2. Their v2 counterparts go through
            // codes 24 and 25.
            0 -> c_2.d(b as NIMAIModelCallResult)
            1 -> c_2.c(b as NIMAIModelStreamCallResult)
            // Code 2 needs a Context as b.
            2 -> com.netease.nimlib.c_2.e(b as Context)
            // Codes 3, 4, 7, 8, 9, 11, 12, 14, 15 and 19 all call a static method of b's own
            // class, with b as the argument.
            3 -> com.netease.nimlib.chatroom.a.a_2.c(b as com.netease.nimlib.chatroom.a.a_2)
            4 -> com.netease.nimlib.l.d_2.b(b as com.netease.nimlib.l.d_2)
            5 -> (b as com.netease.nimlib.m.d_2).e()
            // Codes 6 and 10 instead pass b to another class: a push.d.d_2 goes to e.c, and a
            // report.model.b_2 goes to report.c_2.c.
            6 -> e.c(b as com.netease.nimlib.push.d.d_2)
            7 -> com.netease.nimlib.push.net.a_2.j(b as com.netease.nimlib.push.net.a_2)
            8 -> com.netease.nimlib.push.net.lbs.e.d(b as com.netease.nimlib.push.net.lbs.e)
            9 -> c.w(b as c)
            10 -> com.netease.nimlib.report.c_2.c(b as com.netease.nimlib.report.model.b_2)
            11 -> com.netease.nimlib.session.b.d_2.h(b as com.netease.nimlib.session.b.d_2)
            12 -> com.netease.nimlib.v2.chatroom.c.a_2.c(b as com.netease.nimlib.v2.chatroom.c.a_2)
            13 -> (b as NECountDownTimer).cancel()
            14 -> LongClickableFrameLayout.a(b as LongClickableFrameLayout)
            15 -> LavaAudioDeviceManager.b(b as LavaAudioDeviceManager)
            16 -> (b as LiteSurfaceView).release()
            17 -> (b as LiteTextureView).release()
            18 -> {
                // Pushes the capabilities of the currently active network to the event sink
                val receiver = b as ConnectivityBroadcastReceiver
                val sink = receiver.b
                // The connectivity manager is reached through the receiver's a on each run, and
                // activeNetwork is read at that moment. The sink therefore gets the network that
                // is current when the task runs, not when it was built.
                val connectivityManager = receiver.a.b as ConnectivityManager
                // The active network's capabilities go through g.r before reaching the sink, so
                // the sink receives whatever g.r builds, not the raw capabilities object.
                sink.success(g.r(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)))
            }
            19 -> PlatformViewsController.c(b as PlatformViewsController)
            20 -> {
                val future = b as f
                // get() is skipped once cancelled, so a cancellation is never passed to q0.a_2.b.
                if (!future.isCancelled) {
                    try {
                        // get() may block this thread until the value is ready. Any exception it
                        // throws goes to q0.a_2.b instead of escaping run().
                        future.get()
                    } catch (exception: Exception) {
                        // A cancel between the isCancelled check and get raises
                        // CancellationException, and an interrupt while waiting raises
                        // InterruptedException. Both are Exceptions, so both end up here as well.
                        q0.a_2.b(exception)
                    }
                }
            }
            // Code 21 only clears the flag m. Nothing else on p_2 is touched.
            21 -> (b as p_2).m = false
            22 -> (b as l_2).h()
            23 -> {
                // b's toast is read when the task runs, so the toast held at that moment decides
                // what shows.
                val toast: Toast? = (b as o5.c).b
                // A null toast makes this a no-op.
                toast?.show()
            }
            // Only codes 24 and 25 cast to nullable types. A null b is therefore passed on to
            // AINotificationCenter, instead of failing the cast as it would in every other branch.
            24 -> com.netease.nimlib.v2.notification.AINotificationCenter.dispatchModelCall(b as V2NIMAIModelCallResult?)
            25 -> com.netease.nimlib.v2.notification.AINotificationCenter.dispatchModelStreamCall(b as V2NIMAIModelStreamCallResult?)
            26 -> com.netease.nimlib.v2.notification.ConversationGroupNotificationCenter.dispatchGroupDeleted(b as String)
            27 -> com.netease.nimlib.v2.notification.ConversationNotificationCenter.dispatchConversationCreated(b as V2NIMConversation)
            28 -> com.netease.nimlib.v2.notification.LocalConversationNotificationCenter.dispatchConversationCreated(b as V2NIMLocalConversation)
            else -> com.netease.nimlib.v2.notification.PassthroughNotificationCenter.dispatchProxyNotify(b as V2NIMProxyNotify)
        }
    }
}
