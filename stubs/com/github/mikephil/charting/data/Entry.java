// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// one point of a data set, with an optional object attached.
package com.github.mikephil.charting.data;

public class Entry {
    public float x, y;
    public Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
