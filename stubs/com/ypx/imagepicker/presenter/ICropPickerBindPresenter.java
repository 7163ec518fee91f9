// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// the presenter of the crop picker.
package com.ypx.imagepicker.presenter;

import java.io.Serializable;

public interface ICropPickerBindPresenter extends Serializable {
}
