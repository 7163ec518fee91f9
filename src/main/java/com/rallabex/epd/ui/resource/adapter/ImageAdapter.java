/*
 * Banner adapter that shows one image per URL string, each filling its page, with a tap opening a
 * single-image viewer.
 */
package com.rallabex.epd.ui.resource.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.device.ImageLoader;
import app.device.ImageViewerHelper;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageViewHolder> {

    public ImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated. MATCH_PARENT makes it fill the banner
        // page, and CENTER_CROP fills that area without empty bands.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, String url, int position, int size) {
        // The listener is set again on each bind so a recycled view opens the URL it now shows. v
        // is the holder's ImageView, so the cast holds.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewerHelper.showSingleImageViewer((ImageView) v, url);
            }
        });
        ImageLoader.loadImage(holder.imageView.getContext(), url, holder.imageView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
