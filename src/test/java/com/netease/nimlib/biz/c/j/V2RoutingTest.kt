/*
 * Checks that v_2 objects built with various targets and codes pass each callback on to the
 * expected static method or instance method. Statics are mocked with mockStatic inside use blocks,
 * so calls are recorded without running real code, and each mock is closed when its block ends.
 */
package com.netease.nimlib.biz.c.j

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.netease.nis.quicklogin_flutter_plugin.UiConfigParser
import com.netease.yunxin.flutter.plugins.callkit.ui.CallKitUIHandler
import io.flutter.embedding.android.KeyboardManager
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify

class V2RoutingTest {
    @Test
    fun quickLoginKeyAndScannerCallbacksReachTheirTargets() {
        // Created before its statics are mocked, so its constructor runs normally.
        val page = com.netease.nis.quicklogin.ui.a_2()
        mockStatic(com.netease.nis.quicklogin.ui.a_2::class.java).use { ui ->
            v_2(page, 0).a(true)
            ui.verify { com.netease.nis.quicklogin.ui.a_2.d(page, true) }
        }
        val sink = mock(EventChannel.EventSink::class.java)
        val context = mock(Context::class.java)
        mockStatic(UiConfigParser::class.java).use { parser ->
            v_2(sink, 0).onClick(3, 4)
            v_2(context, 0).onGetMaskNumber(null, "138****")
            parser.verify { UiConfigParser.b(sink, 3, 4) }
            parser.verify { UiConfigParser.a(context, null, "138****") }
        }
        val handler = CallKitUIHandler()
        val call = MethodCall("any", null)
        val result = mock(MethodChannel.Result::class.java)
        mockStatic(CallKitUIHandler::class.java).use { ui ->
            v_2(handler, 14).onMethodCall(call, result)
            ui.verify { CallKitUIHandler.a(handler, call, result) }
        }
        val scanner = mock(BarcodeScanner::class.java)
        // Completing with any Task closes the scanner, whatever the task holds.
        v_2(scanner, 0).onComplete(mock(Task::class.java) as Task<Any?>)
        verify(scanner).close()
        val handled = mock(KeyboardManager.Responder.OnKeyEventHandledCallback::class.java)
        // The framework's answer is handed on to onKeyEventHandled unchanged.
        v_2(handled, 0).onFrameworkResponse(true)
        verify(handled).onKeyEventHandled(true)
    }
}
