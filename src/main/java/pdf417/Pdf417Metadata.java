/*
 * Mutable holder for PDF417 segment and file metadata, made of public fields, plain setters and
 * one getter, with no validation anywhere. segmentCount, fileSize, checksum and timestamp start at
 * -1, segmentIndex at 0 and lastSegment at false, and keep those values until their setters run.
 * The string fields and optionalData start null.
 */
package pdf417;

/**
 * Holder for PDF417 metadata.
 *
 */
public final class Pdf417Metadata {

    public int segmentIndex = 0;
    public String fileId;
    public boolean lastSegment = false;
    public int segmentCount = -1;
    public String sender;
    public String addressee;
    public String fileName;
    public long fileSize = -1;
    public int checksum = -1;
    public long timestamp = -1;
    public int[] optionalData;

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stores the caller's array reference as is, so later changes to that array show through this
     * object.
     */
    @Deprecated
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }
}
