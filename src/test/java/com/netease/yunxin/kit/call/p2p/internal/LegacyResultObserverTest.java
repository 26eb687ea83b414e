/*
 * Checks the two adapters that turn a CommonResult into legacy callbacks, where the opCode passed
 * at construction picks the result handler. The first test mocks the static handlers of
 * NERTCVideoCallImpl and verifies which one each opCode reaches, and with which arguments. The
 * second test runs without mocks and reads the outcome from the shared calls list, which both
 * anonymous callbacks append to.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedStatic;

public class LegacyResultObserverTest {
    /**
     * Both callbacks append here, so the list order is the order in which the observers delivered
     * results.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Records a join as "join <info>" and a failure as "fail <msg> <code>", with the message
     * before the code.
     */
    private final JoinChannelCallBack join = new JoinChannelCallBack() {
        @Override
        public void onJoinChannel(Object channelInfo) {
            calls.add("join " + channelInfo);
        }

        @Override
        public void onJoinFail(String msg, int code) {
            calls.add("fail " + msg + " " + code);
        }
    };
    /**
     * onException records only a fixed word, so the thrown exception itself is never checked.
     */
    private final RequestCallback<Object> request = new RequestCallback<Object>() {
        @Override
        public void onSuccess(Object param) {
            calls.add("success " + param);
        }

        @Override
        public void onFailed(int code) {
            calls.add("failed " + code);
        }

        @Override
        public void onException(Throwable exception) {
            calls.add("exception");
        }
    };

    @Test
    public void joinAndRequestObserversRouteByOpCode() {
        CommonResult<Object> result = new CommonResult<>(0, null, "d");
        // The static mock lasts only inside this try block, so the handlers are replaced, not run,
        // and verify checks the exact observer, callback and result passed on.
        try (MockedStatic<NERTCVideoCallImpl> impl = mockStatic(NERTCVideoCallImpl.class)) {
            new JoinChannelResultObserver(null, join, 0).onResult(result);
            impl.verify(() -> NERTCVideoCallImpl.onCallResult(null, join, result));
            new JoinChannelResultObserver(null, join, 1).onResult(result);
            impl.verify(() -> NERTCVideoCallImpl.onAcceptResult(null, join, result));
            new RequestCallbackResultObserver(null, request, 0).onResult(result);
            impl.verify(() -> NERTCVideoCallImpl.onHangupResult(null, request, result));
            new RequestCallbackResultObserver(null, request, 1).onResult(result);
            impl.verify(() -> NERTCVideoCallImpl.onRejectResult(null, request, result));
            new RequestCallbackResultObserver(null, request, 2).onResult(result);
            impl.verify(() -> NERTCVideoCallImpl.onCancelResult(null, request, result));
            // A negative opCode also has its own route, to the leave handler, so the routes are
            // not a plain 0-based sequence.
            new RequestCallbackResultObserver(null, request, -1).onResult(result);
            impl.verify(() -> NERTCVideoCallImpl.onLeaveResult(null, request, result));
        }
    }

    @Test
    public void resultsReachTheLegacyCallbacks() {
        // Unmocked, a zero code with data "ch" becomes onJoinChannel("ch"), and code 5 with
        // message "m" becomes onJoinFail("m", 5).
        new JoinChannelResultObserver(null, join, 1).onResult(new CommonResult<>(0, null, "ch"));
        new JoinChannelResultObserver(null, join, 0).onResult(new CommonResult<>(5, "m", null));
        // Success passes the data "d" to onSuccess, and the failure with code 6 reaches
        // onFailed(6) without its message.
        new RequestCallbackResultObserver(null, request, 3).onResult(new CommonResult<>(0, null, "d"));
        new RequestCallbackResultObserver(null, request, 0).onResult(new CommonResult<>(6, "m", null));
        // With a null callback, onResult must neither throw nor record anything, which is why only
        // four entries are expected.
        new RequestCallbackResultObserver(null, null, 0).onResult(new CommonResult<>(0, null, "d"));
        assertEquals(Arrays.asList("join ch", "fail m 5", "success d", "failed 6"), calls);
    }
}
