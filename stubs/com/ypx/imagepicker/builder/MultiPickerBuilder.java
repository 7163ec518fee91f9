// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// collects the options of a multi-picture pick and starts the picker.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Set;

public class MultiPickerBuilder {
    public final IPickerPresenter presenter;
    public final BaseSelectConfig config = new BaseSelectConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int count) {
        config.maxCount = count;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        config.columnCount = count;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        config.original = original;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        config.mimeTypes = types;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        config.selectMode = mode;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        config.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        config.previewVideo = preview;
        return this;
    }

    /** There is no camera here: the camera cell is never shown. */
    public MultiPickerBuilder showCamera(boolean show) {
        config.showCamera = show;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        config.videoSinglePick = single;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        config.singlePickAutoComplete = auto;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        config.singlePickImageOrVideoType = single;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long millis) {
        config.maxVideoDuration = millis;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long millis) {
        config.minVideoDuration = millis;
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        config.lastImageList = list == null ? new ArrayList<ImageItem>() : list;
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> list) {
        config.shieldList = list == null ? new ArrayList<ImageItem>() : list;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        MultiImagePickerActivity.start(activity, presenter, config, null, listener);
    }
}
