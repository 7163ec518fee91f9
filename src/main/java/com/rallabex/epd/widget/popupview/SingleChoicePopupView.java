/*
 * Shows a list of choices in a centre popup, backed by SingleChoiceAdapter and a vertical
 * RecyclerView capped at 350 dp tall. The constructor stores the choices and the initial
 * selection, and onCreate builds the adapter from them. A tap goes through the adapter's click
 * listener to ItemSelectListener and then to dismiss(), after which onDismiss() releases the
 * listener and the list.
 */
package com.rallabex.epd.widget.popupview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.SingleChoiceInfo;
import com.rallabex.epd.ui.common.adapter.SingleChoiceAdapter;

import utils.DisplayUtils;

import java.util.List;

import listener.ItemSelectListener;

/**
 * Centre popup listing choices. Tapping a row marks it, reports it to the listener, then calls
 * dismiss().
 */
public class SingleChoicePopupView extends CenterPopupView {

    public List<SingleChoiceInfo> choices;
    /**
     * Read only when onCreate() builds the adapter; later taps go through
     * adapter.setSelectedPosition and never update this field.
     */
    public int selectedIndex;
    public SingleChoiceAdapter adapter;
    public VerticalRecyclerView recyclerView;
    public ItemSelectListener listener;

    public SingleChoicePopupView(@NonNull Context context, List<SingleChoiceInfo> choices, int selectedIndex) {
        super(context);
        this.choices = choices;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns this so the call can be chained. With no listener, a tap still marks the row and
     * calls dismiss() but reports nothing.
     */
    public SingleChoicePopupView setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_single_choice;
    }


    @Override
    public int getMaxHeight() {
        // Converted from dp so the cap has the same physical size at every screen density.
        return DisplayUtils.dp2px(getContext(), 350);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SingleChoiceAdapter(choices, selectedIndex);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback's own adapter
                // parameter shadows it.
                SingleChoicePopupView.this.adapter.setSelectedPosition(position);
                if (listener != null) {
                    listener.onItemSelected(SingleChoicePopupView.this.adapter.getItem(position));
                }
                // The listener runs before dismiss(), so it receives the item before onDismiss()
                // sets listener to null.
                SingleChoicePopupView.this.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * After onDismiss() clears the listener, later taps report nothing.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        listener = null;
        choices = null;
    }
}
