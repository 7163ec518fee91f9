/*
 * A singleton relays DownloadNotice events. post() calls each registered listener synchronously on
 * the caller's thread, then queues the single callback, if one is set, on the main looper.
 * Listeners can be many, while register() replaces the one callback slot.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import com.rallabex.epd.mqtt.entity.message.DownloadNotice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.EventCallback;
import listener.DownloadListener;

/**
 * Passes download progress (the device's downloadNotice events, the app's own update download) to
 * whoever shows it: listeners on the posting thread, the one registered callback on the main thread.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so listeners can be added or removed from any
     * thread, even during post().
     */
    public final List<DownloadListener<DownloadNotice>> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile EventCallback<DownloadNotice> callback;

    public static DownloadManager getInstance() {
        return instance;
    }

    public void post(DownloadNotice notice) {
        for (DownloadListener<DownloadNotice> listener : listeners) {
            listener.onUpdate(notice);
        }
        // Read once into a local, so an unregister() racing with post() can't null it between the
        // check and the queued call.
        EventCallback<DownloadNotice> cb = callback;
        if (cb != null) {
            mainHandler.post(() -> cb.onEvent(notice));
        }
    }

    public void registerListener(DownloadListener<DownloadNotice> listener) {
        listeners.add(listener);
    }

    public void unregisterListener(DownloadListener<DownloadNotice> listener) {
        listeners.remove(listener);
    }

    public void register(EventCallback<DownloadNotice> callback) {
        this.callback = callback;
    }

    public void unregister() {
        callback = null;
    }
}
