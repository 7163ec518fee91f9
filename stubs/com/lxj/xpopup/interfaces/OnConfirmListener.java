// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnConfirmListener), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
