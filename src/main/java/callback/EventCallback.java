/*
 * A single-method listener that receives one event of type T.
 */
package callback;

public interface EventCallback<T> {
    void onEvent(T event);
}
