/*
 * Callback handed each download update as a value of type T.
 */
package listener;

public interface DownloadListener<T> {
    void onUpdate(T info);
}
