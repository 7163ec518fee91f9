/*
 * Lets the user draw on a sketch canvas sized to the device's screen, then switch to a settings
 * panel that previews the drawing and gathers placement, clear-display, interval and refresh-mode
 * values into an image-transfer object. The confirm button sends that object with the exported
 * bitmap through the view model, and the observed result either closes the screen or shows the
 * error. The pen and eraser popups are inflated once and reused. Their seek bars feed
 * applyStrokeSize, which scales a percentage of a base drawable width into the canvas stroke
 * width. setupColorList, called from initData, uses colorListView, which initView assigns, so
 * initView must have run before initData.
 */
package com.rallabex.epd.ui.device.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.EpdSketchActivityBinding;
import com.rallabex.epd.device.entity.MqttImageTransfer;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.device.adapter.ColorListAdapter;
import com.rallabex.epd.ui.device.viewmodel.EpdSketchViewModel;
import com.rallabex.epd.widget.EpdSketchView;
import com.rallabex.epd.widget.PaintModeView;

import toast.ToastUtils;

import com.lxj.xpopup.XPopup;

import listener.DialogItemListener;

/**
 * Handles the toolbar and settings clicks itself, and receives the sketch view's change callback
 * to keep undo and redo enabled to match its history.
 */
public class EpdSketchActivity extends MyBaseActivity<EpdSketchActivityBinding> implements View.OnClickListener, EpdSketchView.Callback {
    /**
     * Read from the launching intent's extras in initData; deviceId and deviceModeId are passed on
     * to sendImage.
     */
    public String deviceId;
    public int deviceStatus;
    public int deviceModeId;

    // 是否处于设置模式
    public boolean isSettingMode = false;

    /**
     * Created in initParams; its result is observed in initListener, so initParams must run first.
     */
    public EpdSketchViewModel viewModel;

    // 图像传输实体
    public MqttImageTransfer imageTransfer = new MqttImageTransfer();

    // 设备对应的屏幕类型
    public ScreenType screenType;

    // 是否纯黑白屏
    public boolean isMonochrome;

    // 刷新模式：0-不闪屏；1-全局闪屏；2-局部闪屏
    public int refreshMode = 0;

    // 预览图
    public Bitmap previewBitmap;

    // 画笔弹窗视图
    public View drawPopupView;
    // 橡皮擦弹窗视图
    public View erasePopupView;
    // 颜色列表视图
    public RecyclerView colorListView;
    // 颜色列表适配器
    public ColorListAdapter colorListAdapter;

    // 橡皮擦笔画预览
    public ImageView erasePreviewImage;
    // 画笔笔画预览
    public ImageView drawPreviewImage;
    /**
     * Preview in the pen popup that shows the current stroke color.
     */
    public PaintModeView paintModeView;
    /**
     * Intrinsic width of the oval preview drawable, treated as 100% by applyStrokeSize.
     */
    public int strokeBaseWidth;

    //  画笔笔画
    public int drawStrokeSize;
    // 橡皮擦笔画
    public int eraseStrokeSize;

    @Override
    public void initData() {
        // Assumes the intent carries extras; if getExtras returns null, the next line throws.
        Bundle extras = getIntent().getExtras();
        deviceId = extras.getString("dev_id");
        deviceStatus = extras.getInt("dev_status");
        deviceModeId = extras.getInt("dev_mode_id");
        DeviceMode deviceMode = DeviceMode.parseById(deviceModeId);

        // Assigns screenType inline. A non-color screen marks the device as monochrome, which also
        // becomes the default for the clear-display checkbox.
        isMonochrome = !ScreenType.isColorsScreen(screenType = deviceMode.screenType);
        if (screenType != null) {
            // The canvas limit stacks screens by height: a 400x300 screen type with screenNum 2
            // gives a 400x600 maximum.
            binding.llEkv.epdSketchView.setMaxSize(screenType.width, screenType.height * screenType.screenNum);
        }

        // 显示刷新模式
        if (ScreenType.isSupportRefreshMode(screenType)) {
            binding.llSetting.llRefreshMode.setVisibility(View.VISIBLE);
        } else {
            binding.llSetting.llRefreshMode.setVisibility(View.GONE);
        }

        // 设置颜色列表
        setupColorList();
    }

