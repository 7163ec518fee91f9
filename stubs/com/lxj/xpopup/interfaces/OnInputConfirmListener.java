// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnInputConfirmListener), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
