/*
 * Adapter base for lists whose items carry their own checked flag, so selection state lives in the
 * item objects, not in the adapter. Reading the selection scans the data list, while checkItem and
 * uncheckItem change one item's flag and refresh only that row.
 */
package com.rallabex.core.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.entity.MultiChoiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选recyclerView组件
 */
public abstract class MultiChoiceAdapter<T extends MultiChoiceInfo, K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {

    public MultiChoiceAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 获取选中项
     * @return T集合
     */
    public List<T> getCheckedItems(){
        // A new list is built on each call, in data order; it is empty when nothing is checked.
        List<T> items = new ArrayList<>();
        for (T t:getData()){
            if (t.isChecked()){
                items.add(t);
            }
        }
        return items;
    }


    /**
     * 取消选中某个item
     * @param position 位置
     */
    public void uncheckItem(int position){
        // position must lie within the data list, or get throws; an item already unchecked returns
        // without a redraw.
        T t = getData().get(position);
        if (!t.isChecked()){
            return;
        }
        t.setChecked(false);
        notifyItemChanged(position);
    }
    /**
     * 选中某个item
     * @param position 位置
     */
    public void checkItem(int position){
        T t = getData().get(position);
        if (t.isChecked()){
            return;
        }
        t.setChecked(true);
        notifyItemChanged(position);
    }
}
