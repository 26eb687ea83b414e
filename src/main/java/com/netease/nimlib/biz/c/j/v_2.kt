/*
 * Adapts many single-method callback interfaces onto one class: each callback casts the captured
 * object b to the type its case expects and hands it, with the callback's own arguments, to a
 * static helper. Where an interface has several possible targets, the integer a selects the
 * helper, and an unmatched a falls through to a default branch. Callbacks with a single target
 * ignore a entirely. Because every branch casts b, an instance only works for the callbacks whose
 * branch matches b's runtime type; any other call throws ClassCastException.
 */
package com.netease.nimlib.biz.c.j

import android.content.Context
import android.hardware.SensorManager
import android.util.Pair
import android.widget.TextView

import com.elrelio.im.MainActivity
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.netease.nimlib.qchat.e_2
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.netease.nimlib.sdk.team.model.IMMessageFilter
import com.netease.nimlib.sdk.util.Entry
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType
import com.netease.nimlib.sdk.v2.message.model.V2NIMMessageFilter
import com.netease.nimlib.v2.o.a.y
import com.netease.nis.quicklogin.listener.ClickEventListener
import com.netease.nis.quicklogin.listener.MaskNumberListener
import com.netease.nis.quicklogin_flutter_plugin.UiConfigParser
import com.netease.yunxin.flutter.plugins.callkit.ui.CallKitUIHandler
import com.netease.yunxin.kit.call.NEResultObserver
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineDelegateMgr
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl
import com.netease.yunxin.kit.call.p2p.internal.NERTCVideoCallImpl
import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate
import com.netease.yunxin.kit.call.p2p.model.NECallInfo
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo
import com.netease.yunxin.nertc.nertcvideocall.model.BasicInfoProvider
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCInternalDelegateManager

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.ArrayList

/**
 * Callback that forwards to the handler selected by [a], passing the captured [b].
 */
