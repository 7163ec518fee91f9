/*
 * RecyclerView adapter that binds each IconInfo to an item_icon_view row, setting its icon
 * background and title, and collapses rows whose item is not enabled.
 */
package com.rallabex.epd.ui.setting.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.IconInfo;

import java.util.List;

public class SettingAdapter extends BaseRvAdapter<IconInfo, BaseViewHolder> {

    public SettingAdapter(@Nullable List<IconInfo> data) {
        super(R.layout.item_icon_view,data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, IconInfo item) {
        helper.setBackgroundRes(R.id.iv_icon, item.getDrawableId()).setText(R.id.title, item.getText());
        applyEnableState(item.isEnable(),helper.itemView);
    }

    public void applyEnableState(boolean enable, View view) {
        // The cast assumes the row's layout params come from RecyclerView. Recycled views may
        // arrive in either state, so both branches set visibility, width and height, and
        // setLayoutParams reapplies them. A disabled row becomes GONE at 0 by 0 so it takes no
        // space in the list.
        RecyclerView. LayoutParams params =(RecyclerView. LayoutParams) view.getLayoutParams();
        if (enable) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }
}
