/*
 * Deferred delivery of a member role change. The role held before the change and the member are
 * kept together, so run can pass both to the dispatcher in one call.
 */
package event;

import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomMemberRole;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A member's role change (0) for one client's chatroom listeners.
 */
public final class MemberRoleEventTask implements Runnable {
    private final CopyOnWriteArraySet<?> listeners;
    /**
     * The role the member held before the change; the dispatcher receives it ahead of the member.
     */
    private final V2NIMChatroomMemberRole previousRole;
    private final V2NIMChatroomMember member;
    private final int code;

    public MemberRoleEventTask(CopyOnWriteArraySet<?> listeners, V2NIMChatroomMemberRole previousRole, V2NIMChatroomMember member, int code) {
        this.listeners = listeners;
        this.previousRole = previousRole;
        this.member = member;
        this.code = code;
    }

    @Override
    public void run() {
        // Only code 0 dispatches; any other value makes run a no-op.
        if (code == 0) {
            ChatroomNotificationCenter.dispatchMemberRoleUpdated(listeners, previousRole, member);
        }
    }
}
