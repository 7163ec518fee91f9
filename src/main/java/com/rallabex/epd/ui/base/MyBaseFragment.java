/*
 * Base fragment with the same loading-helper and state-wrapper tools as the base activity, but
 * tied to the fragment's view lifecycle. initParams creates stateHelper from the fragment's
 * context. onDestroyView dismisses and releases the helper and drops loadingView, so each new view
 * needs its own setup. Unlike the activity version, the show* methods never build the wrapper
 * themselves. They do nothing until the subclass has called ensureLoadingView with the view to
 * wrap. Retry from the wrapper is routed to onRetry.
 */
package com.rallabex.epd.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rallabex.core.mvvm.BaseFragment;

import progress.StateHelper;

import state.StateView;

public abstract class MyBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    //相关工具
    public StateHelper stateHelper;
    public StateView.Holder loadingView;

    /**
     * 切换Fragment
     *
     * @param container
     * @param position
     * @param view
     */
    public BaseFragment findSwitcherFragment(ViewPager container, int position, BaseFragment view) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        // The child fragment manager is searched, so pages are found only when the pager's adapter
        // was built on it. A tag match that is not a BaseFragment makes the cast throw.
        BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        return view;
    }

    public void showEmpty() {
        // Without a prior ensureLoadingView(view) call the request is ignored, not failed.
        if (loadingView == null) {
            return;
        }

        ViewGroup stateView = this.loadingView.getWrapper();
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        this.loadingView.showEmpty();
    }

    public void showError() {
        if (loadingView == null) {
            return;
        }

        ViewGroup stateView = this.loadingView.getWrapper();
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        this.loadingView.showError();
    }

    public void showContent() {
        if (loadingView == null) {
            return;
        }

        ViewGroup stateView = this.loadingView.getWrapper();
        if (stateView.getVisibility() == View.GONE) {
            stateView.setVisibility(View.VISIBLE);
        }
        this.loadingView.showContent();
    }

    /**
     * 显示正在加载
     */
    public void showLoading() {
        if (stateHelper != null)
            stateHelper.show();
    }

    /**
     * 视图销毁
     */
    @Override
    public void onDestroyView() {
        // Dismissing before release matches the activity teardown. Afterwards showLoading and
        // setStatus find no helper.
        resetState();
        if (stateHelper != null) {
            stateHelper.release();
            stateHelper = null;
        }
        // Clearing the wrapper lets the next view call ensureLoadingView and wrap itself rather
        // than the destroyed view.
        loadingView = null;
        super.onDestroyView();
    }

    /**
     * 参数初始化
     */
    @Override
    public void initParams() {
        // showLoading has no effect until this has run.
        stateHelper = new StateHelper(context);
    }

    /**
     * 恢复为正常内容
     */
    public void resetState() {
        if (stateHelper != null) {
            stateHelper.dismiss();
        }
    }

    /**
     * Only the first call per view lifecycle takes effect. Later calls with a different view keep
     * the original wrapper until onDestroyView.
     */
    public void ensureLoadingView(View view) {
        if (this.loadingView == null) {
            this.loadingView = StateView.getDefault().wrapView(view).withRetry(this::onRetry);
        }
    }

    /** 重试 */
    public void onRetry() {

    }
}
