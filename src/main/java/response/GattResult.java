package response;

import java.util.Arrays;

/**
 * Outcome of one GATT operation: code 0 on success, otherwise the failing GATT status or -1 on
 * timeout; data holds the bytes read, if any.
 */
public class GattResult {
    public int code = -1;
    public byte[] data;

    public int getResultCode() {
        return code;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GattResult{code=" + code + ", data=" + Arrays.toString(data) + "}";
    }
}
