package callback;

/**
 * An action of a custom popup, by its code.
 */
public interface PopupActionListener {
    void onAction(int code);
}
