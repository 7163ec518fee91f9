/*
 * Uploads a batch of picked images to the server as one multipart request and reports the outcome
 * through LiveData. submitUpload puts a handleFlag field on the form, then runs uploadFiles inside
 * an Rx stream. uploadFiles adds one "ratioList" part per image with its pixel size, optionally
 * compresses the files, and adds one "fileList" part per file whose body reports progress. For
 * each file, an UploadCallback pushes progress into progress and sets allDone after the last file.
 * The server reply goes to uploadSuccess on code 200 and to response otherwise, with transport
 * errors also going to response.
 */
package com.rallabex.epd.ui.resource.viewmodel;

import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.UploadInfo;
import com.ypx.imagepicker.bean.ImageItem;

import app.device.ImageCompressor;
import okhttp3.MultipartBody;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import scheduler.IoSchedulers;

import upload.ProgressRequestBody;

import net.ellazo.EpdApi;

import observer.TimerObserver;

import api.AccountApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResourceAddViewModel extends BaseViewModel {
  /**
   * Static and mutable, so a change applies to every later upload from any instance; it is passed
   * straight to ImageCompressor.compressImages.
   */
  public static int compressQuality = 80;
  public final MutableLiveData<Boolean> uploadSuccess = new MutableLiveData<>();
  public final MutableLiveData<DataResponse> response = new MutableLiveData<>();
  public final MutableLiveData<UploadInfo> progress = new MutableLiveData<>();
  public final MutableLiveData<Boolean> allDone = new MutableLiveData<>();

  public MutableLiveData<Boolean> getAllDone() {
    return allDone;
  }

  public MutableLiveData<Boolean> getUploadSuccess() {
    return uploadSuccess;
  }

  public MutableLiveData<DataResponse> getResponse() {
    return response;
  }

  public MutableLiveData<UploadInfo> getProgress() {
    return progress;
  }

  /**
   * In submitUpload, images and emittedImages are the same list, and emittedImages only sets the
   * starting capacity. Parts are appended to the caller's builder, which already holds handleFlag,
   * so every ratioList part comes before every fileList part.
   */
  private ObservableSource<DataResponse<String>> uploadFiles(ArrayList<ImageItem> images, MultipartBody.Builder builder, boolean compress,
      EpdApi api, ArrayList<ImageItem> emittedImages) throws IOException {
    List<File> files = new ArrayList<>(emittedImages.size());
    for (ImageItem item : images) {
      File f = new File(item.getPath());
      // Decode bounds only, to report each image's width and height
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates no
      // pixels; if decoding fails they are -1, giving "-1*-1".
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(f.getAbsolutePath(), options);
      // Width and height joined by "*", for example a 1920 by 1080 image gives "1920*1080". The
      // size is read from the original file, before any compression.
      builder.addFormDataPart("ratioList", options.outWidth + "*" + options.outHeight);
      files.add(f);
    }

    // Compression runs only when compress is true.
    if (compress) {
      // The compressed list replaces the originals, and total is read after this point, so indexes
      // and file names in the fileList parts refer to the compressed files.
      files = ImageCompressor.compressImages(files, compressQuality);
    }

    final int total = files.size();
    for (int i = 0; i < total; i++) {
      File file = files.get(i);
      // Passing the index and total lets the callback recognise the last file in the batch.
      ProgressRequestBody requestBody = new ProgressRequestBody(i, file, "multipart/form-data",
          new UploadCallback(this, file, i, total));
      builder.addFormDataPart("fileList", file.getName(), requestBody);
    }
    ObservableSource<DataResponse<String>> result = api.batchAddMaterials(builder.build());
    return result;
  }

  public void submitUpload(boolean compress, boolean upgradePic, ArrayList<ImageItem> images) {
    EpdApi api = AccountApi.getService();
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    // handleFlag is "1" when upgradePic is true and "0" otherwise.
    if (!upgradePic) {
      builder.addFormDataPart("handleFlag", "0");
    } else {
      builder.addFormDataPart("handleFlag", "1");
    }
    final ResourceAddViewModel model = this;
    // Wrapping the list in Observable.just moves image decoding and compression into the stream,
    // and an IOException thrown by uploadFiles reaches onError instead of the caller.
    Observable.just(images)
        .flatMap(emittedImages -> model.uploadFiles(images, builder, compress, api, emittedImages))
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(new TimerObserver<DataResponse<String>>() {
          @Override
          public void onError(int code, String message) {
            getResponse().setValue(new DataResponse<>(code, message));
          }

          @Override
          public void onSuccess(DataResponse<String> httpResponse) {
            // A reply that arrives but carries a code other than 200 is posted to response, the
            // same LiveData used for transport errors.
            if (httpResponse.getCode() == 200) {
              uploadSuccess.setValue(true);
            } else {
              getResponse().setValue(httpResponse);
            }
          }
        });
  }
}
