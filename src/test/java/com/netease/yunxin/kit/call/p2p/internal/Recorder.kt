/*
 * Lets tests record delegate calls through any interface as plain strings, so one expected list
 * can check both the order and the arguments of callbacks. recorder builds a
 * java.lang.reflect.Proxy that answers the Object methods itself and logs every other call.
 * describe shortens model arguments to one telling field.
 */
package com.netease.yunxin.kit.call.p2p.internal

import com.netease.nimlib.sdk.util.Entry
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo
import com.netease.yunxin.kit.call.p2p.model.NECallInfo
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo
import java.lang.reflect.Proxy

/** A delegate of the given interface that writes each call as "method(arg,…)" to calls. */
fun <T> recorder(type: Class<T>, calls: MutableList<String>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "recorder"
            else -> {
                // args is null for methods without parameters, hence the empty fallback: timeOut()
                // records "timeOut()".
                calls.add(method.name + "(" + (args ?: emptyArray()).joinToString(",") { describe(it) } + ")")
                // Every logged method answers null.
                null
            }
        }
    })

/**
 * An end info with reason 15 prints "end 15". An array is read as Entry pairs, so a quality entry
 * for bob with value 4 prints "bob=4". A null argument prints "null" through Kotlin's toString on
 * Any?.
 */
private fun describe(arg: Any?): String = when (arg) {
    is NECallEndInfo -> "end ${arg.reasonCode}"
    is NECallInfo -> "status ${arg.callStatus}"
    is NEInviteInfo -> "invite ${arg.callerAccId}"
    is InvitedInfo -> "invited ${arg.invitor}"
    is NECallTypeChangeInfo -> "type ${arg.callType}/${arg.state}"
    is Array<*> -> arg.joinToString(",") { (it as Entry<*, *>).let { e -> "${e.key}=${e.value}" } }
    else -> arg.toString()
}
