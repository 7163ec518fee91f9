/*
 * Keeps a list of items for a RecyclerView and binds each row to an image that shows the item's
 * picture path. setNewData replaces the whole list and redraws every row. onBindViewHolder loads
 * the picture with ImageLoader and sets a long-click that reports the adapter itself and the row's
 * current position to the listener.
 */
package app.coverflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallabex.epd.databinding.ItemCoverflowBinding;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.entity.response.ResourceInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterItem;
import app.device.ImageLoader;

/**
 * Pictures, one cover each, for a CoverFlowView: the files of a Wi-Fi Direct publish (FileTransfer)
 * or the resources of a cloud publish (ResourceInfo).
 */
public class CoverFlowAdapter<T> extends RecyclerView.Adapter<CoverFlowAdapter.Holder> implements AdapterItem<T> {

    public interface OnItemLongClickListener {
        boolean onItemLongClick(AdapterItem adapterItem, View itemScreen, int position);
    }

    /**
     * Public and mutable; getData returns this same list, so changes made from outside need a
     * notify call before they show.
     */
    public final List<T> data = new ArrayList<>();
    public OnItemLongClickListener onItemLongClickListener;

    public CoverFlowAdapter(List<T> data) {
        setNewData(data);
    }

    public void setNewData(List<? extends T> newData) {
        // A null list leaves the adapter empty.
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemCoverflowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Object item = getItem(position);
        // Any item that is not a FileTransfer is cast to ResourceInfo, so T must be one of those
        // two types.
        String path = item instanceof FileTransfer ? ((FileTransfer) item).getFilePath() : ((ResourceInfo) item).getCompressUrl();
        ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), path, holder.image);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the click happens, so it is still correct after rows
                // move. Without a listener, the long click is not consumed.
                return onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(CoverFlowAdapter.this, v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The inflated item root must be a ViewGroup whose first child is the ImageView.
            image = (ImageView) ((ViewGroup) itemView).getChildAt(0);
        }
    }
}
