/*
 * Builds listeners from a JDK dynamic proxy that logs every interface call, so tests can compare
 * callbacks as plain lists.
 */
package com.netease.nimlib.v2.notification

import java.lang.reflect.Proxy

/**
 * A listener of [type] that writes every call into [log] as [name, args...], then runs [onCall]
 * with the method's name.
 */
fun <T> recorder(type: Class<T>, log: MutableList<List<Any?>>, onCall: (String) -> Unit = {}): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> {
                // Object methods are answered above by identity and never logged; a call without
                // arguments passes a null args array, hence the empty list.
                log.add(listOf(method.name) + (args?.toList() ?: emptyList()))
                onCall(method.name)
                null
            }
        }
    })
