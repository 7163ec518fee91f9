package callback;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Confirm button of an input popup: onConfirm(String) with the text entered.
 */
public interface InputCallback extends OnInputConfirmListener {
}
