/*
 * Renders a list of SingleChoiceInfo rows, each with a text and a checkbox, where at most the row
 * at selectedPosition is checked; setSelectedPosition moves that mark and redraws the whole list.
 */
package com.rallabex.epd.ui.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.SingleChoiceInfo;

import java.util.List;

public class SingleChoiceAdapter extends BaseRvAdapter<SingleChoiceInfo, BaseViewHolder> {

    /**
     * -1 means nothing is selected, and any negative value leaves every checkbox unchecked.
     */
    public int selectedPosition = -1;

    public SingleChoiceAdapter(@Nullable List<SingleChoiceInfo> data, int position) {
        super(R.layout.item_single_choice, data);
        selectedPosition = position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SingleChoiceInfo item) {
        helper.setText(R.id.tv_text, item.getText());
        // Each bind writes the row's current layout position into the item, so the item's index
        // follows where it is drawn.
        item.setIndex(helper.getLayoutPosition());
        if (selectedPosition >= 0) {
            helper.setChecked(R.id.cb_choice, selectedPosition == helper.getLayoutPosition());
        } else {
            helper.setChecked(R.id.cb_choice, false);
        }
    }

    /**
     * 方法功能：更新选中的位置.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because both the old and the new checked rows change.
        notifyDataSetChanged();
    }
}
