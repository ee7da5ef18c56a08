// Stand-in for RongCloud IM 5.x io.rong.imlib.IRongCoreEnum: the core error codes and chat room destroy types.
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_CHATROOM_NOT_EXIST(23410, "chat room does not exist"),
        APP_NOT_CONNECT(33001, "not connected");

        private final int code;
        private final String message;

        CoreErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    enum ChatRoomDestroyType {
        MANUAL,
        AUTO
    }
}
