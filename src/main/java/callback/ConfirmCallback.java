package callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm button of a confirm popup: onConfirm().
 */
public interface ConfirmCallback extends OnConfirmListener {
}
