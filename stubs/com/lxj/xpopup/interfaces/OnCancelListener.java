// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnCancelListener), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
