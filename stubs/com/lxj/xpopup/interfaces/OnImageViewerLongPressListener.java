// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnImageViewerLongPressListener), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface OnImageViewerLongPressListener {
    void onLongPressed(com.lxj.xpopup.core.BasePopupView popupView, int position);
}
