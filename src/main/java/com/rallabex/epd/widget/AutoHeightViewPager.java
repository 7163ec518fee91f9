/*
 * A ViewPager whose own height follows the page registered for the current position, and whose
 * swiping can be switched off. Pages are registered by position with addPageView. onMeasure
 * measures that page with unbounded height and forces the pager to exactly that height.
 * updatePageHeight records a new position and reapplies the last measured height through the
 * layout params, which requests a new layout. setCurrentItem always jumps without animation.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {
    /**
     * The last measured height of the current page in pixels. It stays 0 until a page has been
     * measured, so the pager is 0 tall before then.
     */
    public int currentHeight = 0;
    public int currentPosition;
    /**
     * Keys are page positions; a LinkedHashMap keeps insertion order.
     */
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    public boolean scrollable = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updatePageHeight(int position) {
        currentPosition = position;
        // The guard compares the count of registered pages with the position. With pages at 0 and
        // 1, the size is 2, so position 1 passes and position 2 does not.
        if (pageViews.size() > position) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                // The height used is the one from the previous measure; setLayoutParams triggers a
                // new layout, and onMeasure then measures the page at the new position.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight);
            } else {
                layoutParams.height = currentHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void addPageView(View pageView, int position) {
        pageViews.put(position, pageView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registered pages are dropped on detach, so after reattaching they must be added again or
        // the height stays at its last value.
        pageViews.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size() > currentPosition) {
            View view = pageViews.get(currentPosition);
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // clipped to the pager's size.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            currentHeight = view.getMeasuredHeight();
        }
        // EXACTLY forces the pager to the page's height, whatever the parent offered.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(currentHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, touches are consumed so the pager does not page.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When locked, the pager never intercepts, so child views still receive their touches.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // Every programmatic page change skips smooth scrolling.
        super.setCurrentItem(item, false);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
