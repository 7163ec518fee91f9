// Stand-in for XPopup (com.lxj.xpopup.impl.InputConfirmPopupView): a confirm popup with one text
// field; confirm reports the text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Fills an EditText from inputContent and hint, opening the keyboard when autoOpenSoftInput is
 * set; confirm passes the trimmed text on.
 */
public class InputConfirmPopupView extends ConfirmPopupView {

    public CharSequence inputContent, hint;
    public OnInputConfirmListener inputConfirmListener;
    public final EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
        editText = new EditText(context);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    void addContent(LinearLayout body) {
        editText.setText(inputContent);
        editText.setHint(hint);
        body.addView(editText);
        if (popupInfo.autoOpenSoftInput) {
            editText.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString().trim());
        }
    }
}
