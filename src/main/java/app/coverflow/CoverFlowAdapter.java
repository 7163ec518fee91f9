package app.coverflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallabex.epd.R;
import com.rallabex.epd.device.entity.FileTransfer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterItem;
import app.device.ImageLoader;

/**
 * The pictures of a Wi-Fi Direct publish, one cover each, for a CoverFlowView.
 */
public class CoverFlowAdapter extends RecyclerView.Adapter<CoverFlowAdapter.Holder> implements AdapterItem<FileTransfer> {

    public interface OnItemLongClickListener {
        boolean onItemLongClick(AdapterItem adapterItem, View itemScreen, int position);
    }

    public final List<FileTransfer> data = new ArrayList<>();
    public OnItemLongClickListener onItemLongClickListener;

    public CoverFlowAdapter(List<FileTransfer> data) {
        setNewData(data);
    }

    public void setNewData(List<FileTransfer> newData) {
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
    public FileTransfer getItem(int position) {
        return data.get(position);
    }

    @Override
    public List<FileTransfer> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_flow_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        ImageLoader.loadPlaceholderImage(holder.itemView.getContext(), getItem(position).getFilePath(), holder.image);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(CoverFlowAdapter.this, v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) ((ViewGroup) itemView).getChildAt(0);
        }
    }
}
