/*
 * Shows a fixed palette of eight colors as list rows, each row painted with its own color, and
 * keeps a selected color that a caller can read or set.
 */
package com.rallabex.epd.ui.device.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;

import com.rallabex.epd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorListAdapter extends BaseRvAdapter<Integer, BaseViewHolder> {

    /**
     * A static list, so all instances of this class share the same list object as their data.
     */
    public static List<Integer> colors = new ArrayList<>(Arrays.asList(
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA
    ));

    /**
     * Starts as black, and only the getter and setter below read or change it.
     */
    public int selectedColor = Color.BLACK;

    public ColorListAdapter() {
        super(R.layout.color_panel_recycle_item, colors);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer color) {
        holder.setBackgroundColor(R.id.ivColorPanel, color);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
