// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// a set of points drawn as one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForXValue(float xValue, float closestToY);
}
