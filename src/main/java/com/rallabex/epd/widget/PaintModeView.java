/*
 * Draws a filled circle in the current pen colour, starting with black. setPaintStrokeColor
 * changes the colour and triggers a redraw.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the pen's current colour as a round dot.
 */
public class PaintModeView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setPaintStrokeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 32 dp square, which is 64 px at density 2. resolveSize keeps that size unless
        // the parent's spec fixes or caps it.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 80% of half the shorter side, so a 64x64 view draws a circle of radius
        // 25.6 px at its centre.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.8f, paint);
    }
}
