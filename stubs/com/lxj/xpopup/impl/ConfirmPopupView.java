// Stand-in for XPopup (com.lxj.xpopup.impl.ConfirmPopupView): title, message, and cancel / confirm
// buttons; confirm reports to its listener, and both close the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    public CharSequence title, content, cancelText, confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;
    public final LinearLayout body;

    public ConfirmPopupView(Context context) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        addView(body);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            body.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(getContext());
            contentView.setText(content);
            body.addView(contentView);
        }
        addContent(body);
        LinearLayout buttons = new LinearLayout(getContext());
        body.addView(buttons);
        if (!isHideCancel) {
            Button cancel = new Button(getContext());
            // Empty button texts fall back to the platform cancel and OK strings here, not to
            // XPopup's own resource strings.
            cancel.setText(TextUtils.isEmpty(cancelText) ? getContext().getString(android.R.string.cancel) : cancelText);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                }
            });
            buttons.addView(cancel);
        }
        Button confirm = new Button(getContext());
        confirm.setText(TextUtils.isEmpty(confirmText) ? getContext().getString(android.R.string.ok) : confirmText);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });
        buttons.addView(confirm);
    }

    void addContent(LinearLayout body) {
    }

    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
