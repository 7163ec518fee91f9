package upload;

/**
 * Progress of one file's transfer: percent done, the file's total bytes, the speed in bytes per
 * second and the file's index in its batch.
 */
public interface TransferListener<T> {

    void onProgress(int percent, long totalBytes, long speed, int index);

    void onError(Throwable throwable);

    void onComplete(T tag);
}
