// Stand-in for the IM SDK's error implementation; desc is never null.
package stub;

import com.netease.nimlib.sdk.v2.V2NIMError;

public class StubError implements V2NIMError {
    private final int code;
    private final String desc;

    public StubError(int code, String desc) {
        this.code = code;
        this.desc = desc == null ? "" : desc;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "StubError{code=" + code + ", desc=" + desc + "}";
    }
}
