/*
 * Encodes and decodes BLE frames: header 0x58 0x54, a length field, a command byte, a payload and
 * a final byte that XORs every byte before it. parse checks size and checksum, reads a one-byte
 * length and, if that read throws, rereads the frame with a two-byte length. Both serializers
 * write the same layout and store the length and checksum they computed back into the instance.
 */
package com.rallabex.epd.ble.entity;

import codec.ByteConverter;

/**
 * 协议格式
 * 起始符（2 bytes）	长度（1 byte）	    命令帧（1 byte）	命令数据（n bytes）	CRC 校验（1 byte）
 */
public class BleProtocol {

    public byte[] start;//起始符（2 bytes）
    public byte[] lengthBytes;//总长度（2 bytes）
    public byte length;//总长度（1 byte）
    public byte cmd;//命令帧（1 byte）
    public byte[] data;//数据
    public byte check;//异或校验

    //定长字段：起始符（2 bytes）+ 长度（1 byte）+ 命令帧（1 byte）+ 命令数据（? bytes）+ CRC 校验（1 byte）
    public static final byte[] HEAD = {0x58, 0x54};
    private static final byte FILL_SIZE = 1; //长度字段数据1byte
    /**
     * 5 bytes: header 2, one-byte length 1, command 1, checksum 1; a one-byte frame carries its
     * declared length minus 5 payload bytes.
     */
    public static final byte FIX_SIZE = (byte) (HEAD.length + FILL_SIZE + 1 + 1);

    /**
     * @param bytes 待解析数据
     * @return 无误返回true
     */
    public static boolean parse(byte[] bytes, BleProtocol bleProtocol) {
        if (bytes.length < FIX_SIZE) {
            return false;
        }
        byte tmp = crcXor(bytes);
        if (tmp != bytes[bytes.length - 1]) {
            return false;
        }
        try {
            if (bytes[0] == HEAD[0] && bytes[1] == HEAD[1]) {
                bleProtocol.start = HEAD;
                bleProtocol.length = bytes[2];
                bleProtocol.cmd = bytes[3];
                // The length byte is signed, so a declared length below 5 (including any above
                // 127) makes dataSize negative, and a length past the array end fails the copy;
                // either exception sends the frame to the two-byte branch below. Example: length
                // 10 gives 5 payload bytes copied from offset 4.
                int dataSize = bleProtocol.length - FIX_SIZE;
                byte[] data = new byte[dataSize];
                System.arraycopy(bytes, FIX_SIZE - 1, data, 0, dataSize);
                bleProtocol.data = data;
                bleProtocol.check = bytes[bytes.length - 1];
                return true;
            }
        } catch (Exception e) {
            // 单字节长度解析失败时，按两字节长度格式解析
            if (bytes[0] == HEAD[0] && bytes[1] == HEAD[1]) {
                bleProtocol.start = HEAD;
                bleProtocol.lengthBytes = new byte[]{bytes[2], bytes[3]};
                bleProtocol.cmd = bytes[4];
                // Two length bytes make the fixed part 6 bytes, so a declared total of 306 leaves
                // 300 payload bytes, copied from offset 5.
                int dataSize = ByteConverter.bytesToShort(bleProtocol.lengthBytes, 0) - FIX_SIZE - 1;
                // The payload must fit between the 5-byte prefix and the checksum, i.e. at most
                // bytes.length − 6 bytes.
                if (dataSize < 0 || dataSize > bytes.length - 1 - FIX_SIZE) {
                    return false;
                }
                byte[] data = new byte[dataSize];
                System.arraycopy(bytes, FIX_SIZE, data, 0, dataSize);
                bleProtocol.data = data;
                bleProtocol.check = bytes[bytes.length - 1];
                return true;
            }
        }

        return false;
    }


    /**
     * Serializes with a one-byte length field, overwriting {@link #length}.
     * For the two-byte length form, use {@link #toByteArrayWithShortLength()}.
     */
    public byte[] toByteArray() {
        //计算总长度
        length = (byte) (FIX_SIZE + data.length);
        byte[] result = new byte[length];
        for (int i = 0; i < HEAD.length; i++) {
            result[i] = HEAD[i];
        }

        int offset = HEAD.length + 0;
        result[offset] = length;
        offset += 1;

        result[offset] = cmd;
        offset += 1;

        System.arraycopy(data, 0, result, offset, data.length);
        //计算CRC校验值
        check = crcXor(result);
        result[length - 1] = check;
        return result;
    }

    /**
     * will update length info
     */
    public byte[] toByteArrayWithShortLength() {
        //计算总长度
        short totalLength = (short) (FIX_SIZE + data.length + 1);
        lengthBytes = ByteConverter.shortToBytes(totalLength);
        byte[] result = new byte[totalLength];
        for (int i = 0; i < HEAD.length; i++) {
            result[i] = HEAD[i];
        }

        int offset = HEAD.length + 0;
        result[offset] = lengthBytes[0];
        offset += 1;
        result[offset] = lengthBytes[1];
        offset += 1;

        result[offset] = cmd;
        offset += 1;

        System.arraycopy(data, 0, result, offset, data.length);
        //计算CRC校验值
        check = crcXor(result);
        result[result.length - 1] = check;
        return result;
    }

    //计算异或校验值
    private static byte crcXor(byte[] data) {
        byte result = 0;
        // Skips the last byte, which holds the checksum; header 0x58 0x54, length 0x05 and command
        // 0x01 give 0x58^0x54^0x05^0x01 = 0x08.
        for (int i = 0; i < data.length - 1; i++) { //最后一位为异或校验
            result = (byte) (result ^ data[i]);
        }
        return result;
    }
}
