// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter),
// which Maven Central does not serve: a list adapter that inflates one item layout, binds through
// convert(), reports item / child / long clicks and drives a load-more footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public int mLayoutResId;
    public List<T> mData;

    OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    OnItemLongClickListener onItemLongClickListener;
    RequestLoadMoreListener loadMoreListener;
    /**
     * Null until setLoadMoreView is called; while null, no footer row exists, and binding the last
     * data row requests the next page. The library starts with a default SimpleLoadMoreView, so it
     * shows a footer without this call.
     */
    LoadMoreView loadMoreView;
    boolean loadMoreEnable;
    boolean loading;
    int loadMoreStatus = LoadMoreView.STATUS_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loadMoreEnable = loadMoreListener != null;
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        int footer = footerCount();
        mData.remove(position);
        notifyItemRemoved(position);
        if (footer > footerCount()) {
            // the last row took the footer with it
            notifyItemRemoved(mData.size());
        }
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    /** The current page arrived: the footer (or, without one, the last row) may request the next one. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** The page failed: the footer shows its failed view, and a tap on it asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    /** Turns the load-more footer off or on. */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** No more pages: the footer shows its end view, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (gone) {
            loadMoreEnable = false;
            loading = false;
            notifyDataSetChanged();
        } else {
            setLoadMoreStatus(LoadMoreView.STATUS_END);
        }
    }

    void setLoadMoreStatus(int status) {
        loading = false;
        loadMoreStatus = status;
        if (loadMoreView != null) {
            loadMoreView.status = status;
        }
        if (footerCount() == 1) {
            notifyItemChanged(mData.size());
        }
    }

    /** Asks the listener for the next page once, while more pages may come. */
    void requestLoadMore(View view) {
        if (loadMoreEnable && loadMoreListener != null && loadMoreStatus == LoadMoreView.STATUS_DEFAULT && !loading) {
            loading = true;
            loadMoreStatus = LoadMoreView.STATUS_LOADING;
            if (loadMoreView != null) {
                loadMoreView.status = loadMoreStatus;
            }
            view.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    int footerCount() {
        return loadMoreEnable && loadMoreListener != null && loadMoreView != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Counts only data rows and the load-more footer; the library also counts header, footer
        // and empty views, which this stub does not have.
        return mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? LOADING_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == LOADING_VIEW) {
            return (K) new BaseViewHolder(mLayoutInflater.inflate(loadMoreView.getLayoutId(), parent, false));
        }
        // Always a plain BaseViewHolder, unlike the library, which creates the adapter's own K
        // class by reflection; an adapter whose K is a subclass gets a ClassCastException when
        // convert receives this holder.
        final K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && holder.getLayoutPosition() >= 0) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClickListener != null && holder.getLayoutPosition() >= 0
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != LOADING_VIEW) {
            convert(holder, mData.get(position));
            // With 10 rows and no loadMoreView, binding position 9 asks for the next page, so it
            // fires each time the last row comes into view while the status is default.
            if (loadMoreView == null && position == mData.size() - 1) {
                requestLoadMore(holder.itemView);
            }
            return;
        }
        // The footer came into view
        requestLoadMore(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreStatus == LoadMoreView.STATUS_FAIL) {
                    setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                }
            }
        });
        loadMoreView.convert(holder);
    }
}
