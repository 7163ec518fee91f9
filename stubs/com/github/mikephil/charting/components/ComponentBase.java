// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
