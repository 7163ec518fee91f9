/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView through ItemTouchHelper callbacks.
 * getMovementFlags picks the allowed directions from the layout manager. onMove and onSwiped edit
 * the items list in place and then notify the adapter. onSelectedChanged and clearView apply and
 * later undo a highlight on the held item. The list and the adapter given to the constructor must
 * describe the same rows, because every adapter notification uses a position taken from that list.
 */
package com.rallabex.epd.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallabex.epd.R;
import com.rallabex.epd.ui.resource.adapter.ResourcePublishSortAdapter;

import java.util.Collections;
import java.util.List;

public class ItemTouchDragHelper extends ItemTouchHelper.Callback {

    /**
     * Raw list that onMove reorders and onSwiped shortens; indexes are adapter positions, so index
     * i here must be row i on screen.
     */
    public List items;
    public ResourcePublishSortAdapter adapter;

    public Activity activity;

    public ItemTouchDragHelper(Activity activity, List items, ResourcePublishSortAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * Any long press on any item starts a drag; there is no per-item check.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;        //是否启用拖动
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //在手指松开时更改背景色
        //在放置拖动时候恢复原样
        //根据Item宽度判断列表拖动回来后显示的样式，与选中时一致
        if (viewHolder.itemView.getWidth() <= 500) {
            // Narrow items were scaled to 1.2 on selection, so here they animate back to normal
            // size over 200 ms.
            ViewCompat.animate(viewHolder.itemView).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
        } else {
            //获取当前item的view，得到其背景，判断是否改变，若改变，还原非拖动时颜色
            Drawable background = viewHolder.itemView.getBackground();
            // Only shape backgrounds are recolored; any other drawable keeps the color it had
            // during the drag.
            if (background instanceof GradientDrawable) {      //shape属性，故用这个类强制转换
                ((GradientDrawable) background).setColor(ContextCompat.getColorStateList(viewHolder.itemView.getContext(), R.color.lit_drag_selected));
            }
        }
        // Lets the base callback reset the changes it made to the view while the item was moved.
        super.clearView(recyclerView, viewHolder);
    }

    //表示我们所支持的移动方向
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //从而根据不同的布局（列表、网格）设置上下左右拖动、还是仅上下拖动
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid is tested first because GridLayoutManager is itself a LinearLayoutManager, so the
        // other order would never reach this branch.
        if (layoutManager instanceof GridLayoutManager) {
            //上下左右
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Zero swipe flags means grid items can be dragged in four directions but never swiped
            // away.
            final int swipeFlags = 0;   //禁止滑动
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (layoutManager instanceof LinearLayoutManager) {
            //上下拖动，左右滑动
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // START and END follow the layout direction, so a swipe either way in a list ends in
            // onSwiped.
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Any other layout manager, or none, gets no flags, so its items can be neither dragged
        // nor swiped.
        return 0;
    }

    /**
     * 当移动时回调
     *
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // Adjacent swaps shift each passed item by one slot. For example, a move from 1 to 4 swaps
        // (1,2), (2,3) and (3,4), so the dragged item lands at 4 and the old items 2 to 4 move to
        // 1 to 3, which matches notifyItemMoved.
        if (fromPosition < toPosition) {
            //分别把中间所有的item的位置重新交换
            //因为刚才如果不是交换被拖拽的item那么拖动一个item跨越好多item的时候
            //那么被跨越的item就会取代被拖拽的item的位置
            for (int i = fromPosition; i < toPosition; i++) {
                //从前往后拖
                Collections.swap(items, i, i + 1);
            }
        } else {
            // Mirror case, e.g. 4 to 1 swaps (4,3), (3,2), (2,1); when both positions are equal
            // neither loop runs and the list is unchanged.
            for (int i = fromPosition; i > toPosition; i--) {
                //从后往前拖
                Collections.swap(items, i, i - 1);
            }
        }
        //更新位置
        adapter.notifyItemMoved(fromPosition, toPosition);
        Log.d("dddd", " fromPosition = " + fromPosition + " toPosition" + toPosition);

        // Returning true tells ItemTouchHelper that the move was applied, so it goes on tracking
        // the drag from the new position.
        return true;
    }

    /**
     * 判断拖动选择的状态
     * 当长按选中Item的时候（拖拽开始的时候）调用
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The highlight is picked by item width: wider than 500 px gets a background tint,
        // narrower gets a 1.2 scale. clearView undoes it by the same width rule.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//不等于空闲时（选中Item时）
            // Width is in pixels, so whether an item gets the tint or the scale depends on screen
            // density as well as layout.
            int width = viewHolder.itemView.getWidth();
            //根据Item宽度设置拖动效果
            if ((width) > 500) {
                //更改背景颜色
                //获取其背景，判断是否改变，若改变，则按需修改
                Drawable background = viewHolder.itemView.getBackground();
                //判断是否shape属性
                if (background instanceof GradientDrawable) {      //shape属性，故用这个类强制转换
                    ((GradientDrawable) background).setColor(ContextCompat.getColorStateList(viewHolder.itemView.getContext(), R.color.lit_drag_normal));
                }
            } else {
                //放大效果
                ViewCompat.animate(viewHolder.itemView).setDuration(200).scaleX(1.2f).scaleY(1.2f).start();
            }
        }
        //最后回来时需要调用父函数，才能生效
        super.onSelectedChanged(viewHolder, actionState);
    }

    // 滑动监听
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The row is removed from the list before the adapter is told, so both report the same new
        // size.
        int adapterPosition = viewHolder.getAdapterPosition();
        items.remove(adapterPosition);
        adapter.notifyItemRemoved(adapterPosition);
    }
}
