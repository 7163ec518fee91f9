/*
 * Base activity that gives each screen a loading indicator (stateHelper) and a lazily built
 * wrapper that swaps between content, empty and error views (loadingView), plus screen-size
 * adaptation. onPreCreate creates stateHelper, and onDestroy dismisses, releases and nulls it.
 * showLoading, setStatus and resetState act on the helper only while it exists. The show* methods
 * build the wrapper through ensureLoadingView on first use, and subclasses may override it to wrap
 * a narrower view. hideLoading hides the wrapper, and the next show* call makes it visible again
 * before switching state.
 */
package com.rallabex.epd.ui.base;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.core.mvvm.BaseFragment;
import com.rallabex.epd.app.MyApplication;

import progress.StateHelper;

import me.jessyan.autosize.internal.CustomAdapt;

import state.StateView;

public abstract class MyBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements CustomAdapt {

    //相关工具
    public StateHelper stateHelper;
    public StateView.Holder loadingView;

    /**
     * 显示正常内容
     */
    public void showContent() {
        // The wrapper is built on demand, so this works even if no earlier state call was made.
        this.ensureLoadingView();
        ViewGroup stateView = this.loadingView.getWrapper();
        // hideLoading leaves the wrapper GONE, so it must be shown again or the switched state
        // stays invisible.
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        this.loadingView.showContent();
    }

    /**
     * 显示正在加载
     */
    public void showLoading() {
        // stateHelper is null before onPreCreate and after onDestroy, so the call is silently
        // skipped then.
        if (stateHelper != null)
            stateHelper.show();
    }

    /**
     * 设计图的宽高dp值
     */
    @Override
    public float getSizeInDp() {
        return MyApplication.instance.getDesignSizeInDp();
    }

    /**
     * 是否以宽度作为适配标准
     *
     * @return true：宽度适配  false：高度适配
     */
    @Override
    public boolean isBaseOnWidth() {
        // Portrait adapts by width. Landscape, and an undefined orientation, fall through to
        // height adaptation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 视图销毁
     */
    @Override
    public void onDestroy() {
        // The helper is dismissed before it is released and then nulled, so later showLoading or
        // setStatus calls do nothing.
        resetState();
        if (stateHelper != null) {
            stateHelper.release();
            stateHelper = null;
        }
        super.onDestroy();
    }

    /**
     * 预初始化
     */
    @Override
    public void onPreCreate() {
        // This must run before showLoading or setStatus, otherwise they find no helper.
        stateHelper = new StateHelper(this);
    }

    /**
     * 恢复为正常内容
     */
    public void resetState() {
        if (stateHelper != null) {
            stateHelper.dismiss();
        }
    }

    public void showEmpty() {
        this.ensureLoadingView();
        ViewGroup stateView = this.loadingView.getWrapper();
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        this.loadingView.showEmpty();
    }

    public void showError() {
        this.ensureLoadingView();
        ViewGroup stateView = this.loadingView.getWrapper();
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        this.loadingView.showError();
    }

    public void ensureLoadingView() {
        if (this.loadingView == null) {
            // By default the whole activity is wrapped. Retry goes through onRetry, so subclasses
            // get retry handling by overriding onRetry alone.
            this.loadingView = StateView.getDefault().wrapActivity(this).withRetry(this::onRetry);
        }
    }

    /** 重试 */
    public void onRetry() { }

    /**
     * 隐藏非正常视图
     */
    public void hideLoading() {
        // No wrapper is created here. If nothing was shown yet, there is nothing to hide.
        if (loadingView == null) {
            return;
        }
        loadingView.getWrapper().setVisibility(View.GONE);
    }

    /**
     * 切换Fragment
     *
     * @param container
     * @param position
     * @param view
     */
    public BaseFragment findSwitcherFragment(ViewPager container, int position, BaseFragment view) {
        // Builds the tag FragmentPagerAdapter gives its pages, for example
        // "android:switcher:<pager id>:2" for position 2. An existing page, such as one restored
        // after recreation, is reused. Otherwise the supplied fallback is returned. A fragment
        // under that tag that is not a BaseFragment makes the cast throw.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        return view;
    }

    public void setStatus(int statusCode) {
        // The status is forwarded only while the helper exists.
        if (stateHelper != null)
            stateHelper.setStatus(statusCode);
    }

}
