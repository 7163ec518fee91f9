// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// lets a presenter have the picker list reloaded.
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
