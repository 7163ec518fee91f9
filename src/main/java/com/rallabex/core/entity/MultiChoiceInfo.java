package com.rallabex.core.entity;

/**
 * An item of a list where the user can tick several items.
 */
public class MultiChoiceInfo {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
