/*
 * Prepares an image-picker crop fragment. It keeps a presenter and a selection config, rederives
 * the config's image and video support from the selected MIME types, and hands both to a new
 * MultiImageCropFragment through its argument Bundle. Any replacement config must be set before
 * createCropFragment, because the fragment receives the config that is current at that call.
 */
package app.crop;

import android.os.Bundle;

import com.ypx.imagepicker.activity.crop.MultiImageCropFragment;

import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;

import com.ypx.imagepicker.bean.SelectConfig;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import com.ypx.imagepicker.bean.MimeType;

public class CropPickerHelper {

    public ICropPickerBindPresenter                            presenter;
    public SelectConfig mSelectConfig;

    public CropPickerHelper(ICropPickerBindPresenter presenter) {
        this.presenter = presenter;
        mSelectConfig = new SelectConfig();
    }

    public final void applyConfigFlags() {
        mSelectConfig.setMultiple(true);
        if (mSelectConfig == null) {
            return;
        }
        mSelectConfig.setSupportImage(false);
        mSelectConfig.setSupportVideo(false);
        // select config 重新设置
        for (MimeType mimeType : mSelectConfig.getSelectedTypes()){
            if (MimeType.getImageTypes().contains(mimeType)) {
                mSelectConfig.setSupportImage(true);
            }
            if (MimeType.getVideoTypes().contains(mimeType)) {
                mSelectConfig.setSupportVideo(true);
            }
        }
    }

    public MultiImageCropFragment createCropFragment(OnImagePickCompleteListener onImagePickCompleteListener) {
        applyConfigFlags();
        MultiImageCropFragment cropFragment = new MultiImageCropFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ICropPickerBindPresenter", presenter);
        bundle.putSerializable("selectConfig", mSelectConfig);
        cropFragment.setArguments(bundle);
        cropFragment.setOnImagePickCompleteListener(onImagePickCompleteListener);
        return cropFragment;
    }

    public CropPickerHelper setSelectConfig(SelectConfig selectConfig){
        mSelectConfig = selectConfig;
        return this;
    }


}
