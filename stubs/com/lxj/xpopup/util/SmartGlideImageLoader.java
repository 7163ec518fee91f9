// Stand-in for XPopup (com.lxj.xpopup.util.SmartGlideImageLoader): loads viewer pictures with
// Glide, showing the given drawable when loading fails.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {

    public final int errImg;

    public SmartGlideImageLoader(int errImg) {
        this.errImg = errImg;
    }

    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(new RequestOptions().error(errImg)).into(imageView);
    }
}
