// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart), which Maven Central
// does not serve: draws the axes, their labels and grid, and each data set as a line on its Canvas,
// showing at most the visible x range from the x the view was moved to.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    public LineData data;
    public String noDataText = "No chart data available.";
    /**
     * These flags are only stored: this stub handles no touch, so the chart cannot be dragged or
     * zoomed by hand, unlike the library.
     */
    public boolean dragEnabled = true, scaleEnabled = true, pinchZoom;
    public final Description description = new Description();
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    public float visibleXRange = Float.MAX_VALUE;
    public float lowestVisibleX = -Float.MAX_VALUE;
    public float phaseX = 1f;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRange = range;
        invalidate();
    }

    /** The left edge of the view moves to xValue. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored; the library also centres the view on yValue.
        this.lowestVisibleX = xValue;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /** Lines are drawn growing from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                phaseX = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Data bounds
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.dataSets) {
            for (Entry e : ((LineDataSet) set).values) {
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                yMin = Math.min(yMin, e.y);
                yMax = Math.max(yMax, e.y);
            }
        }
        float left = Math.max(xMin, Math.min(lowestVisibleX, xMax - Math.min(visibleXRange, xMax - xMin)));
        float right = Math.min(xMax, left + visibleXRange);
        if (right <= left) {
            right = left + 1;
        }
        // Only the left axis sets the vertical scale and gets labels; the right axis only reserves
        // a margin when enabled, whereas the library draws its own labels and scale.
        YAxis y = axisLeft;
        float bottomY = y.axisMinimum != null ? y.axisMinimum : yMin;
        float topY = y.axisMaximum != null ? y.axisMaximum : yMax;
        if (topY <= bottomY) {
            topY = bottomY + 1;
        }
        float pad = 8 * density, textH = paint.getTextSize();
        float cl = axisLeft.enabled ? paint.measureText("-000.0") + pad : pad;
        float cr = getWidth() - (axisRight.enabled ? paint.measureText("-000.0") + pad : pad);
        boolean xBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float ct = pad + (xBottom ? 0 : textH + pad), cb = getHeight() - pad - (xBottom ? textH + pad : 0);
        // Axes, grid and labels
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v : labels(y, bottomY, topY)) {
            float py = cb - (v - bottomY) / (topY - bottomY) * (cb - ct);
            if (y.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(cl, py, cr, py, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (y.enabled) {
                canvas.drawText(y.valueFormatter.getFormattedValue(v), cl - pad / 2, py + textH / 3, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : labels(xAxis, left, right)) {
            float px = cl + (v - left) / (right - left) * (cr - cl);
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, ct, px, cb, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (xAxis.enabled) {
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(v), px, xBottom ? cb + pad + textH : ct - pad, paint);
            }
        }
        canvas.drawLine(cl, cb, cr, cb, paint);
        canvas.drawLine(cl, ct, cl, cb, paint);
        // Lines
        paint.setStyle(Paint.Style.STROKE);
        canvas.save();
        canvas.clipRect(cl, ct, cl + (cr - cl) * phaseX, cb);
        // Each set becomes a bare stroked path, with no circles at the entries, no value labels
        // and no legend, all of which the library draws by default.
        for (ILineDataSet s : data.dataSets) {
            LineDataSet set = (LineDataSet) s;
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.values.size(); i++) {
                Entry e = set.values.get(i);
                float px = cl + (e.x - left) / (right - left) * (cr - cl);
                float py = cb - (e.y - bottomY) / (topY - bottomY) * (cb - ct);
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (lastX + px) / 2;
                    path.cubicTo(mid, lastY, mid, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                lastX = px;
                lastY = py;
            }
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        if (description.enabled) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, cr, cb - pad, paint);
        }
    }

    /** labelCount values from min to max, no closer than the axis granularity. */
    float[] labels(AxisBase axis, float min, float max) {
        // Labels are spaced evenly from min to max; the library rounds the step to a tidy interval
        // and starts at a multiple of it, so label values differ.
        int count = Math.max(2, axis.labelCount);
        float step = (max - min) / (count - 1);
        if (axis.granularity > 0 && step < axis.granularity) {
            step = axis.granularity;
            count = (int) ((max - min) / step) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }
}
