/*
 * Bundles many small callbacks into one class: the kind number fixed at construction selects the
 * branch run by fromBundle, onApplyWindowInsets, reply and transform, while the other interface
 * methods ignore it and always do one thing. fromBundle rebuilds objects from Bundles whose keys
 * are small integers written in base 36, decoding nested Bundle lists through other creators.
 * Branches cast their arguments to the type their kind expects, so an instance must only be handed
 * to the API its kind serves; an unlisted kind falls to that switch's default branch.
 */
package com.netease.nimlib.v2.k;

import com.google.common.collect.ImmutableList;

import E1.v_2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.v2.o.b.t_2;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.ui.ProtocolDetailActivity;
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;
import com.netease.yunxin.artemis.Artemis.YXArtemis;
import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback;
import com.netease.yunxin.flutter.plugins.callkit.CallKitPlatform;
import com.netease.yunxin.flutter.plugins.callkit.pigeon.Pigeon;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;

import io.flutter.util.ViewUtils;

import j1.W_2;
import j1.i0_2;
import j1.j0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class p_2 implements com.netease.nimlib.util.CollectionUtil.Converter, GenLoginPageInListener, OnApplyWindowInsetsListener,
        YXArtemisRunTaskCallback, NEResultObserver, IterateAction, d1.a_2, G0.g, ViewUtils.ViewVisitor, Pigeon.CallKitEventSink.Reply {

    // Selects which callback implementation this instance performs.
    public final int a;
    public p_2(int kind)
    {
        this.a=kind;
    }

    /**
     * Ignores the kind: casts the argument to W_2 and releases its field b, so any other type
     * throws ClassCastException.
     */
    public void a(Object o)
    {
        ((W_2)o).b.release();
    }

    @Override
    public boolean evaluate(
            int first,
            int second,
            int third,
            int fourth,
            int fifth
    )
    {
        // Returns false for every input and every kind.
        return false;
    }

    @Override
    public G0.h fromBundle(Bundle bundle)
    {
        // Keys come from Integer.toString(n, 36), so 0 to 6 become the strings "0" to "6"; each
        // case reads its own set of keys.
        switch(this.a) {
            case 14: {
                v_2 creator = G0.W_2.H;
                // Kind 14 decodes the list under key "0" with the creator G0.W_2.H, passing an
                // empty ImmutableList as the fallback, then hands the array to i0_2 along with the
                // id under key "1", which defaults to an empty string.
                ArrayList bundles = bundle.getParcelableArrayList(Integer.toString(0, Character.MAX_RADIX));
                List formats = H1.a_2.v(creator, bundles, ImmutableList.of());
                String id = bundle.getString(Integer.toString(1, Character.MAX_RADIX), "");
                G0.W_2[] empty = new G0.W_2[0];
                G0.W_2[] formatArray = (G0.W_2[]) formats.toArray(empty);
                return new i0_2(id, formatArray);
            }
            case 15: {
                // Kind 15 uses the same list-decoding helper, with i0_2.e as the creator, to turn
                // key "0" into the i0_2 groups for j0_2.
                p_2 creator = i0_2.e;
                ArrayList bundles = bundle.getParcelableArrayList(Integer.toString(0, Character.MAX_RADIX));
                List groups = H1.a_2.v(creator, bundles, ImmutableList.of());
                i0_2[] empty = new i0_2[0];
                i0_2[] groupArray = (i0_2[]) groups.toArray(empty);
                return new j0_2(groupArray);
            }
            case 16: {
                ArrayList bundles = bundle.getParcelableArrayList(Integer.toString(1, Character.MAX_RADIX));
                k1.a_2[] groups;
                // Kind 16 reads its list from key "1", not "0"; a missing list gives zero groups
                // instead of null, and elements are decoded in order, so groups[i] comes from
                // bundles[i].
                if (bundles == null) {
                    groups = new k1.a_2[0];
                } else {
                    groups = new k1.a_2[bundles.size()];
                    for (int i = 0; i < bundles.size(); i++) {
                        groups[i] = (k1.a_2) k1.a_2.h.fromBundle((Bundle) bundles.get(i));
                    }
                }
                // Absent keys give 0 under "2", -9223372036854775807 under "3" and an int 0 under
                // "4".
                return new k1.b_2(groups, bundle.getLong(Integer.toString(2, Character.MAX_RADIX), 0L), bundle.getLong(Integer.toString(3, Character.MAX_RADIX), -9223372036854775807L), bundle.getInt(Integer.toString(4, Character.MAX_RADIX)));
            }
            default: {
                long time = bundle.getLong(Integer.toString(0, Character.MAX_RADIX));
                // An absent count reads as -1. The absent time and offset read as 0, and
                // serverSideInserted reads as false.
                int count = bundle.getInt(Integer.toString(1, Character.MAX_RADIX), -1);
                ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, Character.MAX_RADIX));
                int[] storedStates = bundle.getIntArray(Integer.toString(3, Character.MAX_RADIX));
                long[] storedDurations = bundle.getLongArray(Integer.toString(4, Character.MAX_RADIX));
                long offset = bundle.getLong(Integer.toString(5, Character.MAX_RADIX));
                boolean serverSideInserted = bundle.getBoolean(Integer.toString(6, Character.MAX_RADIX));
                int[] states;
                // Any kind other than 14, 15 or 16 builds a k1.a_2 here. Missing arrays become
                // empty ones, so k1.a_2 never receives null states, URIs or durations; a Bundle
                // with only key "0" set yields three zero-length arrays.
                if (storedStates == null) {
                    states = new int[0];
                } else {
                    states = storedStates;
                }

                Uri[] emptyUris = new Uri[0];
                Uri[] uris;
                if (uriList != null) {
                    // toArray returns a new Uri[] sized to the list, so a non-Uri element throws
                    // ArrayStoreException.
                    uris = (Uri[]) uriList.toArray(emptyUris);
                } else {
                    uris = emptyUris;
                }

                long[] durations;
                if (storedDurations == null) {
                    durations = new long[0];
                } else {
                    durations = storedDurations;
                }

                return new k1.a_2(time, count, states, uris, durations, offset, serverSideInserted);
            }
        }
    }

    /**
     * Ignores the kind and signals a timeout to whichever delegate it is given.
     */
    @Override
    public void onAction(Object data) {
        ((NERTCCallingDelegate)data).timeOut();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        // Kind 4 goes to CmccLoginActivity, 5 to ProtocolDetailActivity and every other kind to
        // YDQuickLoginActivity, each returning the insets to apply.
        switch(this.a)
        {
            case 4:{return CmccLoginActivity.w(v,insets);}
            case 5:{return ProtocolDetailActivity.c(v,insets);}
            default:{return YDQuickLoginActivity.b(v,insets);}
        }
    }

    @Override
    public void onCompleted(String traceID) {
        YXArtemis.a(traceID);
    }

    @Override
    public void onLoginPageInComplete(String vendor)
    {
        com.netease.nis.quicklogin.helper.b_2.c(vendor);
    }

    @Override
    public void onResult(Object data) {
        NECallEngineImpl.e((CommonResult)data);
    }

    @Override
    public void reply(Object data) {
        // Kinds 23 to 28 each reach their own CallKitPlatform handler and any other kind uses
        // CallKitPlatform.w; the Void argument is passed on untouched.
        switch(this.a)
        {
            case 23:{CallKitPlatform.x((java.lang.Void) data);break;}
            case 24:{CallKitPlatform.z((java.lang.Void) data);break;}
            case 25:{CallKitPlatform.v((java.lang.Void) data);break;}
            case 26:{CallKitPlatform.t((java.lang.Void) data);break;}
            case 27:{CallKitPlatform.A((java.lang.Void) data);break;}
            case 28:{CallKitPlatform.D((java.lang.Void) data);break;}
            default:{CallKitPlatform.w((java.lang.Void) data);}
        }
    }

    @Override
    public boolean run(View view) {
        return ViewUtils.a(view);
    }

    @Override
    public Object transform(Object data)
    {
        // The argument must match the kind: 0 takes IMMessageImpl, 1 V2NIMMessage, 12 an Integer,
        // 20 V2NIMConversation, 21 V2NIMLocalConversation and the default a V2NIMMessageType; a
        // mismatch throws ClassCastException.
        switch(this.a)
        {
            case 0:return com.netease.nimlib.v2.k.a.b_2.a((IMMessageImpl)data);
            case 1:return n_2.b((V2NIMMessage)data);
            case 2:return ((com.netease.nimlib.user.b_2)data).d();
            case 11:return ((com.netease.nimlib.h.a.a_2)data).a();
            // A null Integer becomes the text "null" instead of throwing.
            case 12:return Objects.toString((Integer)data);
            case 20:return ((V2NIMConversation)data).getConversationId();
            case 21:return ((V2NIMLocalConversation)data).getConversationId();
            default:return t_2.d((V2NIMMessageType) data);
        }
    }
}
