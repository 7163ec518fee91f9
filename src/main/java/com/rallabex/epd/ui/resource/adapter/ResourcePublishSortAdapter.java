/*
 * Shows picked images as square tiles, four per row, each with a delete button that removes that
 * tile from the adapter.
 */
package com.rallabex.epd.ui.resource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.ypx.imagepicker.bean.ImageItem;

import utils.DisplayUtils;

import java.util.List;

public class ResourcePublishSortAdapter extends BaseRvAdapter<ImageItem, BaseViewHolder> {

    public ResourcePublishSortAdapter(@Nullable List<ImageItem> data) {
        super(R.layout.resource_sort_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageItem item) {
        ImageView imageView = holder.getView(R.id.iv_resource);
        ImageView removeBtn = holder.getView(R.id.btn_delete);
        int padding = DisplayUtils.dp2px(mContext, 5);
        // 每行四张
        int width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 20)) / 4;
        imageView.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, width);
        imageView.setLayoutParams(param);
        Glide.with(mContext).load(item.path).into(imageView);
        removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after earlier tiles are removed.
                int position = holder.getLayoutPosition();
                remove(position);
            }
        });
    }

}
