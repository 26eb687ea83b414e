/*
 * Checks that p_2 picks its behaviour from the int it is built with: transform reads each kind of
 * input through the matching getter or static helper, and the reply, window-insets, result,
 * completion, login-page and action callbacks each pass their argument on to a static method.
 * Static targets are Mockito static mocks opened in try-with-resources, so each is active only
 * inside its block and every verified call must happen there.
 */
package com.netease.nimlib.v2.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import androidx.core.view.WindowInsetsCompat;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.v2.o.b.t_2;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.ui.ProtocolDetailActivity;
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;
import com.netease.yunxin.artemis.Artemis.YXArtemis;
import com.netease.yunxin.flutter.plugins.callkit.CallKitPlatform;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;

import org.junit.Test;
import org.mockito.MockedStatic;

public class CallbacksTest {
    @Test
    public void transformRoutesEachKind() {
        // Kind 12 is expected to turn its input into text, so null comes back as the string null
        // and the Integer 7 as "7".
        assertEquals("null", new p_2(12).transform(null));
        assertEquals("7", new p_2(12).transform(7));
        // Lambdas work here only because both conversation types are interfaces with a single
        // abstract method, which returns the id.
        V2NIMConversation conversation = () -> "c1";
        V2NIMLocalConversation local = () -> "l1";
        assertEquals("c1", new p_2(20).transform(conversation));
        assertEquals("l1", new p_2(21).transform(local));
        // Only the one getter each kind should read is stubbed; any other String getter on these
        // mocks returns Mockito's default null, so a wrong read fails the equality.
        com.netease.nimlib.user.b_2 user = mock(com.netease.nimlib.user.b_2.class);
        when(user.d()).thenReturn("u");
        assertEquals("u", new p_2(2).transform(user));
        com.netease.nimlib.h.a.a_2 holder = mock(com.netease.nimlib.h.a.a_2.class);
        when(holder.a()).thenReturn("h");
        assertEquals("h", new p_2(11).transform(holder));

        V2NIMMessage message = new V2NIMMessage();
        // While this block is open the real static code of t_2 and n_2 does not run; the mocks
        // only record calls and are released when the block closes.
        try (MockedStatic<t_2> types = mockStatic(t_2.class); MockedStatic<n_2> messages = mockStatic(n_2.class)) {
            // Kind 99 given a message-type enum must reach t_2.d with that enum and must not reach
            // n_2.b, which the never check confirms right away.
            new p_2(99).transform(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT);
            types.verify(() -> t_2.d(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT));
            messages.verify(() -> n_2.b(any()), never());
            new p_2(1).transform(message);
            messages.verify(() -> n_2.b(message));
        }
    }

    @Test
    public void callbacksReachTheirTargetsByKind() {
        // Verify ignores order and defaults to exactly one call, so this proves each of the seven
        // CallKitPlatform methods got null once during the loop, not which kind reached which
        // method.
        try (MockedStatic<CallKitPlatform> platform = mockStatic(CallKitPlatform.class)) {
            for (int kind : new int[] {23, 24, 25, 26, 27, 28, 0}) {
                new p_2(kind).reply(null);
            }
            platform.verify(() -> CallKitPlatform.x(null));
            platform.verify(() -> CallKitPlatform.z(null));
            platform.verify(() -> CallKitPlatform.v(null));
            platform.verify(() -> CallKitPlatform.t(null));
            platform.verify(() -> CallKitPlatform.A(null));
            platform.verify(() -> CallKitPlatform.D(null));
            platform.verify(() -> CallKitPlatform.w(null));
        }

        // Two separate insets objects let assertSame tell the stubbed answer apart from the input.
        WindowInsetsCompat insets = new WindowInsetsCompat();
        WindowInsetsCompat answer = new WindowInsetsCompat();
        try (MockedStatic<CmccLoginActivity> cmcc = mockStatic(CmccLoginActivity.class);
                MockedStatic<ProtocolDetailActivity> protocol = mockStatic(ProtocolDetailActivity.class);
                MockedStatic<YDQuickLoginActivity> quick = mockStatic(YDQuickLoginActivity.class)) {
            // Only kind 4's return value is checked, so only CmccLoginActivity is stubbed; kinds 5
            // and 6 are only verified to pass on null and the same insets.
            cmcc.when(() -> CmccLoginActivity.w(null, insets)).thenReturn(answer);
            assertSame(answer, new p_2(4).onApplyWindowInsets(null, insets));
            new p_2(5).onApplyWindowInsets(null, insets);
            protocol.verify(() -> ProtocolDetailActivity.c(null, insets));
            new p_2(6).onApplyWindowInsets(null, insets);
            quick.verify(() -> YDQuickLoginActivity.b(null, insets));
        }

        CommonResult<Object> result = new CommonResult<>(0, "", null);
        try (MockedStatic<NECallEngineImpl> engine = mockStatic(NECallEngineImpl.class);
                MockedStatic<YXArtemis> artemis = mockStatic(YXArtemis.class);
                MockedStatic<com.netease.nis.quicklogin.helper.b_2> login =
                        mockStatic(com.netease.nis.quicklogin.helper.b_2.class)) {
            // The same kind 0 serves four different callbacks, each checked against its own static
            // target with the exact argument given.
            new p_2(0).onResult(result);
            engine.verify(() -> NECallEngineImpl.e(result));
            new p_2(0).onCompleted("t1");
            artemis.verify(() -> YXArtemis.a("t1"));
            new p_2(0).onLoginPageInComplete("cmcc");
            login.verify(() -> com.netease.nis.quicklogin.helper.b_2.c("cmcc"));
        }
        // A plain mock delegate; onAction is expected to call timeOut on it exactly once.
        NERTCCallingDelegate delegate = mock(NERTCCallingDelegate.class);
        new p_2(0).onAction(delegate);
        verify(delegate).timeOut();
    }
}
