/*
 * A singleton starts an asynchronous OkHttp GET, and the response callback streams the body into
 * the target file through ProgressRequestBody.copy, passing the total length and index along. Each
 * download ends on the listener with onError, for a network failure, bad status or copy exception,
 * or with onComplete after a successful copy.
 */
package downloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import upload.ProgressRequestBody;
import upload.TransferListener;

/**
 * Downloads a URL into a file in the background, reporting percent, total bytes, speed and the
 * given index to the listener, then the file or the failure.
 */
public class FileDownloader {
    public static final FileDownloader instance = new FileDownloader();
    public final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        return instance;
    }

    public void download(String url, File file, int index, TransferListener<File> listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The outer try closes the response and the inner one closes the file sink, both
                // before onComplete runs, so the file is fully written when the listener gets it.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it reaches onError through
                        // the same catch as copy failures.
                        throw new IOException("HTTP " + r.code());
                    }
                    // OkHttp gives -1 here when the server sends no length.
                    long total = r.body().contentLength();
                    // A file with no parent directory throws a NullPointerException here, which is
                    // also caught and reported through onError.
                    file.getParentFile().mkdirs();
                    try (BufferedSource source = r.body().source(); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        ProgressRequestBody.copy(source, sink, total, index, listener);
                    }
                } catch (Exception e) {
                    listener.onError(e);
                    return;
                }
                listener.onComplete(file);
            }
        });
    }
}
