/*
 * Carries call-control requests from Flutter to Android and call events from Android back to
 * Flutter over named binary message channels. Each data class flattens itself with toList into a
 * fixed-order list and rebuilds itself with fromList. Two StandardMessageCodec subclasses put a
 * one-byte type tag before such a list so that instances survive the channel. CallKitApi.setup
 * installs one handler per interface method, which decodes the argument list, calls the supplied
 * implementation and replies through a Result callback. CallKitEventSink sends event arguments the
 * other way and reports to a Reply once the receiver answers.
 */
package com.netease.yunxin.flutter.plugins.callkit.pigeon;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Holds only static nested types and keeps no instance state; the two codec INSTANCE fields are
 * the only objects shared across channels.
 */
public class Pigeon {

    /**
     * Its constants carry index values equal to their declaration position, which is the layout
     * every enum in this container uses. Decoding elsewhere maps a wire number back with
     * values()[n], so the position of a constant and its index have to agree.
     */
    public enum NERtcVirtualBackgroundSourceStateReason {
        /**
         * 绿幕抠图背景图设置成功
         */
        SUCCESS(0),

        /**
         * 绿幕抠图背景图设置失败
         */
        FAILURE(1),

        /**
         * 不支持绿幕抠图背景图
         */
        NOT_SUPPORTED(2);

        /**
         * Number that stands for the constant on the wire; SUCCESS is 0, FAILURE 1 and
         * NOT_SUPPORTED 2, matching ordinal() for each.
         */
        final int index;

        /**
         * Stores the wire value given in the constant's declaration; nothing here compares it with
         * ordinal().
         */
        NERtcVirtualBackgroundSourceStateReason(final int index) {
            this.index = index;
        }
    }

    /**
     * Travels in the third slot of NERecordConfig's list. fromList selects the constant with
     * values()[n], so a received 4 becomes BUSY only because BUSY is the fifth constant declared;
     * inserting a constant earlier in the list would shift every later value.
     */
    public enum NIMRtcCallStatus {

        COMPLETED(0),

        CANCELLED(1),

        REJECTED(2),

        TIMEOUT(3),

        BUSY(4);

        /**
         * Written by NERecordConfig.toList as an Integer and read back by position, so a new
         * constant has to be appended with the next unused number.
         */
        final int index;

        NIMRtcCallStatus(final int index) {
            this.index = index;
        }
    }

    /**
     * Travels as NECallEndInfo.reasonCode. Its 22 constants run 0 to 21 in declaration order, so
     * values()[15] is HANG_UP and values()[21] is ACCEPT_FAIL. A received number of 22 or more, or
     * a negative one, makes the array lookup in fromList throw ArrayIndexOutOfBoundsException
     * instead of producing a constant.
     */
    public enum NECallTerminalCode {

        /**
         * 正常挂断
         */
        NORMAL(0),

        /**
         * 鉴权失败，Token 错误
         */
        TOKEN_ERROR(1),

        /**
         * 超时无应答
         */
        TIME_OUT(2),

        /**
         * 被叫忙
         */
        BUSY(3),

        /**
         * RTC 初始化失败
         */
        RTC_INIT_ERROR(4),

        /**
         * 加入 RTC 频道失败
         */
        JOIN_RTC_ERROR(5),

        /**
         * 参数错误
         */
        CANCEL_ERROR_PARAM(6),

        /**
         * 建立呼叫失败
         */
        CALL_FAILED(7),

        /**
         * 频道内用户被踢
         */
        KICKED(8),

        /**
         * UID 无效
         */
        EMPTY_UID(9),

        /**
         * 本端RTC断连
         */
        RTC_DISCONNECTED(10),

        /**
         * 主叫取消
         */
        CALLER_CANCEL(11),

        /**
         * 被叫忽略邀请
         */
        CALLEE_CANCEL(12),

        /**
         * 本端拒绝呼叫
         */
        CALLEE_REJECT(13),

        /**
         * 对端拒绝呼叫
         */
        CALLER_REJECTED(14),

        /**
         * 本端挂断
         */
        HANG_UP(15),

        /**
         * 被挂断
         */
        BE_HANG_UP(16),

        /**
         * 在其他端拒绝
         */
        OTHER_REJECTED(17),

        /**
         * 在其他端接听
         */
        OTHER_ACCEPTED(18),

        /**
         * 远端RTC断连
         */
        USER_RTC_DISCONNECTED(19),

        /**
         * 对端RTC离开频道
         */
        USER_RTC_LEAVE(20),

        /**
         * 接听失败
         */
        ACCEPT_FAIL(21);

        /**
         * Value that NECallEndInfo.toList writes; a new code keeps decoding correct only when it
         * is added at the end with index 22, so that position and value stay equal.
         */
        final int index;

        /**
         * Stores the declared wire value; nothing checks it against ordinal().
         */
        NECallTerminalCode(final int index) {
            this.index = index;
        }
    }

    /**
     * Shared by NECallTypeChangeInfo and NESwitchParam as their state slot; INVITE 0, AGREE 1 and
     * REJECT 2 decode by position through values()[n].
     */
    public enum NECallSwitchState {
        INVITE(0),

        AGREE(1),

        REJECT(2);

        /**
         * The number placed in the state slot of both classes that use this enum.
         */
        final int index;

        NECallSwitchState(final int index) {
            this.index = index;
        }
    }

    /**
     * Travels in the last slot of NECallInfo's eight-element list; IN_CALL is written as 3 and
     * comes back as values()[3], which is IN_CALL because it is declared fourth.
     */
    public enum NECallEngineStatus {
        IDLE(0),

        CALLING(1),

        CALLED(2),

        IN_CALL(3);

        /**
         * Wire value of the status; it matches the constant's position in the declaration, and
         * decoding depends on that match.
         */
        final int index;

        NECallEngineStatus(final int index) {
            this.index = index;
        }
    }

    /**
     * Used as the callType slot of NERecordConfig, NECallTypeChangeInfo, NEInviteInfo, NECallInfo,
     * NECallParam and NESwitchParam. Example: VIDEO is written as 2, and fromList turns 2 back
     * into VIDEO through values()[2].
     */
    public enum NECallType {
        NONE(0),

        AUDIO(1),

        VIDEO(2);

        /**
         * Wire value of the call type; each class that carries a call type writes this number, not
         * the constant name.
         */
        final int index;

        NECallType(final int index) {
            this.index = index;
        }
    }

    /**
     * Travels in slot 3 of NESetupConfig, where the field is optional: a null mode is written as
     * null and read back as null, while 1 becomes IN_NEED.
     */
    public enum NECallInitRtcMode {
        GLOBAL(0),

        IN_NEED(1),

        IN_NEED_DELAY_TO_ACCEPT(2);

        /**
         * Wire value of the mode; it equals the position used by NESetupConfig.fromList to pick
         * the constant.
         */
        final int index;

        NECallInitRtcMode(final int index) {
            this.index = index;
        }
    }

    /**
     * Error class for passing custom error details to Flutter.
     */
    public static class FlutterError extends RuntimeException {

        /** The error code. */
        public final String code;

        /** The error details. */
        public final Object details;

        /**
         * The message goes to RuntimeException, so getMessage() returns it; wrapError later reads
         * code, getMessage() and details in that order to fill the three reply slots.
         */
        public FlutterError(@NonNull String code, @Nullable String message, @Nullable Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /**
     * Builds the three-element list that a handler sends in place of a one-element success reply.
     * Example: new IllegalStateException("x") yields ["java.lang.IllegalStateException: x",
     * "IllegalStateException", "Cause: null, Stacktrace: ..."], while a FlutterError("E1", "bad",
     * null) yields ["E1", "bad", null].
     */
    @NonNull
    public static ArrayList<Object> wrapError(@NonNull Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        // A FlutterError already carries a code, message and details chosen by the thrower, so
        // they are passed through unchanged.
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            // Any other Throwable has no code field, so its toString() text takes the code slot
            // and its simple class name takes the message slot.
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            // getCause() may be null and then concatenates as the text "null";
            // Log.getStackTraceString renders the trace as one string so that it fits in the
            // details slot.
            errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }

    /**
     * Payload of CallKitEventSink.onRecordSend, encoded as [accId, callType index, callState
     * index]. All three fields are required, so a null in any slot makes fromList fail with
     * IllegalStateException from the matching setter.
     */
    public static final class NERecordConfig {
        /** 用户accId */
        private @NonNull String accId;

        public @NonNull String getAccId() {
            return accId;
        }

        public void setAccId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"accId\" is null.");
            }
            this.accId = setterArg;
        }

        /** 呼叫类型 */
        private @NonNull NECallType callType;

        public @NonNull NECallType getCallType() {
            return callType;
        }

