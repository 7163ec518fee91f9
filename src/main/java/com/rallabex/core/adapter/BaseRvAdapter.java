/*
 * Base list adapter on BaseQuickAdapter that, in its constructor, installs a load-more footer
 * built from the load_more_view layout, mapping the loading, failed and finished states to three
 * child views of that layout.
 */
package com.rallabex.core.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.rallabex.core.R;

import java.util.List;

public abstract class BaseRvAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseRvAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        // Each id returned below must name a view inside load_more_view, the same three views
        // LoadMoreViewBinding looks up.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.load_more_view;
            }

            @Override
            public int getLoadingViewId() {
                return R.id.ll_loading;
            }

            @Override
            public int getLoadFailViewId() {
                return R.id.tv_loading_err;
            }

            @Override
            public int getLoadEndViewId() {
                return R.id.tv_loading_end;
            }
        });
    }
}
