// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the options the builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput;
    public boolean hasStatusBar = true;
    public boolean isRequestFocus = true;
    public boolean isDarkTheme;
    public boolean isViewMode;
    public boolean isCenterHorizontal;
    public View atView;
    public int offsetY;
}
