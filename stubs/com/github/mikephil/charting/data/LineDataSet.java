// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the points of one line with its label, colour, width and mode (straight or curved).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public List<Entry> values;
    public String label;
    public int color = 0xFF8CEAFF;
    public float valueTextSize = 17f;
    public float lineWidth = 1f;
    public Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    /** The entry whose x is nearest to xValue, or null when the set is empty. */
    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry best = null;
        for (Entry e : values) {
            if (best == null || Math.abs(e.x - xValue) < Math.abs(best.x - xValue)) {
                best = e;
            }
        }
        return best;
    }
}