class v_2(@JvmField val b: Any?, @JvmField val a: Int) : com.netease.nimlib.util.CollectionUtil.Converter<Any?, Any?>,
    com.netease.nimlib.push.b.a_2.a_3, com.netease.nimlib.network.d_2, IMMessageFilter,
    com.netease.nis.quicklogin.view.b_2.a_2, MaskNumberListener, ClickEventListener,
    MethodChannel.MethodCallHandler, IterateAction<Any?>, NEResultObserver<Any?>, BasicInfoProvider,
    KeyEventChannel.EventResponseHandler, z2.b_2<Any?> {

    /**
     * Ignores a and passes the checked state straight to the static d of the quicklogin ui a_2
     * held in b.
     */
    override fun a(checked: Boolean) {
        com.netease.nis.quicklogin.ui.a_2.d(
            b as com.netease.nis.quicklogin.ui.a_2, checked
        )
    }

    /**
     * Returns whatever P2PInfoRecorder.getAccId yields for this uid and mode, null included;
     * nothing is cached here.
     */
    override fun getAccIdByRtcUid(rtcUid: Long, isVideoMode: Boolean): String? {
        return (b as P2PInfoRecorder).getAccId(rtcUid, isVideoMode)
    }

    /**
     * Values 15, 16, 17 and 21 select a helper; any other a, for example 19, lands in else, so b
     * must then be an InvitedInfo. value is cast to a nullable delegate, so null passes through,
     * while a delegate of the wrong type throws.
     */
    override fun onAction(value: Any?) {
        when (a) {
            15 -> NECallEngineDelegateMgr.f(
                b as NECallEndInfo, value as NECallEngineDelegate?
            )
            16 -> NECallEngineDelegateMgr.e(
                b as NEInviteInfo, value as NECallEngineDelegate?
            )
            17 -> NECallEngineDelegateMgr.h(
                b as NECallInfo, value as NECallEngineDelegate?
            )
            21 -> NERTCInternalDelegateManager.m(
                b as Array<Entry<*, *>>, value as NERTCCallingDelegate?
            )
            else -> NERTCInternalDelegateManager.c(
                b as InvitedInfo, value as NERTCCallingDelegate?
            )
        }
    }

    /**
     * Forwards the click code and extra unchanged, together with the event sink held in b.
     */
    override fun onClick(code: Int, extra: Int) {
        UiConfigParser.b(
            b as EventChannel.EventSink, code, extra
        )
    }

    /**
     * Closes the scanner whether the task succeeded or failed; the task's result is never read.
     */
    override fun onComplete(task: Task<Any?>) {
        (b as BarcodeScanner).close()
    }

    /**
     * Passes the framework's handled flag on to the callback kept in b.
     */
    override fun onFrameworkResponse(isEventHandled: Boolean) {
        KeyChannelResponder.a(
            b as KeyboardManager.Responder.OnKeyEventHandledCallback, isEventHandled
        )
    }

    /**
     * The Context in b goes along with the view and masked number; both may be null.
     */
    override fun onGetMaskNumber(textView: TextView?, maskNumber: String?) {
        UiConfigParser.a(
            b as Context, textView, maskNumber
        )
    }

    /**
     * a equal to 14 or 23 picks a fixed handler; every other a treats b as the sensor plugin in
     * the else branch.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (a) {
            14 -> CallKitUIHandler.a(
                b as CallKitUIHandler, call, result
            )
            23 -> {
                val activity = b as MainActivity
                // Only a call named activity.pushMethodName is answered, with Unit.
                if (call.method == activity.pushMethodName) {
                    result.success(Unit)
                }
            }
            else -> {
                // Reached for every a except 14 and 23, so b must be i5.a_2 in that case.
                val plugin = b as i5.a_2
                // Picks the sensor stream whose sampling period the call changes
                val streamHandler: i5.c? = when (call.method) {
                    "setAccelerationSamplingPeriod" -> plugin.accelerometerStreamHandler
                    "setMagnetometerSamplingPeriod" -> plugin.magnetometerStreamHandler
                    "setUserAccelerometerSamplingPeriod" -> plugin.userAccelStreamHandler
                    "setGyroscopeSamplingPeriod" -> plugin.gyroscopeStreamHandler
                    "setBarometerSamplingPeriod" -> plugin.barometerStreamHandler
                    else -> null
                }
                if (streamHandler != null) {
                    // Throws if the arguments are not an Int, for example null. The value becomes
                    // the third argument of SensorManager.registerListener, the sampling period in
                    // microseconds, so 20000 means 20 ms.
                    streamHandler.f = call.arguments as Int
                    // Re-register an active listener so the new period takes effect
                    val listener = streamHandler.c
                    // With no listener attached, only the stored f changes and no sensor call is
                    // made.
                    if (listener != null) {
                        val sensorManager: SensorManager = streamHandler.a
                        // Unregistering first means registerListener is not called while the
                        // listener is still attached.
                        sensorManager.unregisterListener(listener)
                        sensorManager.registerListener(streamHandler.c, streamHandler.d, streamHandler.f)
                    }
                }
                // Known method names get success(null) even if no listener was re-registered; an
                // unknown name such as "setFooSamplingPeriod" gets notImplemented.
                if (streamHandler != null) {
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Only a equal to 5 reaches network j_2; any other a casts b to the lbs d_2 and calls push
     * b_2.d.
     */
    override fun onNetworkCheckResult(available: Boolean) {
        when (a) {
            5 -> com.netease.nimlib.network.j_2.b(
                b as com.netease.nimlib.network.j_2, available
            )
            else -> com.netease.nimlib.push.b_2.d(
                b as com.netease.nimlib.push.net.lbs.d_2, available
            )
        }
    }

    /**
     * a equal to 3 goes to the chatroom d_2; every other a expects b to be an e_2.
     */
    override fun onNetworkEvent(event: com.netease.nimlib.push.b.b_2.a_2?) {
        when (a) {
            3 -> com.netease.nimlib.chatroom.d_2.d(
                b as com.netease.nimlib.chatroom.d_2, event
            )
            else -> e_2.g(
                b as e_2, event
            )
        }
    }

    /**
     * a equal to 18 passes the signalling channel type; any other a expects b to be a
     * RequestCallback.
     */
    override fun onResult(value: Any?) {
        when (a) {
            18 -> NECallEngineImpl.g(
                b as V2NIMSignallingChannelType, value as CommonResult<*>?
            )
            else -> NERTCVideoCallImpl.g(
                b as RequestCallback<*>, value as CommonResult<*>?
            )
        }
    }

    /**
     * The answer is exactly what v2 p.g.d returns for the V2NIMMessageFilter in b and this
     * message.
     */
    override fun shouldIgnore(message: IMMessage?): Boolean {
        return com.netease.nimlib.v2.p.g.d(
            b as V2NIMMessageFilter, message
        )
    }

    /**
     * Cases 0, 1, 2, 4, 8 and 9 are explicit; any other a, for example 7, takes else, so b must
     * then be the biz.d.i a_2. value is cast to the input type of the chosen branch, and a
     * mismatched value throws.
     */
    override fun transform(value: Any?): Any? {
        return when (a) {
            0 -> m.d(
                b as m, value as com.netease.nimlib.push.packet.b.c?
            )
            1 -> o_2.f(
                b as ArrayList<*>, value as com.netease.nimlib.push.packet.b.c?
            )
            2 -> com.netease.nimlib.biz.d.k.a_2.d(
                b as com.netease.nimlib.biz.d.k.a_2, value as SessionAckInfo?
            )
            4 -> com.netease.nimlib.l.b_2.c(
                b as com.netease.nimlib.l.b_2, value as SessionAckInfo?
            )
            8 -> com.netease.nimlib.session.b.d_2.n(
                b as com.netease.nimlib.session.b.d_2, value as Pair<*, *>?
            )
            9 -> y.d(
                b as y, value as com.netease.nimlib.push.packet.b.c?
            )
            else -> com.netease.nimlib.biz.d.i.a_2.d(
                b as com.netease.nimlib.biz.d.i.a_2, value as SessionAckInfo?
            )
        }
    }
}
