/*
 * Deferred delivery of one chatroom member to a client's listeners. The same member object goes to
 * either the info-update or the enter dispatcher, depending on code.
 */
package event;

import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A member for one client's chatroom listeners: updated info (0) or entering (1).
 */
public final class MemberEventTask implements Runnable {
    private final CopyOnWriteArraySet<?> listeners;
    /**
     * The member is stored as passed, so its state at run time is what listeners see.
     */
    private final V2NIMChatroomMember member;
    private final int code;

    public MemberEventTask(CopyOnWriteArraySet<?> listeners, V2NIMChatroomMember member, int code) {
        this.listeners = listeners;
        this.member = member;
        this.code = code;
    }

    @Override
    public void run() {
        // Any code other than 0 or 1 leaves run doing nothing.
        switch (code) {
            case 0:
                ChatroomNotificationCenter.dispatchMemberInfoUpdated(listeners, member);
                break;
            case 1:
                ChatroomNotificationCenter.dispatchMemberEnter(listeners, member);
                break;
        }
    }
}
