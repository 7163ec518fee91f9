/*
 * Draws a rounded bar as two layers: a background over the whole view and, on top of it, a
 * foreground whose width is the progress value in pixels. An ObjectAnimator bound to the
 * "progress" property calls setProgress, which stores the value and requests a redraw. As a
 * result, startAnimation grows the bar from zero to the last progress set. Colors, radius and
 * duration are plain fields read at draw or start time. Only setProgress calls invalidate, so the
 * other setters take effect on the next redraw.
 */
package com.rallabex.epd.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 带动画的 ProgressView
 *
 */
public class ProgressView extends View {

    public ObjectAnimator animator;    //动画
    /**
     * Width in pixels of the foreground, not a fraction; e.g. 150 draws a bar 150 px wide whatever
     * the view width.
     */
    public float progress = 0;         //当前进度
    public float radius = 0;           //圆角
    public Paint progressPaint;        //前景
    public Paint bgPaint;              //背景
    public long duration = 1000;       //时间
    public int color = Color.BLACK;    //前景色
    public int bgColor = Color.BLACK;  //背景色

    public Context context;

    public ProgressView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public final void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The animator finds setProgress(float) by this property name, so renaming that setter
        // stops the animation from updating the view.
        animator = new ObjectAnimator();
        animator.setPropertyName("progress");
        animator.setTarget(this);

        progressPaint.setAntiAlias(true);   //光滑
        progressPaint.setStyle(Paint.Style.FILL);   //实心
        progressPaint.setStrokeWidth(1);

        bgPaint.setAntiAlias(true);   //光滑
        bgPaint.setStyle(Paint.Style.FILL);   //实心
        bgPaint.setStrokeWidth(1);
    }

    /**
     * 开启动画
     */
    public void startAnimation() {
        // Ending a running animation jumps it to its end value before the new run restarts from
        // zero.
        if (animator.isRunning()) {
            animator.end();
        }
        // The target is read at this moment, so callers set progress first. Each animation frame
        // then overwrites progress until it reaches that target.
        animator.setFloatValues(0, progress);
        animator.setDuration(duration);
        animator.start();
    }


    /**
     * 获取动画
     *
     * @return
     */
    public ObjectAnimator getAnimator() {
        return animator;
    }

    /**
     * 获取进度
     *
     * @return
     */
    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置前景色
        progressPaint.setColor(color);
        //设置背景色
        bgPaint.setColor(bgColor);

        //画背景
        //加画圆角
        RectF bgRectF = new RectF(0, 0, getWidth(), getHeight());
        // Background always spans the whole view, so a foreground as wide as the view covers it
        // completely.
        canvas.drawRoundRect(bgRectF, radius, radius, bgPaint);

        //画进度条
        RectF rectF = new RectF(0, 0, progress, getHeight());
        //画圆角,  第二个参数是x轴方向的圆角半径，第3个参数是y轴方向圆角半径
        canvas.drawRoundRect(rectF, radius, radius, progressPaint);

    }

    /**
     * 设置背景色
     *
     * @param bgColor
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * 设置前景色
     *
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 设置动画时长
     *
     * @param duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }


    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate makes onDraw run again with the new width, which is what lets each animation
        // frame show.
        invalidate();
    }

    /**
     * 设置圆角半径
     *
     * @param radius
     */
    public void setRadius(float radius) {
        // No redraw is requested, so a new radius shows only on the next draw.
        this.radius = radius;
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }
}
