/*
 * Keeps, per chatroom client id, two listener registries: one for room events and one for client
 * lifecycle events (entered, exited, status, kicked). Each notify method checks its payload, looks
 * up the set registered under the given id, logs, and posts a task holding that set and payload to
 * a shared Android Handler. Listeners are therefore called later on the handler's thread, not on
 * the caller's thread. The private deliver methods hold the loops that call each listener, and the
 * public dispatch methods expose those loops outside the class. The add and remove methods change
 * the registries that every notify call reads.
 */
package com.netease.nimlib.v2.chatroom.notification;

import app.callback.DispatchRunnable;

import task.MessageRevokeTask;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.recyclerview.widget.a_2;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.os.handler.HandlerFactory;
import com.netease.nimlib.provider.HandlerProvider;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClientListener;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomListener;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomMemberRole;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomKickedInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageAttachmentUploadState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;
import com.netease.nimlib.util.CollectionUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import event.BooleanEventTask;
import event.EnteredEventTask;
import event.ListEventTask;
import event.MemberEventTask;
import event.MemberRoleEventTask;
import dispatch.CodedEventTask;

/**
 * All state is static, so every caller in the process shares the same two registries and the same
 * handler.
 */
public class ChatroomNotificationCenter
{
    /**
     * Room-event listeners keyed by client id. A set is created on the first add for an id and
     * stays in the map until removeChatroomListeners drops it. Removing the last listener one by
     * one leaves an empty set behind, so notify calls for that id still post a task that calls
     * nobody.
     */
    private static final SparseArray<CopyOnWriteArraySet<V2NIMChatroomListener>> chatroomListeners = new SparseArray();
    /**
     * Client lifecycle listeners keyed by client id. They are kept apart from the room-event
     * registry because each notify method reads only the registry whose listener type its delivery
     * loop casts to.
     */
    private static final SparseArray<CopyOnWriteArraySet<V2NIMChatroomClientListener>> clientListeners = new SparseArray();
    /**
     * Every runOnHandler post goes to this one handler. Runnables posted from one thread therefore
     * run in the order they were posted, one after another on the handler's Looper thread, so
     * events for a client keep their order.
     */
    private static Handler handler = HandlerFactory.createHandler(NimCore.getContext());

