// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the picker grid: one cell per picture, marked when picked, dimmed when shielded.
package com.ypx.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerItemView;

import java.util.ArrayList;
import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public final List<ImageItem> items;
    public final ArrayList<ImageItem> selected;
    public final BaseSelectConfig config;
    public final IPickerPresenter presenter;
    public final PickerUiProvider uiProvider;
    public final OnItemClick onItemClick;

    public PickerItemAdapter(List<ImageItem> items, ArrayList<ImageItem> selected, BaseSelectConfig config,
                             IPickerPresenter presenter, PickerUiProvider uiProvider, OnItemClick onItemClick) {
        this.items = items;
        this.selected = selected;
        this.config = config;
        this.presenter = presenter;
        this.uiProvider = uiProvider;
        this.onItemClick = onItemClick;
    }

    public static boolean contains(List<ImageItem> list, ImageItem item) {
        for (ImageItem i : list) {
            if (i.path.equals(item.path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickerItemView view = uiProvider.getItemView(parent.getContext());
        int size = parent.getWidth() > 0 ? parent.getWidth() / config.columnCount : 240;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        ((PickerItemView) holder.itemView).initItem(item, presenter, holder.itemView.getLayoutParams().height,
                contains(selected, item), !contains(config.shieldList, item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
