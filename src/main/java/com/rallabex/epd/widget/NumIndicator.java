/*
 * Banner page indicator drawn as a small rounded box that holds "current/total". When the banner
 * has one page or none, it draws nothing of its own and keeps the base measurement. Otherwise it
 * measures to the fixed width and height set in the constructor and paints the box and the text on
 * each onDraw.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 *indicator显示当前页码、总页数
 */
public class NumIndicator extends BaseIndicator {

    public int width;
    public int height;
    public int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Fixed dp sizes are converted to pixels once here, and both onMeasure and onDraw read
        // them.
        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // Same page-count rule as onMeasure, so a single-page banner shows no counter.
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#70000000"));
        RectF rect = new RectF(0,0,width,height);
        canvas.drawRoundRect(rect,radius,radius,mPaint);
        int current = config.getCurrentPosition();
        // 绘制当前页码
        String text = (current + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);
        // CENTER alignment centers the text on width/2, and a baseline at 70% of the height puts
        // the glyphs near the vertical middle.
        canvas.drawText(text, width/2, (float) (height * 0.7), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Forces the measured size to the box size so the view takes exactly the space onDraw
        // fills.
        setMeasuredDimension(width,height);
    }
}
