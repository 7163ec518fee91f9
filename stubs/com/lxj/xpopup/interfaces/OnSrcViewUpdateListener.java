// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnSrcViewUpdateListener), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(com.lxj.xpopup.core.ImageViewerPopupView popupView, int position);
}
