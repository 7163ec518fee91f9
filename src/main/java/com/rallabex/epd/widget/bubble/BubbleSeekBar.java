/*
 * Draws a horizontal seek bar and updates its value from touches. ConfigBuilder writes straight
 * into the public fields, and its build method clamps progress into min..max and redraws. onDraw
 * maps progress to a thumb position between insets 16 dp from each edge. onTouchEvent maps a
 * touch's x back to a value, snaps it to section boundaries when seekStepSection is set, and tells
 * the listener. progress is kept as a float, and getProgress rounds it.
 */
package com.rallabex.epd.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar over min..max split into sections, with the section marks and their values drawn
 * below the track and the value shown on the thumb. It is set up through getConfigBuilder().
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public float min, max = 100, progress;
    public int sectionCount = 10;
    public int sectionTextPosition;
    public boolean seekStepSection, showSectionMark, showSectionText, showThumbText, touchToSeek;
    public OnProgressChangedListener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Math.round rounds half up, so 37.4 gives 37 and 4.5 gives 5.
     */
    public int getProgress() {
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, but the height is always 64 dp whatever the spec
        // says.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (64 * density));
    }

    float left() {
        return 16 * density;
    }

    float right() {
        return getWidth() - 16 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits at a third of the height. span is at least 1, so a range where max equals
        // min does not divide by zero.
        float y = getHeight() / 3f, span = Math.max(1, max - min);
        // Example: a 1000 px wide view at density 2 has a track from 32 to 968 px. With min 0, max
        // 100 and progress 25, the thumb is at 32 + 0.25 * 936 = 266 px.
        float thumbX = left() + (progress - min) / span * (right() - left());
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(Color.rgb(0x30, 0x80, 0xE0));
        canvas.drawLine(left(), y, thumbX, y, paint);
        for (int i = 0; i <= sectionCount; i++) {
            // Marks are evenly spaced and include both ends, so sectionCount 10 draws 11 marks.
            float x = left() + i * (right() - left()) / sectionCount;
            if (showSectionMark) {
                canvas.drawCircle(x, y, 3 * density, paint);
            }
            if (showSectionText) {
                // Each label is min + i * span / sectionCount, rounded. For example, min 0, max
                // 100 and sectionCount 4 give 0, 25, 50, 75 and 100.
                canvas.drawText(String.valueOf(Math.round(min + i * span / sectionCount)), x, y + 24 * density, paint);
            }
        }
        canvas.drawCircle(thumbX, y, 8 * density, paint);
        if (showThumbText) {
            // White text on the blue thumb. The next onDraw sets the grey colour again before
            // drawing the track.
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(getProgress()), thumbX, y + 4 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without touchToSeek, down and up events are consumed without changing the value, so only
        // MOVE events update progress.
        if (!touchToSeek && (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_UP)) {
            return true;
        }
        // The touch position is clamped to 0..1 of the track, so a touch left of the track gives
        // min and a touch right of it gives max.
        float ratio = Math.max(0, Math.min(1, (event.getX() - left()) / (right() - left())));
        float value = min + ratio * (max - min);
        if (seekStepSection) {
            float step = (max - min) / sectionCount;
            // Snaps to the nearest section. For example, min 0, max 100 and sectionCount 10 give a
            // step of 10, so a raw value of 37 becomes 40.
            value = min + Math.round((value - min) / step) * step;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            // The listener fires only when the value changes, always with fromUser true. Values
            // set through ConfigBuilder never call it.
            if (value != progress) {
                progress = value;
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                }
            }
        }
        return true;
    }

    public class ConfigBuilder {
        public ConfigBuilder min(float value) {
            min = value;
            return this;
        }

        public ConfigBuilder max(float value) {
            max = value;
            return this;
        }

        public ConfigBuilder progress(float value) {
            progress = value;
            return this;
        }

        public ConfigBuilder sectionCount(int count) {
            // At least one section, so the step and spacing divisions never divide by zero.
            sectionCount = Math.max(1, count);
            return this;
        }

        public ConfigBuilder sectionTextPosition(int position) {
            sectionTextPosition = position;
            return this;
        }

        /**
         * Sets the same flag as seekStepSection.
         */
        public ConfigBuilder autoAdjustSectionMark() {
            seekStepSection = true;
            return this;
        }

        public ConfigBuilder seekStepSection() {
            seekStepSection = true;
            return this;
        }

        public ConfigBuilder showSectionMark() {
            showSectionMark = true;
            return this;
        }

        public ConfigBuilder showSectionText() {
            showSectionText = true;
            return this;
        }

        public ConfigBuilder showThumbText() {
            showThumbText = true;
            return this;
        }

        public ConfigBuilder touchToSeek() {
            touchToSeek = true;
            return this;
        }

        public void build() {
            // Clamps progress into min..max. If min is greater than max, the result is min.
            progress = Math.max(min, Math.min(max, progress));
            invalidate();
        }
    }
}
