// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the description text of a chart (drawn in its lower right corner when enabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";
}
