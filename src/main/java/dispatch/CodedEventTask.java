/*
 * A Runnable that carries a code and two untyped values and casts them at run time to the types
 * the chosen case needs before handing them on. Code 4 completes a method channel call. The higher
 * codes pass a chatroom listener set and a payload to the matching chatroom notification
 * dispatcher. Codes outside the handled set make run do nothing.
 */
package dispatch;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomKickedInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands b to a by code: 4 answers the method call result a with b; 12 to 16 deliver a chatroom
 * event to the listener set a (info, exit, sent message, member exit, kicked).
 */
public final class CodedEventTask implements Runnable {
    private final int code;
    private final Object a;
    private final Object b;

    public CodedEventTask(int code, Object a, Object b) {
        this.code = code;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        // The casts happen only inside the matching case, so an a or b of the wrong type throws
        // ClassCastException when the task runs, not when it is built.
        switch (code) {
            case 4:
                ((MethodChannel.Result) a).success(b);
                break;
            // Cases 12 to 16 all take the raw listener set as a; only the type of b changes from
            // case to case.
            case 12:
                ChatroomNotificationCenter.dispatchInfoUpdated((CopyOnWriteArraySet) a, (V2NIMChatroomInfo) b);
                break;
            case 13:
                ChatroomNotificationCenter.dispatchExited((CopyOnWriteArraySet) a, (V2NIMError) b);
                break;
            case 14:
                ChatroomNotificationCenter.dispatchSendMessage((CopyOnWriteArraySet) a, (V2NIMChatroomMessage) b);
                break;
            case 15:
                ChatroomNotificationCenter.dispatchMemberExit((CopyOnWriteArraySet) a, (String) b);
                break;
            case 16:
                ChatroomNotificationCenter.dispatchKicked((CopyOnWriteArraySet) a, (V2NIMChatroomKickedInfo) b);
                break;
        }
    }
}
