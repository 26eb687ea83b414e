/*
 * Keeps a kind code, a target and an argument, and implements many single-method callback
 * interfaces with them. Each callback casts the stored target and argument to the types that
 * callback needs and passes them, along with the callback's own parameters, to a static helper.
 * The kind code picks a branch only in invoke(Object), createSelection, transform and
 * onObtainedSupportive; the other methods ignore it. For createSelection, kind 0 first works out a
 * pixel-count limit from the viewport and then builds video track entries, while any other kind
 * builds text track entries. The three fields are final, so an instance forwards the same pair of
 * objects every time it is called. If an instance was built with objects of the wrong types for
 * the interface it is used through, the cast fails with ClassCastException.
 */
package app.dispatch;

import collect.BuiltFixedList;
import collect.FixedList;
import collect.FixedListBuilder;

import app.callback.MediaFormat;
import app.callback.PlaybackInfo;
import app.callback.PlayerListener;

import util.CommonUtil;
import util.ListenerEvent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin_flutter_plugin.UiConfigParser;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import media.FormatGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class CallbackDispatcher implements TrackInfoFactory, ListenerEvent,
        Config.OptionMatcher, CallbackToFutureAdapter.Resolver,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer,
        com.netease.nimlib.util.CollectionUtil.Converter, com.netease.nimlib.push.net.lbs.c.a_2, com.netease.nimlib.qchat.c.b_2.a_2,
        LoginUiHelper.CustomViewListener, VideoPlayer.DisposeHandler {

    /**
     * First captured object. Its runtime type depends on the callback: a PlaybackInfo for kind 2,
     * an EventTime for the analytics kinds, a SelectionParameters in createSelection, and so on.
     */
    public final Object target;
    /**
     * Selects the branch in the methods that switch on it. In those switches, any value that is
     * not listed falls through to the default branch.
     */
    public final int kind;
    /**
     * Second captured object. Each callback casts it to the type its branch expects.
     */
    public final Object argument;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ProcessCameraProvider.c((ProcessCameraProvider) target, (CameraX) argument, completer);
    }

    @Override
    public void invoke(Object element, FlagSet flags) {
        Player player = (Player) argument;
        AnalyticsListener listener = (AnalyticsListener) element;
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) target, player, listener, flags);
    }

    @Override
    public void invoke(Object element) {
        PlayerListener listener;
        switch (kind) {
            case 2:
                listener = (PlayerListener) element;
                // The track groups are read from the PlaybackInfo target at call time, and the
                // argument is passed as the selection array.
                listener.onTracksChanged(((PlaybackInfo) target).trackGroups, (SelectionArray) argument);
                break;
            case 5:
                AnalyticsListener listener1 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t = (AnalyticsListener.EventTime) target;
                PlaybackParameters p = (PlaybackParameters) argument;
                DefaultAnalyticsCollector.I(t, p, listener1);
                break;
            case 6:
                AnalyticsListener listener11 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t1 = (AnalyticsListener.EventTime) target;
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) argument;
                DefaultAnalyticsCollector.a(t1, trackSelectionParameters, listener11);
                break;
            case 7:
                AnalyticsListener listener2 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t3 = (AnalyticsListener.EventTime) target;
                Player.Commands cmd = (Player.Commands) argument;
                DefaultAnalyticsCollector.d0(t3, cmd, listener2);
                break;
            case 9:
                AnalyticsListener listener3 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t4 = (AnalyticsListener.EventTime) target;
                AudioAttributes audioAttributes = (AudioAttributes) argument;
                DefaultAnalyticsCollector.h(t4, audioAttributes, listener3);
                break;
            case 10:
                AnalyticsListener listener4 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t5 = (AnalyticsListener.EventTime) target;
                Metadata m2 = (Metadata) argument;
                DefaultAnalyticsCollector.E(t5, m2, listener4);
                break;
            case 11:
                AnalyticsListener listener5 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t6 = (AnalyticsListener.EventTime) target;
                Tracks tracks = (Tracks) argument;
                DefaultAnalyticsCollector.v(t6, tracks, listener5);
                break;
            case 12:
                AnalyticsListener listener6 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t7 = (AnalyticsListener.EventTime) target;
                List cues = (List) argument;
                DefaultAnalyticsCollector.M(t7, cues, listener6);
                break;
            case 13:
                AnalyticsListener listener7 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t8 = (AnalyticsListener.EventTime) target;
                DeviceInfo di = (DeviceInfo) argument;
                DefaultAnalyticsCollector.w(t8, di, listener7);
                break;
            case 14:
                AnalyticsListener listener8 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t9 = (AnalyticsListener.EventTime) target;
                VideoSize vs = (VideoSize) argument;
                DefaultAnalyticsCollector.o(t9, vs, listener8);
                break;
            // Catches every kind not listed above and casts the argument to CueGroup, so a kind
            // that carries another argument type fails here.
            default:
                AnalyticsListener listener10 = (AnalyticsListener) element;
                AnalyticsListener.EventTime t11 = (AnalyticsListener.EventTime) target;
                CueGroup cg = (CueGroup) argument;
                DefaultAnalyticsCollector.l0(t11, cg, listener10);
                break;
        }
    }

    @Override
    public BuiltFixedList createSelection(int rendererIndex, FormatGroup trackGroups, int[] formatSupport) {
        switch (kind) {
            case 0:
                {
                    // Limit for this renderer, taken from the captured array. rendererIndex must
                    // be a valid index into it.
                    int[] maxResolutionList = (int[]) argument;
                    int maxResolution = maxResolutionList[rendererIndex];
                    SelectionParameters parameters = (SelectionParameters) target;
                    // If either viewport dimension is Integer.MAX_VALUE, the size pass is skipped
                    // and maxVideoSize stays unlimited.
                    int videoWidth = parameters.viewportWidth;
                    int videoHeight = parameters.viewportHeight;

                    // smallest pixel count among the tracks that cover at least 98% of the viewport
                    int maxVideoSize = Integer.MAX_VALUE;
                    if (videoWidth != Integer.MAX_VALUE && videoHeight != Integer.MAX_VALUE) {
                        for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {
                            MediaFormat trackFormat = trackGroups.formats[trackGroupIndex];

                            int tgW = trackFormat.width;
                            int tgH = trackFormat.height;
                            // Tracks with a zero or negative dimension play no part in setting the
                            // limit.
                            if (tgW > 0 && tgH > 0)
                            {
                                int effVideoWidth = videoWidth;
                                int effVideoHeight = videoHeight;
                                if (parameters.viewportOrientationMayChange)
                                {
                                    // If the track and the viewport differ in landscape versus
                                    // portrait, the viewport is swapped. Example: a 1920x1080
                                    // track against a 720x1280 viewport uses 1280x720.
                                    if (tgW > tgH != videoWidth > videoHeight) {
                                        effVideoWidth = videoHeight;
                                        effVideoHeight = videoWidth;
                                    }
                                }
                                Point viewportSize;
                                // Compares cross products to avoid dividing, then scales the
                                // track's aspect ratio to fit the viewport. Example: track
                                // 1920x1080 in 1280x720 gives 1382400 >= 1382400, so the height is
                                // 1080*1280/1920 = 720, giving (1280, 720).
                                if (tgW * effVideoHeight >= tgH * effVideoWidth)
                                {
                                    int neededHeight = CommonUtil.ceilDivide(tgH * effVideoWidth, tgW);
                                    viewportSize = new Point(effVideoWidth, neededHeight);
                                } else
                                {
                                    int neededWidth = CommonUtil.ceilDivide(tgW * effVideoHeight, tgH);
                                    viewportSize = new Point(neededWidth, effVideoHeight);
                                }
                                int tgArea = tgW * tgH;
                                // A track qualifies if it reaches 98% of that size on both axes.
                                // Example: (int)(1280*0.98F) = 1254 and (int)(720*0.98F) = 705, so
                                // 1920x1080 qualifies with an area of 2073600.
                                if (
                                        tgW >= ((int)(viewportSize.x * 0.98F))
                                                && tgH >= ((int)(viewportSize.y * 0.98F))
                                                && tgArea < maxVideoSize)
                                {
                                    // After the loop, this holds the smallest area among the
                                    // qualifying tracks. If no track qualifies, it stays at
                                    // MAX_VALUE, and every track then matches below.
                                    maxVideoSize = tgArea;
                                }
                            }
                        }
                    }

                    FixedListBuilder builder = FixedList.builder();

                    int support;
                    int trackIndex;

                    for (trackIndex = 0; trackIndex < trackGroups.length; trackIndex++) {
                        int pixelCount = trackGroups.formats[trackIndex].getPixelCount();
                        // tracks with an unknown size only match when no viewport limit applies
                        boolean initialMatch = (maxVideoSize == Integer.MAX_VALUE)
                                || (pixelCount != -1 && pixelCount <= maxVideoSize);
                        support = formatSupport[trackIndex];

                        // Each entry also gets this renderer's limit and the match flag computed
                        // above.
                        builder.add(new VideoTrackInfo(rendererIndex, trackGroups, trackIndex, parameters,
                                support, maxResolution, initialMatch));
                    }
                    return builder.build();
                }
            default:
                {
                    // Builds one TextTrackInfo per track. The same parameters and label are cast
                    // again on each pass.
                    FixedListBuilder builder = FixedList.builder();
                    for (int trackIndex = 0; trackIndex < trackGroups.length; trackIndex++) {
                        int support = formatSupport[trackIndex];
                        SelectionParameters parameters = (SelectionParameters) target;
                        String label = (String) argument;
                        builder.add(new TextTrackInfo(rendererIndex, trackGroups, trackIndex, parameters, support, label));
                    }
                    return builder.build();
                }
        }
    }

    @Override
    public void accept(Object splitInfo) {
        // The incoming split info is cast to List and forwarded with the captured callback
        // interface and the compat instance.
        EmbeddingCompat compat = (EmbeddingCompat) argument;
        List list = (List) splitInfo;
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) target, compat, list);
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        CaptureRequestOptions.Builder builder = (CaptureRequestOptions.Builder) target;
        Config options = (Config) argument;
        return CaptureRequestOptions.Builder.a(builder, options, option);
    }

    @Override
    public Object transform(Object input) {
        switch (kind) {
            case 17:
                SessionTypeEnum sessionType = (SessionTypeEnum) argument;
                SessionAckInfo ackInfo = (SessionAckInfo) input;
                return com.netease.nimlib.biz.c.j.o_2.d((String) target, sessionType, ackInfo);
            default:
                com.netease.nimlib.session.b.e item = (com.netease.nimlib.session.b.e) input;
                return com.netease.nimlib.session.b.d_2.l((com.netease.nimlib.session.b.e) target,
                        (ArrayList) argument, item);
        }
    }

    @Override
    public void onClick(Context context, Activity activity, View view) {
        EventChannel.EventSink eventSink = (EventChannel.EventSink) argument;
        Map config = (Map) target;
        UiConfigParser.c(config, eventSink, context, activity, view);
    }

    @Override
    public void onDispose() {
        String handle = (String) argument;
        BinaryMessenger messenger = (BinaryMessenger) target;
        VideoPlayerPlugin.g(messenger, handle);
    }

    @Override
    public void onGetQChatToken(int code) {
        com.netease.nimlib.qchat.c.c client = (com.netease.nimlib.qchat.c.c) target;
        String appKey = (String) argument;
        com.netease.nimlib.qchat.c.c.a(client, appKey, code);
    }

    @Override
    public void onObtainedSupportive(Boolean responseSupportive) {
        Boolean[] supportiveFlag = (Boolean[]) target;
        switch (kind) {
            case 18:
                Semaphore semaphore = (Semaphore) argument;
                com.netease.nimlib.push.net.lbs.c.e(supportiveFlag, semaphore, responseSupportive);
                break;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                com.netease.nimlib.push.net.lbs.c.f(supportiveFlag, countDownLatch, responseSupportive);
                break;
        }
    }
}
