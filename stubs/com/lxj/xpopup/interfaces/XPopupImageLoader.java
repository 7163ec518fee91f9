// Stand-in for XPopup (com.lxj.xpopup.interfaces.XPopupImageLoader), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface XPopupImageLoader {
    void loadImage(int position, Object url, android.widget.ImageView imageView);
}