    // 设置颜色列表
    public final void setupColorList() {
        // A horizontal row of color swatches inside the pen popup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorListView.setLayoutManager(layoutManager);

        colorListAdapter = new ColorListAdapter();
        // A tapped color is pushed to three places: the popup preview, the adapter's selection,
        // and the canvas pen. showStrokePopup later reads the adapter's selection back.
        colorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter items are color ints.
                Integer newColor = (Integer) adapter.getItem(position);
                paintModeView.setPaintStrokeColor(newColor);
                colorListAdapter.setSelectedColor(newColor);
                binding.llEkv.epdSketchView.setPenColor(newColor);
            }
        });
        colorListView.setAdapter(colorListAdapter);
    }

    @Override
    public void initView() {
        // Both popup views are inflated once and reused by every showStrokePopup call, so their
        // seek bar and preview state persists between openings.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        drawPopupView = layoutInflater.inflate(R.layout.popup_pen, null);
        // 获取颜色列表视图
        colorListView = drawPopupView.findViewById(R.id.rv_color_list);
        erasePopupView = layoutInflater.inflate(R.layout.popup_eraser, null);

        drawPreviewImage = drawPopupView.findViewById(R.id.iv_preview);
        paintModeView = drawPopupView.findViewById(R.id.mpmv_paint);
        erasePreviewImage = erasePopupView.findViewById(R.id.iv_preview);
        Drawable drawPreviewDrawable = getResources().getDrawable(R.drawable.shape_oval_black);
        // This width is the 100% reference size for both stroke previews.
        strokeBaseWidth = drawPreviewDrawable.getIntrinsicWidth();

        // Sets the initial pen and eraser sizes as percentages of strokeBaseWidth (the eraser
        // starts at half). It needs the preview images and strokeBaseWidth assigned above.
        applyStrokeSize(EpdSketchView.DEFAULT_STROKE_WIDTH, EpdSketchView.DrawMode.DRAW);
        applyStrokeSize(50, EpdSketchView.DrawMode.ERASER);
    }

    @Override
    public void initListener() {
        binding.llSetting.llRefreshMode.setOnClickListener(this);
        binding.llEkv.llUndo.setOnClickListener(this);
        binding.llEkv.llRedo.setOnClickListener(this);
        binding.llEkv.llPen.setOnClickListener(this);
        binding.llEkv.llEraser.setOnClickListener(this);
        binding.llEkv.llClear.setOnClickListener(this);
        // Lets onChanged refresh the undo and redo buttons after each canvas change.
        binding.llEkv.epdSketchView.setCallback(this);
        // Both buttons start disabled until the canvas reports history.
        binding.llEkv.undo.setEnabled(false);
        binding.llEkv.redo.setEnabled(false);
        // 画板线笔改变回调
        binding.llEkv.epdSketchView.setCallback(this);

        // 确定按钮
        binding.llSetting.btnConfirm.setOnClickListener(this);
        // 右上角菜单：在画板与发送设置之间切换
        binding.titleBar.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the drawing canvas and the send-settings panel; isSettingMode
                // tracks which one is visible.
                if (!isSettingMode) {
                    isSettingMode = true;
                    binding.llSetting.getRoot().setVisibility(View.VISIBLE);
                    binding.llEkv.getRoot().setVisibility(View.GONE);
                    binding.titleBar.setRightIcon(R.drawable.ic_title_bar_check);

                    // 获取绘制对象画板的位图
                    previewBitmap = binding.llEkv.epdSketchView.exportBitmap();
                    // The bitmap exported here is the one sent on confirm, so the image reflects
                    // the canvas at the moment settings were opened.
                    binding.llSetting.ivPic.setImageBitmap(previewBitmap);
                    binding.llSetting.btnConfirm.setEnabled(true);

                    // The width and height are the canvas's measured pixel size.
                    int startX = 0, startY = 0, width = binding.llEkv.epdSketchView.getMeasuredWidth();
                    int height = binding.llEkv.epdSketchView.getMeasuredHeight();
                    if (screenType != null) {
                        // 左上角坐标
                        startX = (screenType.width - width) / 2;
                        // Centers the drawing on the screen: a 400-wide screen and a 300-wide
                        // canvas give startX = (400 - 300) / 2 = 50. A canvas larger than the
                        // screen gives a negative start.
                        startY = (screenType.height * screenType.screenNum - height) / 2;
                    }

                    // Read before the fields are filled, both to place the cursor at its end and
                    // to seed the interval.
                    String intervalText = binding.llSetting.etIntervalTime.getText().toString().trim();

                    // setText here fires the X and Y text watchers registered below, which write
                    // the same values into imageTransfer.
                    binding.llSetting.etX.setText(String.valueOf(startX));
                    binding.llSetting.etY.setText(String.valueOf(startY));
                    binding.llSetting.etW.setText(String.valueOf(width));
                    binding.llSetting.etH.setText(String.valueOf(height));
                    // setChecked fires the checkbox listener only when the state actually changes,
                    // so the explicit setter below still sets clear-display when it doesn't.
                    binding.llSetting.cbClearDisplay.setChecked(isMonochrome);
                    // 间隔时间
                    binding.llSetting.etIntervalTime.setSelection(intervalText.length());

                    // 先填充图像传输实体
                    imageTransfer.setStartX(startX);
                    imageTransfer.setStartY(startY);
                    // Width and height go to the transfer only here, from the measured canvas.
                    imageTransfer.setWidth(width);
                    imageTransfer.setHeight(height);
                    imageTransfer.setClearDisplay(isMonochrome);
                    if (!TextUtils.isEmpty(intervalText)) {
                        // parseInt throws NumberFormatException for text that is not an integer or
                        // does not fit in an int.
                        imageTransfer.setIntervalTime(Integer.parseInt(intervalText));
                    }
                } else {
                    // Leaving settings drops the preview and disables confirm, so every send first
                    // passes through settings mode and a fresh export.
                    isSettingMode = false;
                    binding.llSetting.getRoot().setVisibility(View.GONE);
                    binding.llEkv.getRoot().setVisibility(View.VISIBLE);
                    binding.titleBar.setRightIcon(R.drawable.ic_title_bar_edit);
                    binding.llSetting.ivPic.setImageBitmap(null);
                    binding.llSetting.btnConfirm.setEnabled(false);
                }
            }
        });

        // hideLoading pairs with showLoading in the confirm click. Code 0 counts as success and
        // closes the screen. Any other code shows its message and keeps the screen open so the
        // user can retry.
        viewModel.getResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse noDataResponse) {
                hideLoading();
                if (noDataResponse.getCode() == 0) {
                    ToastUtils.showSuccess(getString(R.string.send_success));
                    finish();
                } else {
                    ToastUtils.showError(noDataResponse.getMsg());
                }
            }
        });

        // 设置清屏勾选变化
        binding.llSetting.cbClearDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Keeps the transfer's clear-display flag in step with the checkbox.
                imageTransfer.setClearDisplay(isChecked);
            }
        });
        binding.llSetting.etX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String trim = charSequence.toString().trim();
                // Empty text is ignored, so clearing the field keeps the last parsed value in
                // imageTransfer.
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                // Throws NumberFormatException on text that is not an int or overflows.
                imageTransfer.setStartX(Integer.parseInt(trim));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.llSetting.etY.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String trim = charSequence.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                // Same rules as the X watcher: empty keeps the old value, and invalid text throws.
                imageTransfer.setStartY(Integer.parseInt(trim));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.llSetting.etIntervalTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String trim = charSequence.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                // Same rules as the X watcher, applied to the interval.
                imageTransfer.setIntervalTime(Integer.parseInt(trim));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initParams() {
        viewModel = getViewModel(EpdSketchViewModel.class);
    }

    @Override
    public void onClick(View v) {
        EpdSketchView epdSketchView = binding.llEkv.epdSketchView;
        switch (v.getId()) {
            // Sends the bitmap exported when settings were opened. The refresh mode is copied into
            // the transfer only now, so any pick made before confirm applies.
            case R.id.btn_confirm: { // 确定
                showLoading();
                // 设置选择的刷新模式
                imageTransfer.setRefreshMode(refreshMode);
                // 发送图像传输请求
                viewModel.sendImage(deviceId, deviceModeId, imageTransfer, previewBitmap);
                break;
            }
            case R.id.ll_pen: { // 画笔
                // Pen and eraser selection are mutually exclusive; each switches the canvas mode
                // before opening its size popup.
                v.setSelected(true);
                binding.llEkv.llEraser.setSelected(false);
                EpdSketchView.DrawMode drawMode = EpdSketchView.DrawMode.DRAW;
                epdSketchView.setMode(drawMode);
                showStrokePopup(v, drawMode);
                break;
            }
            case R.id.ll_eraser: { // 橡皮擦
                v.setSelected(true);
                binding.llEkv.llPen.setSelected(false);
                EpdSketchView.DrawMode drawMode = EpdSketchView.DrawMode.ERASER;
                epdSketchView.setMode(drawMode);
                showStrokePopup(v, drawMode);
                break;
            }
            case R.id.ll_undo: { // 撤销
                epdSketchView.undo();
                break;
            }
            case R.id.ll_redo: { // 反撤销
                epdSketchView.redo();
                break;
            }
            case R.id.ll_clear: { // 清屏
                epdSketchView.clear();
                break;
            }
            case R.id.ll_refresh_mode: { // 刷新模式选择
                // List positions 0, 1 and 2 match the refreshMode codes in the field comment, so
                // the position is stored as is.
                final String[] itemList = new String[]{getString(R.string.no_flash), getString(R.string.flash_global), getString(R.string.flash_partial)};
                XPopup.Builder popupBuilder = new XPopup.Builder(context);
                popupBuilder.autoDismiss(true).asCenterList(null, itemList, new DialogItemListener() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        refreshMode = position;
                        binding.llSetting.tvRefreshMode.setText(itemList[position]);
                    }
                }).show();
                break;
            }
        }
    }

    /**
     * 显示笔画设置菜单
     */
    public final void showStrokePopup(View referView, EpdSketchView.DrawMode drawMode) {
        // A new PopupWindow is created on each call, but its content is one of the two views
        // inflated in initView.
        boolean isEraserMode = drawMode == EpdSketchView.DrawMode.ERASER;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PopupWindow mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(isEraserMode ? erasePopupView : drawPopupView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // 初始化颜色列表选中的，画笔模式，笔画颜色
        if (!isEraserMode) {
            // Re-syncs the popup preview with the adapter's selected color each time the pen popup
            // opens.
            paintModeView.setPaintStrokeColor(colorListAdapter.getSelectedColor());
        }

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the bottom center of referView's window, raised by the popup_y_offset
        // dimension; referView supplies only the window.
        mPopupWindow.showAtLocation(referView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.popup_y_offset));
        SeekBar seekBar = isEraserMode ? erasePopupView.findViewById(R.id.sb_stroke)
                : drawPopupView.findViewById(R.id.sb_stroke);
        // The listener is installed before setProgress below, so restoring the stored value
        // re-applies it through applyStrokeSize whenever the progress actually changes.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyStrokeSize(progress, drawMode);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        int stroke = isEraserMode ? eraseStrokeSize : drawStrokeSize;
        // The stored size is the raw seek bar percentage, so the bar reopens where it was left.
        seekBar.setProgress(stroke);
    }

    /**
     * 应用笔画宽度
     *
     * @param strokeSize 笔画宽度
     * @param drawMode   作用于哪个模式
     */
    public void applyStrokeSize(int strokeSize, EpdSketchView.DrawMode drawMode) {
        // A progress of 0 is treated as 1. The pixel size is that percentage of strokeBaseWidth:
        // with a base of 40 and progress 50, round(0.4 * 50) = 20.
        int clampedSize = strokeSize > 1 ? strokeSize : 1;
        int newStrokeSize = Math.round(strokeBaseWidth / 100f * clampedSize);
        // Centers the shrunken preview inside a base-sized box: (40 - 20) / 2 = 10 on each side.
        // The division is on ints, so an odd difference such as 15 rounds down to 7.
        int margin = Math.round((strokeBaseWidth - newStrokeSize) / 2);
        boolean isDrawMode = drawMode == EpdSketchView.DrawMode.DRAW;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newStrokeSize, newStrokeSize);
        layoutParams.setMargins(margin, margin, margin, margin);
        if (isDrawMode) {
            drawPreviewImage.setLayoutParams(layoutParams);
            // Stores the unclamped progress for restoring the seek bar, not the pixel size.
            drawStrokeSize = strokeSize;
        } else {
            erasePreviewImage.setLayoutParams(layoutParams);
            eraseStrokeSize = strokeSize;
        }

        // The canvas gets the scaled pixel width for the given mode only.
        binding.llEkv.epdSketchView.setSizeForMode(newStrokeSize, drawMode);
    }

    @Override
    public void onChanged() {
        // Called by the sketch view after changes, so the buttons always mirror its undo and redo
        // availability.
        binding.llEkv.undo.setEnabled(binding.llEkv.epdSketchView.canUndo());
        binding.llEkv.redo.setEnabled(binding.llEkv.epdSketchView.canRedo());
    }

    @Override
    public void onDestroy() {
        // 清空数据
        imageTransfer = null;
        // Recycles the exported preview bitmap once the screen is gone; a recycled bitmap cannot
        // be drawn again.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        super.onDestroy();
    }
}
