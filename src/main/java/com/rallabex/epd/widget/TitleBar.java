/*
 * Title bar made by inflating a layout into itself, with a back button, a title, a subtitle and
 * two optional right icons. The attribute constructor reads the starting values into fields.
 * initView then looks up the child views and applies those fields through the same setters callers
 * use later, so each element's visibility follows one rule. Setters return this for chaining, and
 * a change to enableBack goes through updateBackButton.
 */
package com.rallabex.epd.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallabex.epd.R;

public class TitleBar extends RelativeLayout {

    public String titleText;
    public String subTitleText;
    public boolean enableBack;
    public int rightIconRes;
    public int rightMiddleIconRes;

    public LinearLayout backView;
    public LinearLayout rightMenu;
    public LinearLayout rightMiddleMenu;
    public TextView title;
    public TextView subTitle;
    public ImageView rightIcon;
    public ImageView rightMiddleIcon;

    /**
     * Without attributes the fields keep Java defaults: enableBack false hides the back button,
     * icon ids of 0 hide both icons, and a null subtitle is hidden.
     */
    public TitleBar(Context context) {
        super(context);
        initView(context);
    }


    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Indexes are positions in the TitleBar styleable array: 4 title, 3 subtitle, 0 back flag,
        // 1 right icon, 2 middle icon.
        titleText = typedArray.getString(4);
        subTitleText = typedArray.getString(3);
        enableBack = typedArray.getBoolean(0, true);
        // Absent icons read as -1, which the icon setters treat as hide.
        rightIconRes = typedArray.getResourceId(1, -1);
        rightMiddleIconRes = typedArray.getResourceId(2, -1);
        // Recycled only after every read, since the array cannot be used afterwards.
        typedArray.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this puts the layout's views under the bar, so the lookups below can find
        // them.
        inflater.inflate(R.layout.titlebar_layout, this, true);
        backView = findViewById(R.id.tv_title_back);
        rightMenu = findViewById(R.id.tv_title_menu);
        rightMiddleMenu = findViewById(R.id.ll_menu_right_middle);
        rightIcon = findViewById(R.id.iv_menu_right);
        rightMiddleIcon = findViewById(R.id.iv_menu_middle);
        title = findViewById(R.id.tv_title_text);
        subTitle = findViewById(R.id.tv_sub_title);

        // The setters must run after the lookups, since each one uses a child view found above.
        title.setText(titleText);
        setSubTitle(subTitleText);
        setRightIcon(rightIconRes);
        setRightMiddleIcon(rightMiddleIconRes);
        updateBackButton();
    }

    /**
     * 设置后退按钮是否显示
     */
    public final void updateBackButton() {
        if (enableBack) {
            if (backView.getVisibility() == View.GONE) {
                backView.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each call, so repeated calls never stack listeners.
            backView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click closes the screen only when the bar's context is an Activity; with
                    // any other context it does nothing.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右icon，设置0或小于0将隐藏右图标
     *
     * @param iconRes
     * @return
     */
    public TitleBar setRightIcon(int iconRes) {
        // Resource ids are positive, so 0 and the -1 default hide the whole menu container, not
        // just the icon.
        if (iconRes > 0) {
            rightMenu.setVisibility(View.VISIBLE);
            rightIcon.setBackgroundResource(iconRes);
        } else {
            rightMenu.setVisibility(View.GONE);
            // Below API 16 the hidden icon keeps its old background.
            if (Build.VERSION.SDK_INT >= 16) {
                rightIcon.setBackgroundDrawable(null);
            }
        }

        return this;
    }

    /**
     * 设置右中icon，设置0或小于0将隐藏右图标
     *
     * @param iconRes
     * @return
     */
    public TitleBar setRightMiddleIcon(int iconRes) {
        if (iconRes > 0) {
            rightMiddleMenu.setVisibility(View.VISIBLE);
            rightMiddleIcon.setBackgroundResource(iconRes);
        } else {
            rightMiddleMenu.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 16) {
                rightMiddleIcon.setBackgroundDrawable(null);
            }
        }

        return this;
    }

    /**
     * 设置副标题
     *
     * @param text
     * @return
     */
    public TitleBar setSubTitle(String text) {
        // Null and zero-length text both hide the subtitle view rather than leaving a blank line.
        if (!TextUtils.isEmpty(text)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(text);
        } else {
            subTitle.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * 设置主标题
     *
     * @param text
     * @return
     */
    public TitleBar setTitle(String text) {
        title.setText(text);
        return this;
    }

    public LinearLayout getBackView() {
        return backView;
    }

    public LinearLayout getRightMenu() {
        return rightMenu;
    }

    public LinearLayout getRightMiddleMenu() {
        return rightMiddleMenu;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * 设置返回按钮是否显示
     *
     * @param enableBack
     */
    public void setEnableBack(boolean enableBack) {
        // The field is set before updateBackButton runs, because that method reads it.
        this.enableBack = enableBack;
        updateBackButton();
    }
}
