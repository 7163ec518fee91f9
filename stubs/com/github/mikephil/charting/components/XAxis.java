// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the x axis, drawn at the top or the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