        public void setCallType(@NonNull NECallType setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callType\" is null.");
            }
            this.callType = setterArg;
        }

        /** 当前通话状态 */
        private @NonNull NIMRtcCallStatus callState;

        public @NonNull NIMRtcCallStatus getCallState() {
            return callState;
        }

        public void setCallState(@NonNull NIMRtcCallStatus setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callState\" is null.");
            }
            this.callState = setterArg;
        }

        /**
         * Collects values without any checks. build() passes them through the validating setters,
         * so a missing required field surfaces only when build() is called, not when a builder
         * setter is called.
         */
        public static final class Builder {

            private @Nullable String accId;
            public @NonNull Builder setAccId(@NonNull String setterArg) {
                this.accId = setterArg;
                return this;
            }
            private @Nullable NECallType callType;
            public @NonNull Builder setCallType(@NonNull NECallType setterArg) {
                this.callType = setterArg;
                return this;
            }
            private @Nullable NIMRtcCallStatus callState;
            public @NonNull Builder setCallState(@NonNull NIMRtcCallStatus setterArg) {
                this.callState = setterArg;
                return this;
            }

            /**
             * The setters run in field order, so with both accId and callType unset the
             * IllegalStateException names accId, the first one reached.
             */
            public @NonNull NERecordConfig build() {
                NERecordConfig pigeonReturn = new NERecordConfig();
                pigeonReturn.setAccId(accId);
                pigeonReturn.setCallType(callType);
                pigeonReturn.setCallState(callState);
                return pigeonReturn;
            }
        }
        /**
         * Slot order has to match fromList exactly, because fields are identified only by
         * position. Enum fields are written as their index, and a null field stays null, so an
         * object made with the no-argument constructor can still be listed.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(3);
            toListResult.add(accId);
            toListResult.add((callType == null) ? null : callType.index);
            toListResult.add((callState == null) ? null : callState.index);
            return toListResult;
        }
        /**
         * Reads slots 0 to 2 by position, so a list shorter than three throws
         * IndexOutOfBoundsException. The (int) cast unboxes the callType slot as an Integer; for
         * example, 1 becomes NECallType.AUDIO through values()[1].
         */
        public static @NonNull NERecordConfig fromList(@NonNull ArrayList<Object> list) {
            NERecordConfig pigeonResult = new NERecordConfig();
            Object accId = list.get(0);
            pigeonResult.setAccId((String)accId);
            Object callType = list.get(1);
            pigeonResult.setCallType(callType == null ? null : NECallType.values()[(int)callType]);
            Object callState = list.get(2);
            // A null callState reaches setCallState as null and is rejected there, so this record
            // cannot be decoded without a status.
            pigeonResult.setCallState(callState == null ? null : NIMRtcCallStatus.values()[(int)callState]);
            return pigeonResult;
        }
    }

    /**
     * Payload of CallKitEventSink.onCallTypeChange, encoded as [callType index, state index], with
     * both fields required. It has the same shape as NESwitchParam but is a separate class with
     * its own tag, 130, in the event codec.
     */
    public static final class NECallTypeChangeInfo {
        private @NonNull NECallType callType;

        public @NonNull NECallType getCallType() {
            return callType;
        }

        public void setCallType(@NonNull NECallType setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callType\" is null.");
            }
            this.callType = setterArg;
        }

        private @NonNull NECallSwitchState state;

        public @NonNull NECallSwitchState getState() {
            return state;
        }

        public void setState(@NonNull NECallSwitchState setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"state\" is null.");
            }
            this.state = setterArg;
        }

        public static final class Builder {

            private @Nullable NECallType callType;
            public @NonNull Builder setCallType(@NonNull NECallType setterArg) {
                this.callType = setterArg;
                return this;
            }
            private @Nullable NECallSwitchState state;
            public @NonNull Builder setState(@NonNull NECallSwitchState setterArg) {
                this.state = setterArg;
                return this;
            }

            /**
             * Raises IllegalStateException naming callType first if neither field was set.
             */
            public @NonNull NECallTypeChangeInfo build() {
                NECallTypeChangeInfo pigeonReturn = new NECallTypeChangeInfo();
                pigeonReturn.setCallType(callType);
                pigeonReturn.setState(state);
                return pigeonReturn;
            }
        }
        /**
         * Writes the call type first and the switch state second; fromList reads the same two
         * positions.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(2);
            toListResult.add((callType == null) ? null : callType.index);
            toListResult.add((state == null) ? null : state.index);
            return toListResult;
        }
        /**
         * Both slots are required, so [2, null] fails in setState after VIDEO has already been
         * assigned to the partly built object, which is then discarded by the exception.
         */
        public static @NonNull NECallTypeChangeInfo fromList(@NonNull ArrayList<Object> list) {
            NECallTypeChangeInfo pigeonResult = new NECallTypeChangeInfo();
            Object callType = list.get(0);
            pigeonResult.setCallType(callType == null ? null : NECallType.values()[(int)callType]);
            Object state = list.get(1);
            pigeonResult.setState(state == null ? null : NECallSwitchState.values()[(int)state]);
            return pigeonResult;
        }
    }

    /**
     * Payload of CallKitEventSink.onCallEnd, encoded as [reasonCode index, extraString, message].
     * Only reasonCode is required; both strings may be null in the object and on the wire.
     */
    public static final class NECallEndInfo {
        /**
         * 挂断状态码
         */
        private @NonNull NECallTerminalCode reasonCode;

        public @NonNull NECallTerminalCode getReasonCode() {
            return reasonCode;
        }

        public void setReasonCode(@NonNull NECallTerminalCode setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"reasonCode\" is null.");
            }
            this.reasonCode = setterArg;
        }

        /**
         * 扩展字符串
         */
        private @Nullable String extraString;

        public @Nullable String getExtraString() {
            return extraString;
        }

        public void setExtraString(@Nullable String setterArg) {
            this.extraString = setterArg;
        }

        /**
         * 状态描述
         */
        private @Nullable String message;

        public @Nullable String getMessage() {
            return message;
        }

        public void setMessage(@Nullable String setterArg) {
            this.message = setterArg;
        }

        public static final class Builder {

            private @Nullable NECallTerminalCode reasonCode;
            public @NonNull Builder setReasonCode(@NonNull NECallTerminalCode setterArg) {
                this.reasonCode = setterArg;
                return this;
            }
            private @Nullable String extraString;
            public @NonNull Builder setExtraString(@Nullable String setterArg) {
                this.extraString = setterArg;
                return this;
            }
            private @Nullable String message;
            public @NonNull Builder setMessage(@Nullable String setterArg) {
                this.message = setterArg;
                return this;
            }

            /**
             * Fails only when reasonCode is unset; the two optional strings go through setters
             * that accept null.
             */
            public @NonNull NECallEndInfo build() {
                NECallEndInfo pigeonReturn = new NECallEndInfo();
                pigeonReturn.setReasonCode(reasonCode);
                pigeonReturn.setExtraString(extraString);
                pigeonReturn.setMessage(message);
                return pigeonReturn;
            }
        }
        /**
         * The reason code goes out as its index, so HANG_UP is sent as 15, and the strings are
         * written as they are.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(3);
            toListResult.add((reasonCode == null) ? null : reasonCode.index);
            toListResult.add(extraString);
            toListResult.add(message);
            return toListResult;
        }
        /**
         * Example: [16, null, "peer left"] gives reasonCode BE_HANG_UP, a null extraString and the
         * message "peer left". A number outside 0 to 21 throws at the array lookup before any
         * setter runs.
         */
        public static @NonNull NECallEndInfo fromList(@NonNull ArrayList<Object> list) {
            NECallEndInfo pigeonResult = new NECallEndInfo();
            Object reasonCode = list.get(0);
            pigeonResult.setReasonCode(reasonCode == null ? null : NECallTerminalCode.values()[(int)reasonCode]);
            Object extraString = list.get(1);
            pigeonResult.setExtraString((String)extraString);
            Object message = list.get(2);
            pigeonResult.setMessage((String)message);
            return pigeonResult;
        }
    }

    /**
     * Payload of CallKitEventSink.onReceiveInvited, encoded as [callerAccId, callType index,
     * extraInfo, channelId]. The first two slots are required and the last two may be null.
     */
    public static final class NEInviteInfo {
        /**
         * 主叫者accountId
         */
        private @NonNull String callerAccId;

        public @NonNull String getCallerAccId() {
            return callerAccId;
        }

        public void setCallerAccId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callerAccId\" is null.");
            }
            this.callerAccId = setterArg;
        }

        /**
         * 呼叫类型
         */
        private @NonNull NECallType callType;

        public @NonNull NECallType getCallType() {
            return callType;
        }

        public void setCallType(@NonNull NECallType setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callType\" is null.");
            }
            this.callType = setterArg;
        }

        /**
         * 扩展信息
         */
        private @Nullable String extraInfo;

        public @Nullable String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(@Nullable String setterArg) {
            this.extraInfo = setterArg;
        }

        /**
         * 邀请通话的channelId
         */
        private @Nullable String channelId;

        public @Nullable String getChannelId() {
            return channelId;
        }

        public void setChannelId(@Nullable String setterArg) {
            this.channelId = setterArg;
        }

        public static final class Builder {

            private @Nullable String callerAccId;
            public @NonNull Builder setCallerAccId(@NonNull String setterArg) {
                this.callerAccId = setterArg;
                return this;
            }
            private @Nullable NECallType callType;
            public @NonNull Builder setCallType(@NonNull NECallType setterArg) {
                this.callType = setterArg;
                return this;
            }
            private @Nullable String extraInfo;
            public @NonNull Builder setExtraInfo(@Nullable String setterArg) {
                this.extraInfo = setterArg;
                return this;
            }
            private @Nullable String channelId;
            public @NonNull Builder setChannelId(@Nullable String setterArg) {
                this.channelId = setterArg;
                return this;
            }

            /**
             * Setter order decides which missing required field is reported: callerAccId is
             * checked before callType.
             */
            public @NonNull NEInviteInfo build() {
                NEInviteInfo pigeonReturn = new NEInviteInfo();
                pigeonReturn.setCallerAccId(callerAccId);
                pigeonReturn.setCallType(callType);
                pigeonReturn.setExtraInfo(extraInfo);
                pigeonReturn.setChannelId(channelId);
                return pigeonReturn;
            }
        }
        /**
         * The four slots are fixed: caller id, call-type index, extra info, then channel id.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(4);
            toListResult.add(callerAccId);
            toListResult.add((callType == null) ? null : callType.index);
            toListResult.add(extraInfo);
            toListResult.add(channelId);
            return toListResult;
        }
        /**
         * Example: ["u1", 1, null, "c9"] yields caller "u1", type AUDIO, no extra info and channel
         * id "c9"; a null in slot 0 or 1 throws IllegalStateException.
         */
        public static @NonNull NEInviteInfo fromList(@NonNull ArrayList<Object> list) {
            NEInviteInfo pigeonResult = new NEInviteInfo();
            Object callerAccId = list.get(0);
            pigeonResult.setCallerAccId((String)callerAccId);
            Object callType = list.get(1);
            pigeonResult.setCallType(callType == null ? null : NECallType.values()[(int)callType]);
            Object extraInfo = list.get(2);
            pigeonResult.setExtraInfo((String)extraInfo);
            Object channelId = list.get(3);
            pigeonResult.setChannelId((String)channelId);
            return pigeonResult;
        }
    }

    /**
     * Codec for the event channels. An instance of a known data class is written as one tag byte
     * from 128 to 135 followed by its toList() result, and decoding reverses this by tag. The tags
     * belong to this codec only: 129 means NECallInfo here but a different class in
     * CallKitApiCodec, so a message must be decoded with the codec that encoded it.
     */
    public static class CallKitEventSinkCodec extends StandardMessageCodec {
        /**
         * The constructor is private, so this field is the only instance;
         * CallKitEventSink.getCodec returns it for every channel the sink opens.
         */
        public static final CallKitEventSinkCodec INSTANCE = new CallKitEventSinkCodec();

        private CallKitEventSinkCodec() {}

        /**
         * StandardMessageCodec calls this after reading a type byte it does not decode itself. The
         * value that follows the tag is read with readValue as a list and handed to the matching
         * fromList. Tags not listed here go to super, which handles the built-in types.
         */
        @Override
        public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            // The case labels are written as (byte)128 and so on because a byte holding 128 is
            // -128 in Java's signed byte type; the casts make the labels match what was read.
            switch (type) {
                case (byte)128:
                    // Example: tag 128 followed by the list [15, null, null] is rebuilt as an
                    // NECallEndInfo whose reasonCode is HANG_UP.
                    return NECallEndInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)129:
                    return NECallInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)130:
                    return NECallTypeChangeInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)131:
                    return NEInviteInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)132:
                    return NERecordConfig.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)133:
                    return NERtcInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)134:
                    return NESignalInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)135:
                    // Reached only when NEUserInfo is encoded on its own; inside NECallInfo the
                    // caller and callee are nested as plain lists and are rebuilt by
                    // NECallInfo.fromList instead.
                    return NEUserInfo.fromList((ArrayList<Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);

            }
        }
        /**
         * Tests the value against each known class in turn. On a match it writes the tag and then
         * recursively writes the toList() result, so the list and its Strings, Integers, Longs and
         * nulls go through the standard encoding; any other value is handed to the superclass.
         */
        @Override
        public void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
            if (value instanceof NECallEndInfo) {
                // ByteArrayOutputStream.write(int) keeps only the low eight bits, so 128 becomes a
                // single byte that readValueOfType sees as (byte)128.
                stream.write(128);
                writeValue(stream, ((NECallEndInfo) value).toList());
            } else 
            if (value instanceof NECallInfo) {
                stream.write(129);
                // NECallInfo.toList already turns nested user, signal and RTC objects into lists,
                // so they are written without their own tags 135, 134 or 133.
                writeValue(stream, ((NECallInfo) value).toList());
            } else 
            if (value instanceof NECallTypeChangeInfo) {
                stream.write(130);
                writeValue(stream, ((NECallTypeChangeInfo) value).toList());
            } else 
            if (value instanceof NEInviteInfo) {
                stream.write(131);
                writeValue(stream, ((NEInviteInfo) value).toList());
            } else 
            if (value instanceof NERecordConfig) {
                stream.write(132);
                writeValue(stream, ((NERecordConfig) value).toList());
            } else 
            if (value instanceof NERtcInfo) {
                stream.write(133);
                writeValue(stream, ((NERtcInfo) value).toList());
            } else 
            if (value instanceof NESignalInfo) {
                stream.write(134);
                writeValue(stream, ((NESignalInfo) value).toList());
            } else 
            if (value instanceof NEUserInfo) {
                stream.write(135);
                writeValue(stream, ((NEUserInfo) value).toList());
            } else 
            {
                // Everything that is not one of the eight classes above, including the lists
                // produced by toList, is encoded by StandardMessageCodec.
                super.writeValue(stream, value);
            }

        }
    }

    /** Generated class from Pigeon that represents Flutter messages that can be called from Java.*/
    public static class CallKitEventSink {
        /**
         * Messenger on which each event method opens its channel. It is fixed at construction, and
         * every call builds a new BasicMessageChannel over it instead of keeping one.
         */
        private final @NonNull BinaryMessenger binaryMessenger;
        public CallKitEventSink(@NonNull BinaryMessenger argBinaryMessenger){
            this.binaryMessenger = argBinaryMessenger;
        }
      /**
       * Completion callback for sink methods; in this class reply is always called with null,
       * after the receiver has answered the message.
       */
      public interface Reply<T> {
          void reply(T arg);
      }
        /** The codec used by CallKitEventSink. */
        public static @NonNull MessageCodec<Object> getCodec() {
            // The same codec instance serves all sink channels, so event payload objects are
            // tagged with the event codec's numbers.
            return CallKitEventSinkCodec.INSTANCE;
        }

        /**
         * Sends [muted, accId] on the onVideoMuted channel. The list order is the only way the
         * receiver can tell the flag from the account id. Whatever comes back is discarded, and
         * callback.reply(null) runs once the answer arrives.
         */
        public void onVideoMuted(@NonNull Boolean muted , @NonNull String accId, @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onVideoMuted", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Arrays.asList(muted, accId)),
                            channelReply -> {
                                // The channel's reply value is never read, so the caller only
                                // learns that a response arrived, not what it said.
                                callback.reply(null);
                    });
        }

        /**
         * Sends a one-element list holding only the flag; unlike onAudioMuted there is no account
         * id, so the event concerns the local side alone.
         */
        public void onLocalAudioMuted(@NonNull Boolean muted , @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onLocalAudioMuted", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Collections.singletonList(muted)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * The config is written as tag 132 followed by [accId, callType index, callState index].
         */
        public void onRecordSend(@NonNull NERecordConfig config , @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onRecordSend", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Collections.singletonList(config)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * Same argument shape as onVideoMuted, [muted, accId], but on the channel for audio.
         */
        public void onAudioMuted(@NonNull Boolean muted , @NonNull String accId, @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onAudioMuted", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Arrays.asList(muted, accId)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * The info object is encoded with tag 130; its enum fields travel as index numbers.
         */
        public void onCallTypeChange(@NonNull NECallTypeChangeInfo info , @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onCallTypeChange", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Collections.singletonList(info)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * Encodes NECallInfo with tag 129; its nested caller, callee, signal and RTC objects
         * travel as untagged lists inside its eight slots.
         */
        public void onCallConnected(@NonNull NECallInfo info , @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onCallConnected", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Collections.singletonList(info)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * The invite is encoded with tag 131, so a required caller id and call type must be set
         * before sending, or toList writes nulls that the receiver may reject.
         */
        public void onReceiveInvited(@NonNull NEInviteInfo info , @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onReceiveInvited", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Collections.singletonList(info)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * Sends [available, accId]; the Boolean and the String are built-in codec types, so no
         * custom tag is written.
         */
        public void onVideoAvailable(@NonNull Boolean available , @NonNull String accId, @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onVideoAvailable", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Arrays.asList(available, accId)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * Sends the end info as tag 128 followed by [reasonCode index, extraString, message].
         */
        public void onCallEnd(@NonNull NECallEndInfo info , @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onCallEnd", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Collections.singletonList(info)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * The message is null rather than an empty list, because this event has no arguments.
         */
        public void onRtcInitEnd(@NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onRtcInitEnd", getCodec());
            channel.send(
                    null,
                            channelReply -> {
                                callback.reply(null);
                    });
        }

        /**
         * reason is sent as a raw Long next to the flag, so no enum index mapping happens here;
         * the receiver gets whatever number the caller passes.
         */
        public void onNERtcEngineVirtualBackgroundSourceEnabled(@NonNull Boolean enabled , @NonNull Long reason, @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.CallKitEventSink.onNERtcEngineVirtualBackgroundSourceEnabled", getCodec());
            channel.send(
                    new ArrayList<Object>(
                            Arrays.asList(enabled, reason)),
                            channelReply -> {
                                callback.reply(null);
                    });
        }
    }
    /**
     * Argument of setCallConfig and result of getCallConfig, encoded as [enableOffline,
     * enableSwitchVideoConfirm, enableSwitchAudioConfirm]. All three Booleans are required, so a
     * missing flag in either direction throws IllegalStateException in a setter.
     */
    public static final class NECallConfig {
        private @NonNull Boolean enableOffline;

        public @NonNull Boolean getEnableOffline() {
            return enableOffline;
        }

        public void setEnableOffline(@NonNull Boolean setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"enableOffline\" is null.");
            }
            this.enableOffline = setterArg;
        }

        private @NonNull Boolean enableSwitchVideoConfirm;

        public @NonNull Boolean getEnableSwitchVideoConfirm() {
            return enableSwitchVideoConfirm;
        }

        public void setEnableSwitchVideoConfirm(@NonNull Boolean setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"enableSwitchVideoConfirm\" is null.");
            }
            this.enableSwitchVideoConfirm = setterArg;
        }

        private @NonNull Boolean enableSwitchAudioConfirm;

        public @NonNull Boolean getEnableSwitchAudioConfirm() {
            return enableSwitchAudioConfirm;
        }

        public void setEnableSwitchAudioConfirm(@NonNull Boolean setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"enableSwitchAudioConfirm\" is null.");
            }
            this.enableSwitchAudioConfirm = setterArg;
        }

        public static final class Builder {

            private @Nullable Boolean enableOffline;
            public @NonNull Builder setEnableOffline(@NonNull Boolean setterArg) {
                this.enableOffline = setterArg;
                return this;
            }
            private @Nullable Boolean enableSwitchVideoConfirm;
            public @NonNull Builder setEnableSwitchVideoConfirm(@NonNull Boolean setterArg) {
                this.enableSwitchVideoConfirm = setterArg;
                return this;
            }
            private @Nullable Boolean enableSwitchAudioConfirm;
            public @NonNull Builder setEnableSwitchAudioConfirm(@NonNull Boolean setterArg) {
                this.enableSwitchAudioConfirm = setterArg;
                return this;
            }

            /**
             * Checks the flags in field order; an empty builder reports enableOffline first.
             */
            public @NonNull NECallConfig build() {
                NECallConfig pigeonReturn = new NECallConfig();
                pigeonReturn.setEnableOffline(enableOffline);
                pigeonReturn.setEnableSwitchVideoConfirm(enableSwitchVideoConfirm);
                pigeonReturn.setEnableSwitchAudioConfirm(enableSwitchAudioConfirm);
                return pigeonReturn;
            }
        }
        /**
         * The three flags are written as Boolean values in a fixed order; swapping two lines here
         * would silently swap the settings on the other side.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(3);
            toListResult.add(enableOffline);
            toListResult.add(enableSwitchVideoConfirm);
            toListResult.add(enableSwitchAudioConfirm);
            return toListResult;
        }
        /**
         * The (Boolean) casts accept null, which the setters then reject; a non-Boolean value in a
         * slot throws ClassCastException instead.
         */
        public static @NonNull NECallConfig fromList(@NonNull ArrayList<Object> list) {
            NECallConfig pigeonResult = new NECallConfig();
            Object enableOffline = list.get(0);
            pigeonResult.setEnableOffline((Boolean)enableOffline);
            Object enableSwitchVideoConfirm = list.get(1);
            pigeonResult.setEnableSwitchVideoConfirm((Boolean)enableSwitchVideoConfirm);
            Object enableSwitchAudioConfirm = list.get(2);
            pigeonResult.setEnableSwitchAudioConfirm((Boolean)enableSwitchAudioConfirm);
            return pigeonResult;
        }
    }

    /**
     * Nested in slot 4 of NESetupConfig, encoded as [enableLiveCommunicationKit, ringtoneName].
     * The flag is required and the ringtone name may be null.
     */
    public static final class NELCKConfig {
        /**
         * 是否开启LCK
         */
        private @NonNull Boolean enableLiveCommunicationKit;

        public @NonNull Boolean getEnableLiveCommunicationKit() {
            return enableLiveCommunicationKit;
        }

        public void setEnableLiveCommunicationKit(@NonNull Boolean setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"enableLiveCommunicationKit\" is null.");
            }
            this.enableLiveCommunicationKit = setterArg;
        }

        /**
         * 来电铃声
         */
        private @Nullable String ringtoneName;

        public @Nullable String getRingtoneName() {
            return ringtoneName;
        }

        public void setRingtoneName(@Nullable String setterArg) {
            this.ringtoneName = setterArg;
        }

        public static final class Builder {

            private @Nullable Boolean enableLiveCommunicationKit;
            public @NonNull Builder setEnableLiveCommunicationKit(@NonNull Boolean setterArg) {
                this.enableLiveCommunicationKit = setterArg;
                return this;
            }
            private @Nullable String ringtoneName;
            public @NonNull Builder setRingtoneName(@Nullable String setterArg) {
                this.ringtoneName = setterArg;
                return this;
            }

            /**
             * Fails when enableLiveCommunicationKit was never set; a missing ringtone name is
             * accepted.
             */
            public @NonNull NELCKConfig build() {
                NELCKConfig pigeonReturn = new NELCKConfig();
                pigeonReturn.setEnableLiveCommunicationKit(enableLiveCommunicationKit);
                pigeonReturn.setRingtoneName(ringtoneName);
                return pigeonReturn;
            }
        }
        /**
         * Two slots: the flag first, then the ringtone name or null.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(2);
            toListResult.add(enableLiveCommunicationKit);
            toListResult.add(ringtoneName);
            return toListResult;
        }
        /**
         * Called by NESetupConfig.fromList for the nested list, or by the API codec when the tag
         * for this class is read.
         */
        public static @NonNull NELCKConfig fromList(@NonNull ArrayList<Object> list) {
            NELCKConfig pigeonResult = new NELCKConfig();
            Object enableLiveCommunicationKit = list.get(0);
            pigeonResult.setEnableLiveCommunicationKit((Boolean)enableLiveCommunicationKit);
            Object ringtoneName = list.get(1);
            pigeonResult.setRingtoneName((String)ringtoneName);
            return pigeonResult;
        }
    }

    /**
     * Result of getCallInfo and payload of onCallConnected, encoded in eight slots: callId,
     * currentAccId, callerInfo, calleeInfo, callType index, signalInfo, rtcInfo and callStatus
     * index. callId, currentAccId, callType and callStatus are required; the four nested objects
     * may be null.
     */
    public static final class NECallInfo {
        private @NonNull String callId;

        public @NonNull String getCallId() {
            return callId;
        }

        public void setCallId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callId\" is null.");
            }
            this.callId = setterArg;
        }

        private @NonNull String currentAccId;

        public @NonNull String getCurrentAccId() {
            return currentAccId;
        }

        public void setCurrentAccId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"currentAccId\" is null.");
            }
            this.currentAccId = setterArg;
        }

        private @Nullable NEUserInfo callerInfo;

        public @Nullable NEUserInfo getCallerInfo() {
            return callerInfo;
        }

        public void setCallerInfo(@Nullable NEUserInfo setterArg) {
            this.callerInfo = setterArg;
        }

        private @Nullable NEUserInfo calleeInfo;

        public @Nullable NEUserInfo getCalleeInfo() {
            return calleeInfo;
        }

        public void setCalleeInfo(@Nullable NEUserInfo setterArg) {
            this.calleeInfo = setterArg;
        }

        private @NonNull NECallType callType;

        public @NonNull NECallType getCallType() {
            return callType;
        }

        public void setCallType(@NonNull NECallType setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callType\" is null.");
            }
            this.callType = setterArg;
        }

        private @Nullable NESignalInfo signalInfo;

        public @Nullable NESignalInfo getSignalInfo() {
            return signalInfo;
        }

        public void setSignalInfo(@Nullable NESignalInfo setterArg) {
            this.signalInfo = setterArg;
        }

        private @Nullable NERtcInfo rtcInfo;

        public @Nullable NERtcInfo getRtcInfo() {
            return rtcInfo;
        }

        public void setRtcInfo(@Nullable NERtcInfo setterArg) {
            this.rtcInfo = setterArg;
        }

        private @NonNull NECallEngineStatus callStatus;

        public @NonNull NECallEngineStatus getCallStatus() {
            return callStatus;
        }

        public void setCallStatus(@NonNull NECallEngineStatus setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callStatus\" is null.");
            }
            this.callStatus = setterArg;
        }

        public static final class Builder {

            private @Nullable String callId;
            public @NonNull Builder setCallId(@NonNull String setterArg) {
                this.callId = setterArg;
                return this;
            }
            private @Nullable String currentAccId;
            public @NonNull Builder setCurrentAccId(@NonNull String setterArg) {
                this.currentAccId = setterArg;
                return this;
            }
            private @Nullable NEUserInfo callerInfo;
            public @NonNull Builder setCallerInfo(@Nullable NEUserInfo setterArg) {
                this.callerInfo = setterArg;
                return this;
            }
            private @Nullable NEUserInfo calleeInfo;
            public @NonNull Builder setCalleeInfo(@Nullable NEUserInfo setterArg) {
                this.calleeInfo = setterArg;
                return this;
            }
            private @Nullable NECallType callType;
            public @NonNull Builder setCallType(@NonNull NECallType setterArg) {
                this.callType = setterArg;
                return this;
            }
            private @Nullable NESignalInfo signalInfo;
            public @NonNull Builder setSignalInfo(@Nullable NESignalInfo setterArg) {
                this.signalInfo = setterArg;
                return this;
            }
            private @Nullable NERtcInfo rtcInfo;
            public @NonNull Builder setRtcInfo(@Nullable NERtcInfo setterArg) {
                this.rtcInfo = setterArg;
                return this;
            }
            private @Nullable NECallEngineStatus callStatus;
            public @NonNull Builder setCallStatus(@NonNull NECallEngineStatus setterArg) {
                this.callStatus = setterArg;
                return this;
            }

            /**
             * Required fields are checked in the order callId, currentAccId, callType, callStatus;
             * the nested objects are copied without checks.
             */
            public @NonNull NECallInfo build() {
                NECallInfo pigeonReturn = new NECallInfo();
                pigeonReturn.setCallId(callId);
                pigeonReturn.setCurrentAccId(currentAccId);
                pigeonReturn.setCallerInfo(callerInfo);
                pigeonReturn.setCalleeInfo(calleeInfo);
                pigeonReturn.setCallType(callType);
                pigeonReturn.setSignalInfo(signalInfo);
                pigeonReturn.setRtcInfo(rtcInfo);
                pigeonReturn.setCallStatus(callStatus);
                return pigeonReturn;
            }
        }
        /**
         * Nested objects are stored as their own toList() lists, not as objects, so they sit
         * inside the outer list untagged. Example: a callerInfo with accId "a" and uid 7 appears
         * in slot 2 as ["a", 7].
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(8);
            toListResult.add(callId);
            toListResult.add(currentAccId);
            toListResult.add((callerInfo == null) ? null : callerInfo.toList());
            toListResult.add((calleeInfo == null) ? null : calleeInfo.toList());
            toListResult.add((callType == null) ? null : callType.index);
            toListResult.add((signalInfo == null) ? null : signalInfo.toList());
            toListResult.add((rtcInfo == null) ? null : rtcInfo.toList());
            toListResult.add((callStatus == null) ? null : callStatus.index);
            return toListResult;
        }
        /**
         * Rebuilds each nested list with the matching fromList, so an error in a nested list, such
         * as a null uid, is thrown from inside the nested decode before the outer object is
         * returned. Slots 2, 3, 5 and 6 may be null and stay null.
         */
        public static @NonNull NECallInfo fromList(@NonNull ArrayList<Object> list) {
            NECallInfo pigeonResult = new NECallInfo();
            Object callId = list.get(0);
            pigeonResult.setCallId((String)callId);
            Object currentAccId = list.get(1);
            pigeonResult.setCurrentAccId((String)currentAccId);
            Object callerInfo = list.get(2);
            pigeonResult.setCallerInfo(callerInfo == null ? null : NEUserInfo.fromList((ArrayList<Object>) callerInfo));
            Object calleeInfo = list.get(3);
            pigeonResult.setCalleeInfo(calleeInfo == null ? null : NEUserInfo.fromList((ArrayList<Object>) calleeInfo));
            Object callType = list.get(4);
            pigeonResult.setCallType(callType == null ? null : NECallType.values()[(int)callType]);
            Object signalInfo = list.get(5);
            pigeonResult.setSignalInfo(signalInfo == null ? null : NESignalInfo.fromList((ArrayList<Object>) signalInfo));
            Object rtcInfo = list.get(6);
            pigeonResult.setRtcInfo(rtcInfo == null ? null : NERtcInfo.fromList((ArrayList<Object>) rtcInfo));
            Object callStatus = list.get(7);
            // The status is looked up by position; 2 becomes CALLED, and a number of 4 or more
            // throws at the array lookup.
            pigeonResult.setCallStatus(callStatus == null ? null : NECallEngineStatus.values()[(int)callStatus]);
            return pigeonResult;
        }
    }

    /**
     * Argument of hangup, encoded as [channelId, extraString]. The channel id is a required String
     * here, while NERtcInfo stores its channel id as a Long.
     */
    public static final class NEHangupParam {
        private @NonNull String channelId;

        public @NonNull String getChannelId() {
            return channelId;
        }

        public void setChannelId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"channelId\" is null.");
            }
            this.channelId = setterArg;
        }

        private @Nullable String extraString;

        public @Nullable String getExtraString() {
            return extraString;
        }

        public void setExtraString(@Nullable String setterArg) {
            this.extraString = setterArg;
        }

        public static final class Builder {

            private @Nullable String channelId;
            public @NonNull Builder setChannelId(@NonNull String setterArg) {
                this.channelId = setterArg;
                return this;
            }
            private @Nullable String extraString;
            public @NonNull Builder setExtraString(@Nullable String setterArg) {
                this.extraString = setterArg;
                return this;
            }

            /**
             * Throws when channelId is missing; extraString may be left unset.
             */
            public @NonNull NEHangupParam build() {
                NEHangupParam pigeonReturn = new NEHangupParam();
                pigeonReturn.setChannelId(channelId);
                pigeonReturn.setExtraString(extraString);
                return pigeonReturn;
            }
        }
        /**
         * Slot 0 holds the channel id and slot 1 the optional extra string.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(2);
            toListResult.add(channelId);
            toListResult.add(extraString);
            return toListResult;
        }
        /**
         * The (String) casts accept null, but setChannelId rejects a null channel id.
         */
        public static @NonNull NEHangupParam fromList(@NonNull ArrayList<Object> list) {
            NEHangupParam pigeonResult = new NEHangupParam();
            Object channelId = list.get(0);
            pigeonResult.setChannelId((String)channelId);
            Object extraString = list.get(1);
            pigeonResult.setExtraString((String)extraString);
            return pigeonResult;
        }
    }

    /**
     * Caller or callee identity nested in NECallInfo, encoded as [accId, uid], with both fields
     * required.
     */
    public static final class NEUserInfo {
        private @NonNull String accId;

        public @NonNull String getAccId() {
            return accId;
        }

        public void setAccId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"accId\" is null.");
            }
            this.accId = setterArg;
        }

        private @NonNull Long uid;

        public @NonNull Long getUid() {
            return uid;
        }

        public void setUid(@NonNull Long setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"uid\" is null.");
            }
            this.uid = setterArg;
        }

        public static final class Builder {

            private @Nullable String accId;
            public @NonNull Builder setAccId(@NonNull String setterArg) {
                this.accId = setterArg;
                return this;
            }
            private @Nullable Long uid;
            public @NonNull Builder setUid(@NonNull Long setterArg) {
                this.uid = setterArg;
                return this;
            }

            /**
             * Fails with accId reported first if neither field was set.
             */
            public @NonNull NEUserInfo build() {
                NEUserInfo pigeonReturn = new NEUserInfo();
                pigeonReturn.setAccId(accId);
                pigeonReturn.setUid(uid);
                return pigeonReturn;
            }
        }
        /**
         * uid is written as a Long; the standard codec may send it in a smaller form when it fits,
         * which is why fromList accepts an Integer too.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(2);
            toListResult.add(accId);
            toListResult.add(uid);
            return toListResult;
        }
        public static @NonNull NEUserInfo fromList(@NonNull ArrayList<Object> list) {
            NEUserInfo pigeonResult = new NEUserInfo();
            Object accId = list.get(0);
            pigeonResult.setAccId((String)accId);
            Object uid = list.get(1);
            // The codec can return a whole number as Integer or Long depending on its size, so
            // both are accepted and widened. Example: 42 arrives as Integer and becomes 42L;
            // 5000000000 arrives as Long and is used as it is.
            pigeonResult.setUid((uid == null) ? null : ((uid instanceof Integer) ? Long.valueOf((Integer) uid) : (Long) uid));
            return pigeonResult;
        }
    }

    /**
     * Argument of call, encoded in six slots: accId, extraInfo, rtcChannelName, globalExtraCopy,
     * callType index and pushConfig. Only accId and callType are required; pushConfig travels as a
     * nested list.
     */
    public static final class NECallParam {
        private @NonNull String accId;

        public @NonNull String getAccId() {
            return accId;
        }

        public void setAccId(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"accId\" is null.");
            }
            this.accId = setterArg;
        }

        private @Nullable String extraInfo;

        public @Nullable String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(@Nullable String setterArg) {
            this.extraInfo = setterArg;
        }

        private @Nullable String rtcChannelName;

        public @Nullable String getRtcChannelName() {
            return rtcChannelName;
        }

        public void setRtcChannelName(@Nullable String setterArg) {
            this.rtcChannelName = setterArg;
        }

        private @Nullable String globalExtraCopy;

        public @Nullable String getGlobalExtraCopy() {
            return globalExtraCopy;
        }

        public void setGlobalExtraCopy(@Nullable String setterArg) {
            this.globalExtraCopy = setterArg;
        }

        private @NonNull NECallType callType;

        public @NonNull NECallType getCallType() {
            return callType;
        }

        public void setCallType(@NonNull NECallType setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callType\" is null.");
            }
            this.callType = setterArg;
        }

        private @Nullable NECallPushConfig pushConfig;

        public @Nullable NECallPushConfig getPushConfig() {
            return pushConfig;
        }

        public void setPushConfig(@Nullable NECallPushConfig setterArg) {
            this.pushConfig = setterArg;
        }

        public static final class Builder {

            private @Nullable String accId;
            public @NonNull Builder setAccId(@NonNull String setterArg) {
                this.accId = setterArg;
                return this;
            }
            private @Nullable String extraInfo;
            public @NonNull Builder setExtraInfo(@Nullable String setterArg) {
                this.extraInfo = setterArg;
                return this;
            }
            private @Nullable String rtcChannelName;
            public @NonNull Builder setRtcChannelName(@Nullable String setterArg) {
                this.rtcChannelName = setterArg;
                return this;
            }
            private @Nullable String globalExtraCopy;
            public @NonNull Builder setGlobalExtraCopy(@Nullable String setterArg) {
                this.globalExtraCopy = setterArg;
                return this;
            }
            private @Nullable NECallType callType;
            public @NonNull Builder setCallType(@NonNull NECallType setterArg) {
                this.callType = setterArg;
                return this;
            }
            private @Nullable NECallPushConfig pushConfig;
            public @NonNull Builder setPushConfig(@Nullable NECallPushConfig setterArg) {
                this.pushConfig = setterArg;
                return this;
            }

            /**
             * Checks accId, then callType; the four optional fields are copied without checks.
             */
            public @NonNull NECallParam build() {
                NECallParam pigeonReturn = new NECallParam();
                pigeonReturn.setAccId(accId);
                pigeonReturn.setExtraInfo(extraInfo);
                pigeonReturn.setRtcChannelName(rtcChannelName);
                pigeonReturn.setGlobalExtraCopy(globalExtraCopy);
                pigeonReturn.setCallType(callType);
                pigeonReturn.setPushConfig(pushConfig);
                return pigeonReturn;
            }
        }
        /**
         * pushConfig goes out as its own five-element list in slot 5, or null when absent.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(6);
            toListResult.add(accId);
            toListResult.add(extraInfo);
            toListResult.add(rtcChannelName);
            toListResult.add(globalExtraCopy);
            toListResult.add((callType == null) ? null : callType.index);
            toListResult.add((pushConfig == null) ? null : pushConfig.toList());
            return toListResult;
        }
        /**
         * Example: ["u2", null, null, null, 2, null] yields a VIDEO call to "u2" with no push
         * settings. A non-null slot 5 is decoded by NECallPushConfig.fromList, which requires both
         * of its Boolean flags.
         */
        public static @NonNull NECallParam fromList(@NonNull ArrayList<Object> list) {
            NECallParam pigeonResult = new NECallParam();
            Object accId = list.get(0);
            pigeonResult.setAccId((String)accId);
            Object extraInfo = list.get(1);
            pigeonResult.setExtraInfo((String)extraInfo);
            Object rtcChannelName = list.get(2);
            pigeonResult.setRtcChannelName((String)rtcChannelName);
            Object globalExtraCopy = list.get(3);
            pigeonResult.setGlobalExtraCopy((String)globalExtraCopy);
            Object callType = list.get(4);
            pigeonResult.setCallType(callType == null ? null : NECallType.values()[(int)callType]);
            Object pushConfig = list.get(5);
            // The nested list carries no tag, so NECallPushConfig.fromList is called directly
            // instead of going through the codec.
            pigeonResult.setPushConfig(pushConfig == null ? null : NECallPushConfig.fromList((ArrayList<Object>) pushConfig));
            return pigeonResult;
        }
    }

    /**
     * RTC details nested in NECallInfo and tagged on their own in both codecs, encoded as
     * [channelName, token, channelId, cid]. channelId and cid are required Longs; the name and
     * token may be null.
     */
    public static final class NERtcInfo {
        /**
         * 频道名称
         */
        private @Nullable String channelName;

        public @Nullable String getChannelName() {
            return channelName;
        }

        public void setChannelName(@Nullable String setterArg) {
            this.channelName = setterArg;
        }

        private @Nullable String token;

        public @Nullable String getToken() {
            return token;
        }

        public void setToken(@Nullable String setterArg) {
            this.token = setterArg;
        }

        /**
         * 频道ID
         */
        private @NonNull Long channelId;

        public @NonNull Long getChannelId() {
            return channelId;
        }

        public void setChannelId(@NonNull Long setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"channelId\" is null.");
            }
            this.channelId = setterArg;
        }

        private @NonNull Long cid;

        public @NonNull Long getCid() {
            return cid;
        }

        public void setCid(@NonNull Long setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"cid\" is null.");
            }
            this.cid = setterArg;
        }

        public static final class Builder {

            private @Nullable String channelName;
            public @NonNull Builder setChannelName(@Nullable String setterArg) {
                this.channelName = setterArg;
                return this;
            }
            private @Nullable String token;
            public @NonNull Builder setToken(@Nullable String setterArg) {
                this.token = setterArg;
                return this;
            }
            private @Nullable Long channelId;
            public @NonNull Builder setChannelId(@NonNull Long setterArg) {
                this.channelId = setterArg;
                return this;
            }
            private @Nullable Long cid;
            public @NonNull Builder setCid(@NonNull Long setterArg) {
                this.cid = setterArg;
                return this;
            }

            /**
             * Checks channelId before cid; the two strings are optional.
             */
            public @NonNull NERtcInfo build() {
                NERtcInfo pigeonReturn = new NERtcInfo();
                pigeonReturn.setChannelName(channelName);
                pigeonReturn.setToken(token);
                pigeonReturn.setChannelId(channelId);
                pigeonReturn.setCid(cid);
                return pigeonReturn;
            }
        }
        /**
         * The two Longs are written as they are; the receiving side may see a small value as an
         * Integer, which fromList widens.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(4);
            toListResult.add(channelName);
            toListResult.add(token);
            toListResult.add(channelId);
            toListResult.add(cid);
            return toListResult;
        }
        public static @NonNull NERtcInfo fromList(@NonNull ArrayList<Object> list) {
            NERtcInfo pigeonResult = new NERtcInfo();
            Object channelName = list.get(0);
            pigeonResult.setChannelName((String)channelName);
            Object token = list.get(1);
            pigeonResult.setToken((String)token);
            Object channelId = list.get(2);
            // Example: a channelId of 12 read as Integer becomes 12L; a null value passes through
            // the ternary and is then rejected by setChannelId.
            pigeonResult.setChannelId((channelId == null) ? null : ((channelId instanceof Integer) ? Long.valueOf((Integer) channelId) : (Long) channelId));
            Object cid = list.get(3);
            pigeonResult.setCid((cid == null) ? null : ((cid instanceof Integer) ? Long.valueOf((Integer) cid) : (Long) cid));
            return pigeonResult;
        }
    }

    /**
     * Push settings nested in slot 5 of NECallParam, encoded as [pushTitle, pushContent,
     * pushPayload, needBadge, needPush]. The three strings are optional and the two Booleans are
     * required.
     */
    public static final class NECallPushConfig {
        /**
         * 推送title
         */
        private @Nullable String pushTitle;

        public @Nullable String getPushTitle() {
            return pushTitle;
        }

        public void setPushTitle(@Nullable String setterArg) {
            this.pushTitle = setterArg;
        }

        /**
         * 推送文本
         */
        private @Nullable String pushContent;

        public @Nullable String getPushContent() {
            return pushContent;
        }

        public void setPushContent(@Nullable String setterArg) {
            this.pushContent = setterArg;
        }

        /**
         * 自定义payload
         */
        private @Nullable String pushPayload;

        public @Nullable String getPushPayload() {
            return pushPayload;
        }

        public void setPushPayload(@Nullable String setterArg) {
            this.pushPayload = setterArg;
        }

        /**
         * 角标
         */
        private @NonNull Boolean needBadge;

        public @NonNull Boolean getNeedBadge() {
            return needBadge;
        }

        public void setNeedBadge(@NonNull Boolean setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"needBadge\" is null.");
            }
            this.needBadge = setterArg;
        }

        /**
         * 是否需要推送
         */
        private @NonNull Boolean needPush;

        public @NonNull Boolean getNeedPush() {
            return needPush;
        }

        public void setNeedPush(@NonNull Boolean setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"needPush\" is null.");
            }
            this.needPush = setterArg;
        }

        public static final class Builder {

            private @Nullable String pushTitle;
            public @NonNull Builder setPushTitle(@Nullable String setterArg) {
                this.pushTitle = setterArg;
                return this;
            }
            private @Nullable String pushContent;
            public @NonNull Builder setPushContent(@Nullable String setterArg) {
                this.pushContent = setterArg;
                return this;
            }
            private @Nullable String pushPayload;
            public @NonNull Builder setPushPayload(@Nullable String setterArg) {
                this.pushPayload = setterArg;
                return this;
            }
            private @Nullable Boolean needBadge;
            public @NonNull Builder setNeedBadge(@NonNull Boolean setterArg) {
                this.needBadge = setterArg;
                return this;
            }
            private @Nullable Boolean needPush;
            public @NonNull Builder setNeedPush(@NonNull Boolean setterArg) {
                this.needPush = setterArg;
                return this;
            }

            /**
             * Only the two Boolean flags can make this build fail, needBadge being checked first.
             */
            public @NonNull NECallPushConfig build() {
                NECallPushConfig pigeonReturn = new NECallPushConfig();
                pigeonReturn.setPushTitle(pushTitle);
                pigeonReturn.setPushContent(pushContent);
                pigeonReturn.setPushPayload(pushPayload);
                pigeonReturn.setNeedBadge(needBadge);
                pigeonReturn.setNeedPush(needPush);
                return pigeonReturn;
            }
        }
        /**
         * The strings come first and the two flags last; fromList reads the same five positions.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(5);
            toListResult.add(pushTitle);
            toListResult.add(pushContent);
            toListResult.add(pushPayload);
            toListResult.add(needBadge);
            toListResult.add(needPush);
            return toListResult;
        }
        /**
         * A short list, such as one without the needPush slot, throws IndexOutOfBoundsException at
         * list.get(4) rather than an IllegalStateException.
         */
        public static @NonNull NECallPushConfig fromList(@NonNull ArrayList<Object> list) {
            NECallPushConfig pigeonResult = new NECallPushConfig();
            Object pushTitle = list.get(0);
            pigeonResult.setPushTitle((String)pushTitle);
            Object pushContent = list.get(1);
            pigeonResult.setPushContent((String)pushContent);
            Object pushPayload = list.get(2);
            pigeonResult.setPushPayload((String)pushPayload);
            Object needBadge = list.get(3);
            pigeonResult.setNeedBadge((Boolean)needBadge);
            Object needPush = list.get(4);
            pigeonResult.setNeedPush((Boolean)needPush);
            return pigeonResult;
        }
    }

    /**
     * Signalling details nested in NECallInfo, encoded as [channelId, requestId, channelName,
     * extraInfo, globalExtraCopy]. Every field is optional, so decoding fails only on a short list
     * or a slot that is not a String.
     */
    public static final class NESignalInfo {
        private @Nullable String channelId;

        public @Nullable String getChannelId() {
            return channelId;
        }

        public void setChannelId(@Nullable String setterArg) {
            this.channelId = setterArg;
        }

        private @Nullable String requestId;

        public @Nullable String getRequestId() {
            return requestId;
        }

        public void setRequestId(@Nullable String setterArg) {
            this.requestId = setterArg;
        }

        private @Nullable String channelName;

        public @Nullable String getChannelName() {
            return channelName;
        }

        public void setChannelName(@Nullable String setterArg) {
            this.channelName = setterArg;
        }

        private @Nullable String extraInfo;

        public @Nullable String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(@Nullable String setterArg) {
            this.extraInfo = setterArg;
        }

        private @Nullable String globalExtraCopy;

        public @Nullable String getGlobalExtraCopy() {
            return globalExtraCopy;
        }

        public void setGlobalExtraCopy(@Nullable String setterArg) {
            this.globalExtraCopy = setterArg;
        }

        public static final class Builder {

            private @Nullable String channelId;
            public @NonNull Builder setChannelId(@Nullable String setterArg) {
                this.channelId = setterArg;
                return this;
            }
            private @Nullable String requestId;
            public @NonNull Builder setRequestId(@Nullable String setterArg) {
                this.requestId = setterArg;
                return this;
            }
            private @Nullable String channelName;
            public @NonNull Builder setChannelName(@Nullable String setterArg) {
                this.channelName = setterArg;
                return this;
            }
            private @Nullable String extraInfo;
            public @NonNull Builder setExtraInfo(@Nullable String setterArg) {
                this.extraInfo = setterArg;
                return this;
            }
            private @Nullable String globalExtraCopy;
            public @NonNull Builder setGlobalExtraCopy(@Nullable String setterArg) {
                this.globalExtraCopy = setterArg;
                return this;
            }

            /**
             * None of these setters rejects null, so build() always succeeds, even on an empty
             * builder.
             */
            public @NonNull NESignalInfo build() {
                NESignalInfo pigeonReturn = new NESignalInfo();
                pigeonReturn.setChannelId(channelId);
                pigeonReturn.setRequestId(requestId);
                pigeonReturn.setChannelName(channelName);
                pigeonReturn.setExtraInfo(extraInfo);
                pigeonReturn.setGlobalExtraCopy(globalExtraCopy);
                return pigeonReturn;
            }
        }
        /**
         * Five String slots in fixed order; reordering the fields here without changing fromList
         * would swap values on the other side.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(5);
            toListResult.add(channelId);
            toListResult.add(requestId);
            toListResult.add(channelName);
            toListResult.add(extraInfo);
            toListResult.add(globalExtraCopy);
            return toListResult;
        }
        /**
         * Each slot is cast straight to String; for example, [null, "r1", null, null, null] sets
         * only requestId.
         */
        public static @NonNull NESignalInfo fromList(@NonNull ArrayList<Object> list) {
            NESignalInfo pigeonResult = new NESignalInfo();
            Object channelId = list.get(0);
            pigeonResult.setChannelId((String)channelId);
            Object requestId = list.get(1);
            pigeonResult.setRequestId((String)requestId);
            Object channelName = list.get(2);
            pigeonResult.setChannelName((String)channelName);
            Object extraInfo = list.get(3);
            pigeonResult.setExtraInfo((String)extraInfo);
            Object globalExtraCopy = list.get(4);
            pigeonResult.setGlobalExtraCopy((String)globalExtraCopy);
            return pigeonResult;
        }
    }

    /**
     * Result type for most CallKitApi methods, encoded as [code, msg, data1, data2, data3]. Only
     * code is required; the Long slots data1 and data2 and the String slots msg and data3 may be
     * null.
     */
    public static final class SimpleResponse {
        private @NonNull Long code;

        public @NonNull Long getCode() {
            return code;
        }

        public void setCode(@NonNull Long setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"code\" is null.");
            }
            this.code = setterArg;
        }

        private @Nullable String msg;

        public @Nullable String getMsg() {
            return msg;
        }

        public void setMsg(@Nullable String setterArg) {
            this.msg = setterArg;
        }

        private @Nullable Long data1;

        public @Nullable Long getData1() {
            return data1;
        }

        public void setData1(@Nullable Long setterArg) {
            this.data1 = setterArg;
        }

        private @Nullable Long data2;

        public @Nullable Long getData2() {
            return data2;
        }

        public void setData2(@Nullable Long setterArg) {
            this.data2 = setterArg;
        }

        private @Nullable String data3;

        public @Nullable String getData3() {
            return data3;
        }

        public void setData3(@Nullable String setterArg) {
            this.data3 = setterArg;
        }

        public static final class Builder {

            private @Nullable Long code;
            public @NonNull Builder setCode(@NonNull Long setterArg) {
                this.code = setterArg;
                return this;
            }
            private @Nullable String msg;
            public @NonNull Builder setMsg(@Nullable String setterArg) {
                this.msg = setterArg;
                return this;
            }
            private @Nullable Long data1;
            public @NonNull Builder setData1(@Nullable Long setterArg) {
                this.data1 = setterArg;
                return this;
            }
            private @Nullable Long data2;
            public @NonNull Builder setData2(@Nullable Long setterArg) {
                this.data2 = setterArg;
                return this;
            }
            private @Nullable String data3;
            public @NonNull Builder setData3(@Nullable String setterArg) {
                this.data3 = setterArg;
                return this;
            }

            /**
             * Fails only when code is unset; the optional data slots are copied as they are.
             */
            public @NonNull SimpleResponse build() {
                SimpleResponse pigeonReturn = new SimpleResponse();
                pigeonReturn.setCode(code);
                pigeonReturn.setMsg(msg);
                pigeonReturn.setData1(data1);
                pigeonReturn.setData2(data2);
                pigeonReturn.setData3(data3);
                return pigeonReturn;
            }
        }
        /**
         * code and the two data Longs are written as Long values; the receiving side may read
         * small ones back as Integer, which fromList widens.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(5);
            toListResult.add(code);
            toListResult.add(msg);
            toListResult.add(data1);
            toListResult.add(data2);
            toListResult.add(data3);
            return toListResult;
        }
        /**
         * Each Long slot is widened from Integer when needed. Example: [0, "ok", 3, null, null]
         * gives code 0L, msg "ok", data1 3L and the other data slots null.
         */
        public static @NonNull SimpleResponse fromList(@NonNull ArrayList<Object> list) {
            SimpleResponse pigeonResult = new SimpleResponse();
            Object code = list.get(0);
            // A null code survives the ternary but is then rejected by setCode.
            pigeonResult.setCode((code == null) ? null : ((code instanceof Integer) ? Long.valueOf((Integer) code) : (Long) code));
            Object msg = list.get(1);
            pigeonResult.setMsg((String)msg);
            Object data1 = list.get(2);
            pigeonResult.setData1((data1 == null) ? null : ((data1 instanceof Integer) ? Long.valueOf((Integer) data1) : (Long) data1));
            Object data2 = list.get(3);
            pigeonResult.setData2((data2 == null) ? null : ((data2 instanceof Integer) ? Long.valueOf((Integer) data2) : (Long) data2));
            Object data3 = list.get(4);
            pigeonResult.setData3((String)data3);
            return pigeonResult;
        }
    }

    /**
     * Argument of switchCallType, encoded as [callType index, state index], with both fields
     * required. An INVITE to switch to VIDEO is sent as [2, 0].
     */
    public static final class NESwitchParam {
        private @NonNull NECallType callType;

        public @NonNull NECallType getCallType() {
            return callType;
        }

        public void setCallType(@NonNull NECallType setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"callType\" is null.");
            }
            this.callType = setterArg;
        }

        private @NonNull NECallSwitchState state;

        public @NonNull NECallSwitchState getState() {
            return state;
        }

        public void setState(@NonNull NECallSwitchState setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"state\" is null.");
            }
            this.state = setterArg;
        }

        public static final class Builder {

            private @Nullable NECallType callType;
            public @NonNull Builder setCallType(@NonNull NECallType setterArg) {
                this.callType = setterArg;
                return this;
            }
            private @Nullable NECallSwitchState state;
            public @NonNull Builder setState(@NonNull NECallSwitchState setterArg) {
                this.state = setterArg;
                return this;
            }

            /**
             * Reports a missing callType before a missing state.
             */
            public @NonNull NESwitchParam build() {
                NESwitchParam pigeonReturn = new NESwitchParam();
                pigeonReturn.setCallType(callType);
                pigeonReturn.setState(state);
                return pigeonReturn;
            }
        }
        /**
         * Both enums are written as their index numbers, in the same order that fromList reads
         * them.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(2);
            toListResult.add((callType == null) ? null : callType.index);
            toListResult.add((state == null) ? null : state.index);
            return toListResult;
        }
        /**
         * The (int) casts need Integer slots; a null passes the ternary and is then rejected by
         * the setter.
         */
        public static @NonNull NESwitchParam fromList(@NonNull ArrayList<Object> list) {
            NESwitchParam pigeonResult = new NESwitchParam();
            Object callType = list.get(0);
            pigeonResult.setCallType(callType == null ? null : NECallType.values()[(int)callType]);
            Object state = list.get(1);
            pigeonResult.setState(state == null ? null : NECallSwitchState.values()[(int)state]);
            return pigeonResult;
        }
    }

    /**
     * Argument of setupLocalView and setupRemoteView, encoded as the one-element list [viewId].
     * viewId is optional, so an empty builder builds without error.
     */
    public static final class NEViewParam {
        private @Nullable Long viewId;

        public @Nullable Long getViewId() {
            return viewId;
        }

        public void setViewId(@Nullable Long setterArg) {
            this.viewId = setterArg;
        }

        public static final class Builder {

            private @Nullable Long viewId;
            public @NonNull Builder setViewId(@Nullable Long setterArg) {
                this.viewId = setterArg;
                return this;
            }

            public @NonNull NEViewParam build() {
                NEViewParam pigeonReturn = new NEViewParam();
                pigeonReturn.setViewId(viewId);
                return pigeonReturn;
            }
        }
        /**
         * The list always has one slot, even when viewId is null, so that fromList can read index
         * 0.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(1);
            toListResult.add(viewId);
            return toListResult;
        }
        /**
         * viewId arrives as Integer or Long and is widened; for example, 3 becomes 3L and null
         * stays null.
         */
        public static @NonNull NEViewParam fromList(@NonNull ArrayList<Object> list) {
            NEViewParam pigeonResult = new NEViewParam();
            Object viewId = list.get(0);
            pigeonResult.setViewId((viewId == null) ? null : ((viewId instanceof Integer) ? Long.valueOf((Integer) viewId) : (Long) viewId));
            return pigeonResult;
        }
    }

    /**
     * Argument of setup, encoded as [appKey, currentUserRtcUid, enableJoinRtcWhenCall, initRtcMode
     * index, lckConfig]. Only appKey is required; lckConfig travels as a nested list.
     */
    public static final class NESetupConfig {
        private @NonNull String appKey;

        public @NonNull String getAppKey() {
            return appKey;
        }

        public void setAppKey(@NonNull String setterArg) {
             if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"appKey\" is null.");
            }
            this.appKey = setterArg;
        }

        private @Nullable Long currentUserRtcUid;

        public @Nullable Long getCurrentUserRtcUid() {
            return currentUserRtcUid;
        }

        public void setCurrentUserRtcUid(@Nullable Long setterArg) {
            this.currentUserRtcUid = setterArg;
        }

        private @Nullable Boolean enableJoinRtcWhenCall;

        public @Nullable Boolean getEnableJoinRtcWhenCall() {
            return enableJoinRtcWhenCall;
        }

        public void setEnableJoinRtcWhenCall(@Nullable Boolean setterArg) {
            this.enableJoinRtcWhenCall = setterArg;
        }

        /**
         * 初始化RTC的方式
         */
        private @Nullable NECallInitRtcMode initRtcMode;

        public @Nullable NECallInitRtcMode getInitRtcMode() {
            return initRtcMode;
        }

        public void setInitRtcMode(@Nullable NECallInitRtcMode setterArg) {
            this.initRtcMode = setterArg;
        }

        private @Nullable NELCKConfig lckConfig;

        public @Nullable NELCKConfig getLckConfig() {
            return lckConfig;
        }

        public void setLckConfig(@Nullable NELCKConfig setterArg) {
            this.lckConfig = setterArg;
        }

        public static final class Builder {

            private @Nullable String appKey;
            public @NonNull Builder setAppKey(@NonNull String setterArg) {
                this.appKey = setterArg;
                return this;
            }
            private @Nullable Long currentUserRtcUid;
            public @NonNull Builder setCurrentUserRtcUid(@Nullable Long setterArg) {
                this.currentUserRtcUid = setterArg;
                return this;
            }
            private @Nullable Boolean enableJoinRtcWhenCall;
            public @NonNull Builder setEnableJoinRtcWhenCall(@Nullable Boolean setterArg) {
                this.enableJoinRtcWhenCall = setterArg;
                return this;
            }
            private @Nullable NECallInitRtcMode initRtcMode;
            public @NonNull Builder setInitRtcMode(@Nullable NECallInitRtcMode setterArg) {
                this.initRtcMode = setterArg;
                return this;
            }
            private @Nullable NELCKConfig lckConfig;
            public @NonNull Builder setLckConfig(@Nullable NELCKConfig setterArg) {
                this.lckConfig = setterArg;
                return this;
            }

            /**
             * Only appKey can make this fail; the optional fields are copied without checks.
             */
            public @NonNull NESetupConfig build() {
                NESetupConfig pigeonReturn = new NESetupConfig();
                pigeonReturn.setAppKey(appKey);
                pigeonReturn.setCurrentUserRtcUid(currentUserRtcUid);
                pigeonReturn.setEnableJoinRtcWhenCall(enableJoinRtcWhenCall);
                pigeonReturn.setInitRtcMode(initRtcMode);
                pigeonReturn.setLckConfig(lckConfig);
                return pigeonReturn;
            }
        }
        /**
         * initRtcMode goes out as its index or null, and lckConfig as its own two-element list or
         * null.
         */
        @NonNull
        public ArrayList<Object> toList() {
            ArrayList<Object> toListResult = new ArrayList<>(5);
            toListResult.add(appKey);
            toListResult.add(currentUserRtcUid);
            toListResult.add(enableJoinRtcWhenCall);
            toListResult.add((initRtcMode == null) ? null : initRtcMode.index);
            toListResult.add((lckConfig == null) ? null : lckConfig.toList());
            return toListResult;
        }
        public static @NonNull NESetupConfig fromList(@NonNull ArrayList<Object> list) {
            NESetupConfig pigeonResult = new NESetupConfig();
            Object appKey = list.get(0);
            pigeonResult.setAppKey((String)appKey);
            Object currentUserRtcUid = list.get(1);
            // The uid is widened from Integer when it fits in 32 bits on the wire, e.g. 1001
            // becomes 1001L.
            pigeonResult.setCurrentUserRtcUid((currentUserRtcUid == null) ? null : ((currentUserRtcUid instanceof Integer) ? Long.valueOf((Integer) currentUserRtcUid) : (Long) currentUserRtcUid));
            Object enableJoinRtcWhenCall = list.get(2);
            pigeonResult.setEnableJoinRtcWhenCall((Boolean)enableJoinRtcWhenCall);
            Object initRtcMode = list.get(3);
            // Unlike the required enums elsewhere, a null here is stored as null; 2 becomes
            // IN_NEED_DELAY_TO_ACCEPT.
            pigeonResult.setInitRtcMode(initRtcMode == null ? null : NECallInitRtcMode.values()[(int)initRtcMode]);
            Object lckConfig = list.get(4);
            // The nested list is decoded directly by NELCKConfig.fromList, which still requires
            // its flag even though the lckConfig slot itself is optional.
            pigeonResult.setLckConfig(lckConfig == null ? null : NELCKConfig.fromList((ArrayList<Object>) lckConfig));
            return pigeonResult;
        }
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
    public interface CallKitApi {

        /**
         * Receives the decoded NESetupConfig. The Flutter reply is sent only from the Result
         * callbacks, so an implementation must call result.success or result.error for the caller
         * to get an answer.
         */
        void setup(@NonNull NESetupConfig config, @NonNull Result<SimpleResponse> result);

        /**
         * The only synchronous method: the handler replies with its return value at once and turns
         * anything it throws into a wrapped error.
         */
        @NonNull
        String getVersion();

        /**
         * Receives the NECallParam decoded from tag 131 and completes through result.
         */
        void call(@NonNull NECallParam param, @NonNull Result<SimpleResponse> result);

        /**
         * Takes no arguments; its handler ignores the incoming message entirely.
         */
        void accept(@NonNull Result<SimpleResponse> result);

        /**
         * Receives an NEHangupParam whose channelId has already been checked for null during
         * decoding.
         */
        void hangup(@NonNull NEHangupParam param, @NonNull Result<SimpleResponse> result);

        /**
         * Gets the requested type and switch state as an NESwitchParam.
         */
        void switchCallType(@NonNull NESwitchParam param, @NonNull Result<SimpleResponse> result);

        /**
         * The timeout is converted to Long by the handler from whatever Number the codec
         * delivered.
         */
        void setTimeout(@NonNull Long timeout, @NonNull Result<SimpleResponse> result);

        /**
         * Shares NEViewParam with setupRemoteView; the channel name alone tells the two apart.
         */
        void setupLocalView(@NonNull NEViewParam param, @NonNull Result<SimpleResponse> result);

        /**
         * Same argument type as setupLocalView, dispatched from a separate channel.
         */
        void setupRemoteView(@NonNull NEViewParam param, @NonNull Result<SimpleResponse> result);

        /**
         * The Boolean is passed exactly as decoded, with no conversion.
         */
        void enableLocalVideo(@NonNull Boolean enable, @NonNull Result<SimpleResponse> result);

        /**
         * Receives the mute flag for the local video stream.
         */
        void muteLocalVideo(@NonNull Boolean mute, @NonNull Result<SimpleResponse> result);

        /**
         * Receives the mute flag for the local audio stream.
         */
        void muteLocalAudio(@NonNull Boolean mute, @NonNull Result<SimpleResponse> result);

        /**
         * Takes only a result callback; there is nothing to decode.
         */
        void switchCamera(@NonNull Result<SimpleResponse> result);

        /**
         * Answers with a bare Boolean, which the standard codec encodes itself, with no custom
         * tag.
         */
        void isSpeakerphoneOn(@NonNull Result<Boolean> result);

        /**
         * Receives the speakerphone flag and answers with a SimpleResponse.
         */
        void setSpeakerphoneOn(@NonNull Boolean enable, @NonNull Result<SimpleResponse> result);

        /**
         * Its argument must carry all three NECallConfig flags, or decoding fails before this
         * method is called.
         */
        void setCallConfig(@NonNull NECallConfig config, @NonNull Result<SimpleResponse> result);

        /**
         * The returned NECallInfo is tagged 130 by CallKitApiCodec, with its nested parts written
         * as plain lists.
         */
        void getCallInfo(@NonNull Result<NECallInfo> result);

        /**
         * Returns the NECallConfig that setCallConfig accepts, in the same three-flag layout.
         */
        void getCallConfig(@NonNull Result<NECallConfig> result);

        /**
         * Takes no arguments and completes through result.
         */
        void destroy(@NonNull Result<SimpleResponse> result);

        /** The codec used by CallKitApi. */
        static @NonNull MessageCodec<Object> getCodec() {
            // Every channel that setup opens uses this one codec, so arguments and results share
            // its tag table.
            return CallKitApiCodec.INSTANCE;
        }

        /**Sets up {@link CallKitApi} to handle messages through the {@code binaryMessenger}*/
        static void setup(@NonNull BinaryMessenger binaryMessenger, @Nullable CallKitApi api) {
            {
                // Each braced block confines one channel variable and follows the same pattern:
                // open the named channel with this codec, then install a handler, or clear it when
                // api is null. Calling setup(messenger, null) therefore unregisters every method
                // listed here.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.setup", getCodec());
                if (api != null) {
                    // message is the decoded argument list; its first element is already an
                    // NESetupConfig, because CallKitApiCodec rebuilt it from tag 136.
                    channel.setMessageHandler((message, reply) -> {
                        // Stays empty until success, which turns it into a one-element list
                        // holding the result; the error path replies with a different list.
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        NESetupConfig configArg = (NESetupConfig) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    // add(0, result) on the empty list gives [result]; a null
                                    // result still produces the one-element list [null].
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    // The reply becomes the three-element list from wrapError, so
                                    // the two outcomes differ in length.
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        // The handler itself replies nothing; the answer goes out whenever the
                        // implementation invokes one of the callbacks.
                        api.setup(configArg, resultCallback);
                    });
                } else {
                    // Removing the handler means later messages on this channel find no receiver
                    // on the Android side.
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.getVersion", getCodec());
                if (api != null) {
                    // No Result object is built here, because getVersion returns its value
                    // directly.
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        try {
                            String output = api.getVersion();
                            wrapped.add(0, output);
                        } catch (Throwable exception) {
                            // On failure wrapped is replaced as a whole by the error list, so
                            // exactly one reply is sent on either path.
                            ArrayList<Object> wrappedError = wrapError(exception);
                            wrapped = wrappedError;
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.call", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // The first argument has been rebuilt as an NECallParam from tag 131,
                        // including any nested push configuration.
                        NECallParam callParamArg = (NECallParam) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.call(callParamArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.accept", getCodec());
                if (api != null) {
                    // message is not read, since accept has no parameters.
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.accept(resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.hangup", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Decoded from tag 133 into an NEHangupParam before the handler runs.
                        NEHangupParam paramArg = (NEHangupParam) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.hangup(paramArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.switchCallType", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Decoded from tag 138; both enum slots were resolved during decoding.
                        NESwitchParam paramArg = (NESwitchParam) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.switchCallType(paramArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.setTimeout", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Read as Number because the codec may deliver the value as Integer or
                        // Long. Example: 30 arrives as Integer 30 and longValue() passes 30L.
                        Number timeoutArg = (Number) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        // A null argument is passed through as a null Long instead of being
                        // unboxed.
                        api.setTimeout((timeoutArg == null) ? null : timeoutArg.longValue(), resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.setupLocalView", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Decoded from tag 140; viewId may be null inside it.
                        NEViewParam paramArg = (NEViewParam) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.setupLocalView(paramArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.setupRemoteView", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Uses the same NEViewParam decoding as the local-view handler.
                        NEViewParam paramArg = (NEViewParam) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.setupRemoteView(paramArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.enableLocalVideo", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // A plain Boolean needs no custom tag and is cast directly.
                        Boolean enableArg = (Boolean) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.enableLocalVideo(enableArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.muteLocalVideo", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // The mute flag is a built-in codec type, taken from slot 0.
                        Boolean muteArg = (Boolean) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.muteLocalVideo(muteArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.muteLocalAudio", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Same decoding as the video mute handler, but routed to muteLocalAudio.
                        Boolean muteArg = (Boolean) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.muteLocalAudio(muteArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.switchCamera", getCodec());
                if (api != null) {
                    // No arguments are read; the handler only wires the reply callbacks.
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.switchCamera(resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.isSpeakerphoneOn", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        Result<Boolean> resultCallback =
                            new Result<Boolean>() {
                                // The Boolean result goes into the one-element reply exactly as
                                // given.
                                public void success(Boolean result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.isSpeakerphoneOn(resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.setSpeakerphoneOn", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // Slot 0 holds the requested speakerphone state.
                        Boolean enableArg = (Boolean) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.setSpeakerphoneOn(enableArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.setCallConfig", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        ArrayList<Object> args = (ArrayList<Object>) message;
                        // The three-flag config has already been rebuilt by the codec before this
                        // cast.
                        NECallConfig configArg = (NECallConfig) args.get(0);
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.setCallConfig(configArg, resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.getCallInfo", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        Result<NECallInfo> resultCallback =
                            new Result<NECallInfo>() {
                                // The NECallInfo result is encoded by the codec's writeValue when
                                // the reply is sent.
                                public void success(NECallInfo result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.getCallInfo(resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.getCallConfig", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        Result<NECallConfig> resultCallback =
                            new Result<NECallConfig>() {
                                // The returned config is encoded in the same three-slot layout
                                // that setCallConfig accepts.
                                public void success(NECallConfig result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.getCallConfig(resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.CallKitApi.destroy", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        ArrayList<Object> wrapped = new ArrayList<>();
                        // Like accept and switchCamera, this handler decodes no arguments.
                        Result<SimpleResponse> resultCallback =
                            new Result<SimpleResponse>() {
                                public void success(SimpleResponse result) {
                                    wrapped.add(0, result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    ArrayList<Object> wrappedError = wrapError(error);
                                    reply.reply(wrappedError);
                                }
                            };

                        api.destroy(resultCallback);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }
    }
    /**
     * Codec for the method channels, using tags 128 to 141 in the same tag-then-list scheme as
     * CallKitEventSinkCodec but with its own table. For example, NEUserInfo is tag 139 here and
     * 135 in the event codec. Classes that usually travel nested, such as NECallPushConfig and
     * NELCKConfig, still get tags for when they are encoded on their own.
     */
    public static class CallKitApiCodec extends StandardMessageCodec {
        /**
         * The constructor is private, so CallKitApi.getCodec always returns this one instance.
         */
        public static final CallKitApiCodec INSTANCE = new CallKitApiCodec();

        private CallKitApiCodec() {}

        /**
         * Reads the list that follows a custom tag and rebuilds the class that owns that tag here;
         * unknown tags go to the standard codec.
         */
        @Override
        public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            switch (type) {
                case (byte)128:
                    return NECallConfig.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)129:
                    return NECallConfig.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)130:
                    // Example: tag 130 followed by an eight-element list is rebuilt as NECallInfo,
                    // which in turn rebuilds its nested lists.
                    return NECallInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)131:
                    return NECallParam.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)132:
                    return NECallPushConfig.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)133:
                    return NEHangupParam.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)134:
                    return NELCKConfig.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)135:
                    // The same class is tag 133 in the event codec, so bytes from one codec cannot
                    // be read by the other.
                    return NERtcInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)136:
                    return NESetupConfig.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)137:
                    return NESignalInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)138:
                    return NESwitchParam.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)139:
                    return NEUserInfo.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)140:
                    return NEViewParam.fromList((ArrayList<Object>) readValue(buffer));

                case (byte)141:
                    // SimpleResponse is the most common result, so its decoding here follows the
                    // reply list from almost every handler.
                    return SimpleResponse.fromList((ArrayList<Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);

            }
        }
        /**
         * Tests the value against each known class in order and writes the first matching tag
         * followed by its toList() list. Replies from the handlers are plain lists, so they fall
         * through to the standard codec, and each element then re-enters this method.
         */
        @Override
        public void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
            if (value instanceof NECallConfig) {
                stream.write(128);
                writeValue(stream, ((NECallConfig) value).toList());
            } else 
            if (value instanceof NECallConfig) {
                stream.write(129);
                writeValue(stream, ((NECallConfig) value).toList());
            } else 
            if (value instanceof NECallInfo) {
                stream.write(130);
                writeValue(stream, ((NECallInfo) value).toList());
            } else 
            if (value instanceof NECallParam) {
                stream.write(131);
                writeValue(stream, ((NECallParam) value).toList());
            } else 
            if (value instanceof NECallPushConfig) {
                stream.write(132);
                writeValue(stream, ((NECallPushConfig) value).toList());
            } else 
            if (value instanceof NEHangupParam) {
                stream.write(133);
                writeValue(stream, ((NEHangupParam) value).toList());
            } else 
            if (value instanceof NELCKConfig) {
                stream.write(134);
                writeValue(stream, ((NELCKConfig) value).toList());
            } else 
            if (value instanceof NERtcInfo) {
                stream.write(135);
                writeValue(stream, ((NERtcInfo) value).toList());
            } else 
            if (value instanceof NESetupConfig) {
                stream.write(136);
                writeValue(stream, ((NESetupConfig) value).toList());
            } else 
            if (value instanceof NESignalInfo) {
                stream.write(137);
                writeValue(stream, ((NESignalInfo) value).toList());
            } else 
            if (value instanceof NESwitchParam) {
                stream.write(138);
                writeValue(stream, ((NESwitchParam) value).toList());
            } else 
            if (value instanceof NEUserInfo) {
                stream.write(139);
                writeValue(stream, ((NEUserInfo) value).toList());
            } else 
            if (value instanceof NEViewParam) {
                stream.write(140);
                writeValue(stream, ((NEViewParam) value).toList());
            } else 
            if (value instanceof SimpleResponse) {
                // Example: a SimpleResponse with code 0 and msg "ok" is written as byte 141
                // followed by the list [0, "ok", null, null, null].
                stream.write(141);
                writeValue(stream, ((SimpleResponse) value).toList());
            } else 
            {
                // Built-in values such as lists, Strings, Booleans, numbers and null are encoded
                // by StandardMessageCodec.
                super.writeValue(stream, value);
            }

        }
    }

    /**
     * Asynchronous error handling return type for non-nullable API method returns.
     */
    public interface Result<T> {
        /**
         * Success case callback method for handling returns.
         */
        void success(T result);

        /**
         * Failure case callback method for handling errors.
         */
        void error(@NonNull Throwable error);
    }
}
