/*
 * Carries one chunk of a message to send: its type, the chunk bytes, sizes and a first-chunk flag,
 * with CHUNK_SIZE as the 1024-byte chunk limit. It only stores these values and does no splitting
 * itself.
 */
package com.rallabex.epd.mqtt.entity.message.request;

public class MessageSendReq {
    private int type;
    private byte[] chunkContent;
    public static final int CHUNK_SIZE = 1024;

    /**
     * 若总长度大于长度限制，则分片
     * 分成的总数量
     */
    private int chunkCount;
    private int length;
    private int chunkLength;

    /**
     * False by default, so only chunks explicitly marked through setFirst report true.
     */
    private boolean isFirst = false;

    /**
     * Returns the stored array itself, not a copy, so changes by the caller show in this object.
     */
    public byte[] getChunkContent() {
        return chunkContent;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public int getChunkLength() {
        return chunkLength;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setChunkContent(byte[] chunkContent) {
        this.chunkContent = chunkContent;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    public void setChunkLength(int chunkLength) {
        this.chunkLength = chunkLength;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setType(int type) {
        this.type = type;
    }
}
