/*
 * Replaces its children with one ImageView per image path, each loaded with a placeholder through
 * ImageLoader. A single image fills the frame. With several, each is a fixed-size square anchored
 * bottom-left, and each earlier list item is shifted further left and down by a set offset.
 * Earlier items are also added later, so they draw on top.
 */
package com.rallabex.epd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ImageLoader;

import com.rallabex.epd.R;

import java.util.List;

public class StackView extends FrameLayout {

    public StackView(@NonNull Context context) {
        super(context);
    }

    public StackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void stackImages(List<String> imgs) {
        // Clearing first makes each call replace the previous stack instead of adding to it; an
        // empty list leaves the view empty.
        removeAllViews();
        int size = getResources().getDimensionPixelOffset(R.dimen.lit_stack_size);
        int offset = getResources().getDimensionPixelOffset(R.dimen.lit_stack_offset);
        int left = 0;
        int bottom = 0;
        int len = imgs.size();
        int maxIndex = len - 1;
        for (int i = maxIndex; i >= 0; i--) {
            ImageView image = new ImageView(getContext());
            FrameLayout.LayoutParams params;
            if (len == 1) {
                params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
            } else {
                params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT);
                // Trace with offset 10 and three images: index 2 keeps zero margins, index 1 gets
                // -10 and index 0 gets -20, each drawn over the one added before it.
                if (i != maxIndex) {
                    params.leftMargin = left;
                    params.bottomMargin = bottom;
                }
                left -= offset;
                bottom -= offset;

            }
            image.setLayoutParams(params);
            ImageLoader.loadPlaceholderImage(getContext(), imgs.get(i), image);
            addView(image);
        }
    }
}
