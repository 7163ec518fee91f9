package upload;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file as a request body that reports its progress to a TransferListener while it is written.
 */
public class ProgressRequestBody extends RequestBody {

    private final int index;
    private final File file;
    private final MediaType mediaType;
    private final TransferListener listener;

    public ProgressRequestBody(int index, File file, String mediaType, TransferListener listener) {
        this.index = index;
        this.file = file;
        this.mediaType = MediaType.parse(mediaType);
        this.listener = listener;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            copy(source, sink, file.length(), index, listener);
        } catch (IOException e) {
            listener.onError(e);
            throw e;
        }
        listener.onComplete(file);
    }

    /**
     * Copies the source into the sink, telling the listener each new percent of total (0 while the
     * total is unknown), the bytes per second so far and the index.
     */
    public static void copy(Source source, BufferedSink sink, long total, int index, TransferListener<?> listener) throws IOException {
        long done = 0;
        int lastPercent = -1;
        long start = System.currentTimeMillis();
        Buffer buffer = new Buffer();
        long read;
        while ((read = source.read(buffer, 8192)) != -1) {
            sink.write(buffer, read);
            done += read;
            int percent = total > 0 ? (int) (done * 100 / total) : 0;
            if (percent != lastPercent) {
                lastPercent = percent;
                long elapsed = Math.max(1, System.currentTimeMillis() - start);
                listener.onProgress(percent, total, done * 1000 / elapsed, index);
            }
        }
    }
}