    /**
     * Iterates a snapshot of the set. Listeners added or removed while the loop runs do not change
     * this round, and each listener present at the start is called once, in insertion order. Each
     * element is cast to V2NIMChatroomListener, so a set taken from clientListeners would fail
     * with ClassCastException at its first element. An exception thrown by a listener leaves the
     * loop, and the listeners after it are skipped.
     */
    private static void deliverChatBanned(CopyOnWriteArraySet copyOnWriteArraySet, boolean banned) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomChatBannedUpdated(banned);
        }
    }

    /**
     * Same snapshot loop, but it casts to V2NIMChatroomClientListener, so the set it receives must
     * come from clientListeners.
     */
    private static void deliverEntered(CopyOnWriteArraySet copyOnWriteArraySet) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomClientListener) it.next()).onChatroomEntered();
        }
    }

    /**
     * Passes the error unchanged to each client listener. The null check is in notifyExited, not
     * here, so direct callers of dispatchExited can deliver a null error.
     */
    private static void deliverExited(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMError v2NIMError) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomClientListener) it.next()).onChatroomExited(v2NIMError);
        }
    }

    /**
     * No null check here; notifyInfoUpdated is where a null info is filtered out.
     */
    private static void deliverInfoUpdated(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomInfo v2NIMChatroomInfo) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomInfoUpdated(v2NIMChatroomInfo);
        }
    }

    /**
     * Every listener receives the same member object, so a listener that changes it also changes
     * what the listeners after it see.
     */
    private static void deliverMemberEnter(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMember v2NIMChatroomMember) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomMemberEnter(v2NIMChatroomMember);
        }
    }

    /**
     * The account id is forwarded as given; notifyMemberExit is where empty ids are checked.
     */
    private static void deliverMemberExit(CopyOnWriteArraySet copyOnWriteArraySet, String accountId) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomMemberExit(accountId);
        }
    }

    private static void deliverMemberInfoUpdated(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMember v2NIMChatroomMember) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomMemberInfoUpdated(v2NIMChatroomMember);
        }
    }

    /**
     * The same previous role and member objects go to every listener in the set. Nulls are
     * rejected only in notifyMemberRoleUpdated.
     */
    private static void deliverMemberRoleUpdated(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember v2NIMChatroomMember) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomMemberRoleUpdated(previousRole, v2NIMChatroomMember);
        }
    }

    /**
     * The timestamp passes through untouched. Neither this loop nor notifyMessageRevoked checks
     * its range, so zero or negative values reach listeners.
     */
    private static void deliverMessageRevoked(CopyOnWriteArraySet copyOnWriteArraySet, String messageClientId, long timestamp) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onMessageRevokedNotification(messageClientId, timestamp);
        }
    }

    /**
     * The same list instance goes to every listener, so a listener that modifies it changes what
     * the later listeners receive.
     */
    private static void deliverReceiveMessages(CopyOnWriteArraySet copyOnWriteArraySet, List messages) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onReceiveMessages(messages);
        }
    }

    /**
     * Same loop shape as deliverChatBanned, but it calls the self-ban callback instead of the
     * room-wide one.
     */
    private static void deliverSelfChatBanned(CopyOnWriteArraySet copyOnWriteArraySet, boolean banned) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onSelfChatBannedUpdated(banned);
        }
    }

    /**
     * Called directly from the lambda in notifySelfTempChatBannedUpdated. Unlike the other deliver
     * loops it has no public dispatch counterpart. The duration is not checked here or by its
     * caller.
     */
    private static void deliverSelfTempChatBanned(CopyOnWriteArraySet copyOnWriteArraySet, boolean banned, long duration) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onSelfTempChatBannedUpdated(banned, duration);
        }
    }

    private static void deliverSendMessage(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMessage v2NIMChatroomMessage) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onSendMessage(v2NIMChatroomMessage);
        }
    }

    /**
     * Either the status or the error may be null here. notifyChatroomStatus refuses only the case
     * where both are null.
     */
    private static void deliverStatus(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomStatus v2NIMChatroomStatus, V2NIMError v2NIMError) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomClientListener) it.next()).onChatroomStatus(v2NIMChatroomStatus, v2NIMError);
        }
    }

    /**
     * An empty tag list reaches listeners, because notifyTagsUpdated rejects only null.
     */
    private static void deliverTagsUpdated(CopyOnWriteArraySet copyOnWriteArraySet, List tags) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomListener) it.next()).onChatroomTagsUpdated(tags);
        }
    }

    private static void deliverKicked(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomKickedInfo v2NIMChatroomKickedInfo) {
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ((V2NIMChatroomClientListener) it.next()).onChatroomKicked(v2NIMChatroomKickedInfo);
        }
    }

    /**
     * Creates the client's set on first registration, then returns the result of the set's add.
     * Example: addChatroomListener(7, L) returns true; a second addChatroomListener(7, L) returns
     * false and the set still holds one L, so L gets one callback per event, not two.
     */
    public static boolean addChatroomListener(int clientId, V2NIMChatroomListener v2NIMChatroomListener) {
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            copyOnWriteArraySet = new CopyOnWriteArraySet();
            chatroomListeners.put(clientId, copyOnWriteArraySet);
        }
        return copyOnWriteArraySet.add(v2NIMChatroomListener);
    }

    /**
     * Same lazy creation and duplicate rule as addChatroomListener, but on the client-listener
     * registry. A listener must be added here to receive entered, exited, status and kicked
     * events.
     */
    public static boolean addClientListener(int clientId, V2NIMChatroomClientListener v2NIMChatroomClientListener) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            copyOnWriteArraySet = new CopyOnWriteArraySet();
            clientListeners.put(clientId, copyOnWriteArraySet);
        }
        return copyOnWriteArraySet.add(v2NIMChatroomClientListener);
    }

    /**
     * Each dispatch method is a public pass-through to its private deliver loop. It runs that loop
     * synchronously on the caller's thread, with none of the null checks, logging or handler
     * posting that the notify methods add.
     */
    public static void dispatchChatBanned(CopyOnWriteArraySet copyOnWriteArraySet, boolean banned) {
        deliverChatBanned(copyOnWriteArraySet, banned);
    }

    public static void dispatchEntered(CopyOnWriteArraySet copyOnWriteArraySet) {
        deliverEntered(copyOnWriteArraySet);
    }

    public static void dispatchExited(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMError v2NIMError) {
        deliverExited(copyOnWriteArraySet, v2NIMError);
    }

    public static void dispatchInfoUpdated(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomInfo v2NIMChatroomInfo) {
        deliverInfoUpdated(copyOnWriteArraySet, v2NIMChatroomInfo);
    }

    public static void dispatchKicked(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomKickedInfo v2NIMChatroomKickedInfo) {
        deliverKicked(copyOnWriteArraySet, v2NIMChatroomKickedInfo);
    }

    public static void dispatchMemberEnter(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMember v2NIMChatroomMember) {
        deliverMemberEnter(copyOnWriteArraySet, v2NIMChatroomMember);
    }

    public static void dispatchMemberExit(CopyOnWriteArraySet copyOnWriteArraySet, String accountId) {
        deliverMemberExit(copyOnWriteArraySet, accountId);
    }

    public static void dispatchMemberInfoUpdated(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMember v2NIMChatroomMember) {
        deliverMemberInfoUpdated(copyOnWriteArraySet, v2NIMChatroomMember);
    }

    /**
     * Callers must pass a set from chatroomListeners, since the loop casts each element to
     * V2NIMChatroomListener.
     */
    public static void dispatchMemberRoleUpdated(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember v2NIMChatroomMember) {
        deliverMemberRoleUpdated(copyOnWriteArraySet, previousRole, v2NIMChatroomMember);
    }

    public static void dispatchMessageRevoked(CopyOnWriteArraySet copyOnWriteArraySet, String messageClientId, long timestamp) {
        deliverMessageRevoked(copyOnWriteArraySet, messageClientId, timestamp);
    }

    public static void dispatchReceiveMessages(CopyOnWriteArraySet copyOnWriteArraySet, List messages) {
        deliverReceiveMessages(copyOnWriteArraySet, messages);
    }

    public static void dispatchSelfChatBanned(CopyOnWriteArraySet copyOnWriteArraySet, boolean banned) {
        deliverSelfChatBanned(copyOnWriteArraySet, banned);
    }

    public static void dispatchSendMessage(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomMessage v2NIMChatroomMessage) {
        deliverSendMessage(copyOnWriteArraySet, v2NIMChatroomMessage);
    }

    /**
     * Callers must pass a set from clientListeners. Status and error are passed through even when
     * both are null.
     */
    public static void dispatchStatus(CopyOnWriteArraySet copyOnWriteArraySet, V2NIMChatroomStatus v2NIMChatroomStatus, V2NIMError v2NIMError) {
        deliverStatus(copyOnWriteArraySet, v2NIMChatroomStatus, v2NIMError);
    }

    public static void dispatchTagsUpdated(CopyOnWriteArraySet copyOnWriteArraySet, List tags) {
        deliverTagsUpdated(copyOnWriteArraySet, tags);
    }

    /**
     * A boolean payload needs no validation, so the only early exit is a client id with no
     * room-listener set, in which case nothing is posted. BooleanEventTask gets 1 here and 0 in
     * notifySelfChatBannedUpdated, and that last argument is the only difference between the two
     * posts.
     */
    public static void notifyChatBannedUpdated(int clientId, boolean banned) {
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomChatBannedUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomChatBannedUpdated");
        runOnHandler(new BooleanEventTask(copyOnWriteArraySet, banned, 1));
    }

    /**
     * Entry has no payload to check and reads the client-listener registry. The missing-set case
     * is handled in the if branch instead of by an early return, with the same result: nothing is
     * posted.
     */
    public static void notifyChatroomEntered(int clientId) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomEntered, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
        }
        else {
            NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomEntered");
            runOnHandler(new EnteredEventTask(copyOnWriteArraySet, 0));
        }
    }

    /**
     * A status without an error, or an error without a status, is accepted; only both null is
     * refused. That check comes before the registry lookup, so such a call is dropped even when
     * listeners exist. The status and error are logged before the lookup and the error is logged
     * again after it.
     */
    public static void notifyChatroomStatus(int clientId, V2NIMChatroomStatus v2NIMChatroomStatus, V2NIMError v2NIMError) {
        if (v2NIMChatroomStatus == null && v2NIMError == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomStatus, status and error is null");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomStatus, status: " + v2NIMChatroomStatus + ", error: " + v2NIMError);
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomStatus, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomStatus, error: " + v2NIMError);
        runOnHandler(new DispatchRunnable(copyOnWriteArraySet, v2NIMChatroomStatus, v2NIMError, 29));
    }

    /**
     * A null error is refused before the lookup, so every exit posted from here carries an error
     * object. The event is then posted as a CodedEventTask with code 13 and the client-listener
     * set.
     */
    public static void notifyExited(int clientId, V2NIMError v2NIMError) {
        if (v2NIMError == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomExited, error is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomExited, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomExited, error: " + v2NIMError);
        runOnHandler(new CodedEventTask(13, copyOnWriteArraySet, v2NIMError));
    }

    /**
     * Info updates go to room listeners through CodedEventTask with code 12. A null info is
     * dropped before the registry is read.
     */
    public static void notifyInfoUpdated(int clientId, V2NIMChatroomInfo v2NIMChatroomInfo) {
        if (v2NIMChatroomInfo == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated, chatroom is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomInfoUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomInfoUpdated");
        runOnHandler(new CodedEventTask(12, copyOnWriteArraySet, v2NIMChatroomInfo));
    }

    /**
     * Kick events read clientListeners, not chatroomListeners, and a null kicked info is refused
     * first. The kicked info is included in the debug log before posting.
     */
    public static void notifyKicked(int clientId, V2NIMChatroomKickedInfo v2NIMChatroomKickedInfo) {
        if (v2NIMChatroomKickedInfo == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomKicked, kickedInfo is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomKicked, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomKicked, kickedInfo: " + v2NIMChatroomKickedInfo);
        runOnHandler(new CodedEventTask(16, copyOnWriteArraySet, v2NIMChatroomKickedInfo));
    }

    /**
     * MemberEventTask gets 1 here and 0 in notifyMemberInfoUpdated. The same task type carries
     * both events, and the last argument is what tells them apart.
     */
    public static void notifyMemberEnter(int clientId, V2NIMChatroomMember v2NIMChatroomMember) {
        if (v2NIMChatroomMember == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, member is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomMemberEnter, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomMemberEnter, member: " + v2NIMChatroomMember);
        runOnHandler(new MemberEventTask(copyOnWriteArraySet, v2NIMChatroomMember, 1));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both are refused. An id made only of spaces
     * has nonzero length and passes.
     */
    public static void notifyMemberExit(int clientId, String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, accountId is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomMemberExit, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomMemberExit, accountId: " + accountId);
        runOnHandler(new CodedEventTask(15, copyOnWriteArraySet, accountId));
    }

    /**
     * Same null rule and registry as notifyMemberEnter. It posts MemberEventTask with 0 and does
     * not log the member.
     */
    public static void notifyMemberInfoUpdated(int clientId, V2NIMChatroomMember v2NIMChatroomMember) {
        if (v2NIMChatroomMember == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated, member is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomMemberInfoUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomMemberInfoUpdated");
        runOnHandler(new MemberEventTask(copyOnWriteArraySet, v2NIMChatroomMember, 0));
    }

    /**
     * Both the previous role and the member are required. If either is null the event is dropped
     * with a single warning that does not say which one was missing.
     */
    public static void notifyMemberRoleUpdated(int clientId, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember v2NIMChatroomMember) {
        if (previousRole == null || v2NIMChatroomMember == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated, member is null or previousRole is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomMemberRoleUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomMemberRoleUpdated");
        runOnHandler(new MemberRoleEventTask(copyOnWriteArraySet, previousRole, v2NIMChatroomMember, 0));
    }

    /**
     * Only the message id is checked, with the same null-or-empty rule as notifyMemberExit. The
     * revocation goes to room listeners with the id and timestamp unchanged.
     */
    public static void notifyMessageRevoked(int clientId, String messageClientId, long timestamp) {
        if (TextUtils.isEmpty(messageClientId)) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification, messageClientId is empty");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onMessageRevokeNotification, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onMessageRevokeNotification");
        runOnHandler(new MessageRevokeTask(copyOnWriteArraySet, messageClientId, timestamp, 4));
    }

    /**
     * A list that CollectionUtil.isEmpty reports as empty is dropped with a warning. Otherwise the
     * size is logged and the list is posted as a ListEventTask with 1, the same task type
     * notifyTagsUpdated uses with 0.
     */
    public static void notifyReceiveMessages(int clientId, List<V2NIMChatroomMessage> messages) {
        if (CollectionUtil.isEmpty(messages)) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onReceiveMessages, messages is empty");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onReceiveMessages, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onReceiveMessages, messages.size: " + messages.size());
        runOnHandler(new ListEventTask(copyOnWriteArraySet, messages, 1));
    }

    /**
     * Mirrors notifyChatBannedUpdated on the same registry but posts BooleanEventTask with 0,
     * which is how this event is told apart from the room-wide ban.
     */
    public static void notifySelfChatBannedUpdated(int clientId, boolean banned) {
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onSelfChatBannedUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onSelfChatBannedUpdated");
        runOnHandler(new BooleanEventTask(copyOnWriteArraySet, banned, 0));
    }

    /**
     * Posts a lambda instead of a task class. The lambda captures the set, banned and duration at
     * call time and calls deliverSelfTempChatBanned when the handler runs it. The set is raw-typed
     * here, matching the raw parameter of the deliver method.
     */
    public static void notifySelfTempChatBannedUpdated(int clientId, boolean banned, long duration) {
        CopyOnWriteArraySet copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onSelfTempChatBannedUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onSelfTempChatBannedUpdated");
        runOnHandler(() -> deliverSelfTempChatBanned(copyOnWriteArraySet, banned, duration));
    }

    /**
     * The sending-state and upload-state arguments are only written to the log; listeners receive
     * the message alone. A null message is logged at error level with all four arguments and
     * dropped. The first log line prints the message's own states, so they can be compared with
     * the reason arguments logged next.
     */
    public static void notifySendMessage(int clientId, V2NIMChatroomMessage v2NIMChatroomMessage, V2NIMMessageSendingState v2NIMMessageSendingState, V2NIMMessageAttachmentUploadState v2NIMMessageAttachmentUploadState) {
        if (v2NIMChatroomMessage == null) {
            NimLogger.error("V2NIMChatroomNotificationCenter", String.format("onSendMessageV2 %s %s %s %s", new Object[]{Integer.valueOf(clientId), v2NIMChatroomMessage, v2NIMMessageSendingState, v2NIMMessageAttachmentUploadState}));
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onSendMessageV2, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLog.log(String.format("************ onSendMessageV2 message: %s %s %s %s", new Object[]{v2NIMChatroomMessage.getSendingState(), v2NIMChatroomMessage.getAttachmentUploadState(), Integer.valueOf(clientId), v2NIMChatroomMessage}));
        NimLog.log("************ onSendMessageV2 reason sendingState: " + v2NIMMessageSendingState);
        NimLog.log("************ onSendMessageV2 reason uploadState: " + v2NIMMessageAttachmentUploadState);
        runOnHandler(new CodedEventTask(14, copyOnWriteArraySet, v2NIMChatroomMessage));
    }

    /**
     * Only null is refused, so an empty list is posted and listeners receive it. The list goes out
     * through ListEventTask with 0.
     */
    public static void notifyTagsUpdated(int clientId, List<String> tags) {
        if (tags == null) {
            NimLogger.warn("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated, tags is null");
            return;
        }
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            a_2.B(clientId, "onChatroomTagsUpdated, listeners is null,chatroomClientId = ", "V2NIMChatroomNotificationCenter");
            return;
        }
        NimLogger.debug("V2NIMChatroomNotificationCenter", "onChatroomTagsUpdated");
        runOnHandler(new ListEventTask(copyOnWriteArraySet, tags, 0));
    }

    /**
     * Drops the whole set for the client, so later notify calls find no set and post nothing. The
     * set itself is not cleared, so anything already holding it, such as the lambda queued by
     * notifySelfTempChatBannedUpdated, still reaches its listeners.
     */
    public static void removeChatroomListeners(int clientId) {
        chatroomListeners.remove(clientId);
    }

    /**
     * Returns true when the client has no set at all, the same as a successful removal. Otherwise
     * it returns the result of the set's remove, which is false if the listener was not
     * registered. The set stays in the map even when this removal leaves it empty.
     */
    public static boolean removeChatroomListener(int clientId, V2NIMChatroomListener v2NIMChatroomListener) {
        CopyOnWriteArraySet<V2NIMChatroomListener> copyOnWriteArraySet = chatroomListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            return true;
        }
        return copyOnWriteArraySet.remove(v2NIMChatroomListener);
    }

    /**
     * Same as removeChatroomListeners, applied to the client-listener registry.
     */
    public static void removeClientListeners(int clientId) {
        clientListeners.remove(clientId);
    }

    /**
     * Same return rule as removeChatroomListener: true when no set exists, otherwise the set's
     * remove result.
     */
    public static boolean removeClientListener(int clientId, V2NIMChatroomClientListener v2NIMChatroomClientListener) {
        CopyOnWriteArraySet<V2NIMChatroomClientListener> copyOnWriteArraySet = clientListeners.get(clientId);
        if (copyOnWriteArraySet == null) {
            return true;
        }
        return copyOnWriteArraySet.remove(v2NIMChatroomClientListener);
    }

    /**
     * Handler.post queues the runnable and returns at once. Its boolean result, false when the
     * looper is quitting, is ignored, so callers get no signal when a post is refused.
     */
    public static void runOnHandler(Runnable runnable) {
        handler.post(runnable);
    }

    // Posts to the provider's handler, falling back to the shared handler when none is available.
    public static void runOnHandlerOf(Runnable runnable, HandlerProvider handlerProvider) {
        Handler providerHandler;
        // A null provider and a provider whose getHandler returns null both lead to the shared
        // handler.
        if (handlerProvider == null) {
            providerHandler = null;
        }
        else {
            providerHandler = handlerProvider.getHandler();
        }
        Handler target;
        if (providerHandler == null) {
            target = handler;
        }
        else {
            target = providerHandler;
        }
        // Example: a provider returning handler H posts to H, while passing null posts to the same
        // handler runOnHandler uses.
        target.post(runnable);
    }
}
