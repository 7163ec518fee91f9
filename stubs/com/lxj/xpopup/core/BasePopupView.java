// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), not served by Maven Central: a popup
// view shown in its own Dialog, with the onCreate / onShow / onDismiss / onDestroy steps.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    public Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into the popup before onCreate; 0 means the popup builds its own views. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Greatest height in pixels; 0 means no limit. */
    public int getMaxHeight() {
        return 0;
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The popup appears and leaves without any animation here, unlike XPopup, which animates
     * popups in and out.
     */
    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (!popupInfo.hasStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (!popupInfo.isRequestFocus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            if (popupInfo.isDarkTheme && getBackground() != null) {
                getBackground().setTint(Color.DKGRAY);
            }
            if (popupInfo.atView != null) {
                int[] location = new int[2];
                popupInfo.atView.getLocationOnScreen(location);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = popupInfo.isCenterHorizontal ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.TOP | Gravity.START;
                params.x = popupInfo.isCenterHorizontal ? 0 : location[0];
                params.y = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
                window.setAttributes(params);
            }
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    BasePopupView.this.onShow();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    BasePopupView.this.onDismiss();
                    if (popupInfo.isDestroyOnDismiss) {
                        onDestroy();
                        dialog = null;
                        removeAllViews();
                    }
                }
            });
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (max > 0 && getMeasuredHeight() > max) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }
}
