// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
