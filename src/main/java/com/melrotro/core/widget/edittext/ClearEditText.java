/*
 * An EditText that shows a clear icon in the right compound-drawable slot only while it has focus
 * and non-empty text. The icon state is recomputed at construction, on every text change and on
 * every focus change. An ACTION_UP inside the right padding area while the icon is shown empties
 * the field.
 */
package com.melrotro.core.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear button at its end while it has focus and text; tapping the button
 * empties it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    public final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to half
        // the intrinsic size; without bounds the icon would not be drawn at a usable size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(this);
        updateIcon();
    }

    public void updateIcon() {
        // Keeps the left, top and bottom drawables and replaces only the right one, index 2.
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch release whose x falls in the right padding, which holds the icon, clears the
        // text and consumes the event. setText then triggers onTextChanged, which hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This method also overrides TextView.onTextChanged, which the superclass constructor can
        // call while clearIcon is still null; the check skips updateIcon in that case.
        if (clearIcon != null) {
            updateIcon();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
