// Stand-in for XPopup (com.lxj.xpopup.core.ImageViewerPopupView): a full-screen viewer of one or
// more pictures, one at a time; a tap shows the next picture (or closes after the last, when the
// list does not loop); the source view is the one the viewer returns to.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    public List<Object> urls;
    public int position;
    public boolean isInfinite;
    public int bgColor;
    public ImageView srcView;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public XPopupImageLoader imageLoader;
    public final ImageView imageView;

    public ImageViewerPopupView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position + 1 < urls.size() || (isInfinite && urls.size() > 1)) {
                    position = (position + 1) % urls.size();
                    showCurrent();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackgroundColor(bgColor);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        showCurrent();
    }

    void showCurrent() {
        imageLoader.loadImage(position, urls.get(position), imageView);
        if (srcViewUpdateListener != null) {
            srcViewUpdateListener.onSrcViewUpdate(this, position);
        }
    }
}
