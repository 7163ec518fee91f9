// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the colours of the picker screens and the provider of their views.
package com.ypx.imagepicker.views;

import android.graphics.Color;

/**
 * Holds the picker's colours, folder-list settings, status-bar flag and view provider as public
 * fields, with setters that store their argument unchecked.
 */
public class PickerUiConfig {
    public int cropViewBackgroundColor = Color.BLACK, pickerBackgroundColor = Color.WHITE, previewBackgroundColor = Color.BLACK,
            singleCropBackgroundColor = Color.BLACK, statusBarColor = Color.WHITE;
    public int folderListOpenDirection, folderListOpenMaxMargin;
    public boolean showStatusBar = true;
    public PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void setCropViewBackgroundColor(int color) {
        this.cropViewBackgroundColor = color;
    }

    public void setFolderListOpenDirection(int direction) {
        this.folderListOpenDirection = direction;
    }

    public void setFolderListOpenMaxMargin(int margin) {
        this.folderListOpenMaxMargin = margin;
    }

    public void setPickerBackgroundColor(int color) {
        this.pickerBackgroundColor = color;
    }

    public void setPickerUiProvider(PickerUiProvider provider) {
        this.pickerUiProvider = provider;
    }

    public void setPreviewBackgroundColor(int color) {
        this.previewBackgroundColor = color;
    }

    public void setShowStatusBar(boolean show) {
        this.showStatusBar = show;
    }

    public void setSingleCropBackgroundColor(int color) {
        this.singleCropBackgroundColor = color;
    }

    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
    }
}
