/*
 * A horizontal RecyclerView that snaps the nearest item to the centre and scales each item by how
 * far its centre is from the view's centre. Each attached child gets the view width divided by
 * visibleChildCount. The side padding lets the first and last items reach the centre. When
 * scrolling stops, the listener is told which adapter position is snapped to the centre.
 * showPrevious, showNext and scrollToItem ignore targets outside the adapter's range.
 */
package com.rallabex.epd.widget.coverflowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row of covers: the one in the middle is on top and full size, its neighbours
 * shrink with their distance.
 */
public class CoverFlowView extends RecyclerView {

    public interface OnViewOnTopListener {
        void onViewOnTop(int viewOnTopPosition, View viewOnTop);
    }

    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public int visibleChildCount = 5;
    public OnViewOnTopListener onViewOnTopListener;

    public CoverFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        setClipToPadding(false);
    }

    public void setOnViewOnTopListener(OnViewOnTopListener listener) {
        this.onViewOnTopListener = listener;
    }

    public void setVisibleChildCount(int count) {
        this.visibleChildCount = count;
        requestLayout();
    }

    public int getTopPosition() {
        View top = snapHelper.findSnapView(getLayoutManager());
        // When no view is snapped, for example when the list is empty, this reports position 0.
        return top == null ? 0 : getChildAdapterPosition(top);
    }

    public void showPrevious() {
        scrollToItem(getTopPosition() - 1, true);
    }

    public void showNext() {
        scrollToItem(getTopPosition() + 1, true);
    }

    public void scrollToItem(int position, boolean smooth) {
        // Positions outside the adapter's range are ignored. This includes -1, which showPrevious
        // asks for at the first item.
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // Example: a width of 1000 with 5 visible children gives 200 px items and 400 px of
        // padding on each side, so even the first item can sit in the centre.
        int width = getWidth() / Math.max(1, visibleChildCount);
        if (width > 0 && child.getLayoutParams().width != width) {
            child.getLayoutParams().width = width;
            setPadding((getWidth() - width) / 2, 0, (getWidth() - width) / 2, 0);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // distance is how far the child's centre is from the view's centre, as a fraction of
            // the view width. scale is 1 at the centre and reaches its 0.6 floor at 0.4 of the
            // width away.
            float distance = Math.abs(child.getLeft() + child.getWidth() / 2f - center) / Math.max(1, getWidth());
            float scale = Math.max(0.6f, 1f - distance);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View top = snapHelper.findSnapView(getLayoutManager());
        // Reports only when scrolling has settled and a snapped view exists.
        if (state == SCROLL_STATE_IDLE && top != null && onViewOnTopListener != null) {
            onViewOnTopListener.onViewOnTop(getChildAdapterPosition(top), top);
        }
    }
}
