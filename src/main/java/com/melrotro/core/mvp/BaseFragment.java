/*
 * Base fragment that sets up views, EventBus and a presenter when its view is created, tears them
 * down when the view is destroyed, and turns lifecycle and visibility-hint calls into lazyLoad,
 * onVisible and onInvisible hooks. onViewCreated binds views, registers for EventBus, calls
 * initListener, creates the presenter, then calls initView and initData. Lazy loading waits for
 * two events, activity creation and the first visible hint, in either order, through tryLazyLoad.
 * EventBusDto messages arrive on the main thread and are forwarded to onMessageReceived.
 */
package com.melrotro.core.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.feng.skin.manager.base.BaseSkinFragment;

import com.melrotro.core.entity.EventBusDto;

import d3.BasePresenter;
import d3.BaseView;

import i3.GenericUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 基础fragment
 */
public abstract class BaseFragment<T extends BasePresenter> extends BaseSkinFragment
        implements
        BaseView
{
    /**
     * 绑定ButterKnife
     */
    public Unbinder unbinder;

    /**
     * 是否跳过第一次执行onResume
     */
    public boolean skipFirstResume = true;

    /**
     * 是否初始化完成
     */
    public boolean initialized;

    /**
     * {@link BaseFragment#onFirstInvisible()}
     * {@link BaseFragment#onVisible()}
     * {@link BaseFragment#onInvisible()}
     */
    public boolean firstVisible = true;
    /**
     * Sends only the first hidden hint to onFirstInvisible; later hidden hints go to onInvisible.
     */
    public boolean firstInvisible = true;

    /**
     * 上下文对象
     */
    public FragmentActivity activity;

    /**
     * Presenter对象
     */
    public T presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflates without attaching; the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        //绑定 ButterKnife
        unbinder = ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so the fragment only gets messages
        // while it has a view.
        EventBus.getDefault().register(this);

        //监听初始化
        initListener();

        //创建Presenter
        presenter = (T) GenericUtils.getGenericInstance(this, 0);

        // initListener has already run, so the presenter is not yet assigned for this view while
        // listeners are set up.
        if(presenter != null)
        {
            presenter.context = activity;
            presenter.setView(this);
            presenter.attachView(this);
        }

        //视图初始化
        initView();

        //数据逻辑初始化
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // One of the two calls tryLazyLoad needs before lazyLoad runs.
        tryLazyLoad();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        if(unbinder != null)
        {
            unbinder.unbind();
        }

        if(presenter != null)
        {
            presenter.detachView();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventBusDto while the fragment is
     * registered; null messages are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusDto message)
    {
        if(message != null)
        {
            onMessageReceived(message);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if(getUserVisibleHint())
        {
            onInvisible();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The first resume is skipped, so onVisible does not fire when the fragment first appears;
        // later resumes call onVisible only while the visibility hint is true.
        if(skipFirstResume)
        {
            skipFirstResume = false;
            return;
        }

        if(getUserVisibleHint())
        {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser)
        {
            // The first visible hint only counts toward lazy loading and does not call onVisible.
            if(firstVisible)
            {
                firstVisible = false;
                tryLazyLoad();
            }
            else
            {
                onVisible();
            }
        }
        else
        {
            if(firstInvisible)
            {
                firstInvisible = false;
                onFirstInvisible();
            }
            else
            {
                onInvisible();
            }
        }
    }

    /**
     * 是否初始化
     */
    public final synchronized void tryLazyLoad()
    {
        // Trace: onActivityCreated sets initialized, then the first visible hint runs lazyLoad; or
        // the hint sets it first and onActivityCreated runs lazyLoad. Because initialized is never
        // cleared, every later call also runs lazyLoad.
        if(initialized)
        {
            lazyLoad();
        }
        else
        {
            initialized = true;
        }
    }

    public abstract void lazyLoad();

    /**
     * 用户可见时被回调
     */
    public abstract void onVisible();

    /**
     * 用户不可见时被回调
     */
    public abstract void onInvisible();

    /**
     * 用户第一次不可见时回调
     */
    public final void onFirstInvisible()
    {
    }

    /**
     * 获取ID
     *
     * @return ID
     */
    public abstract int getLayoutId();

    /**
     * 监听初始化
     */
    public abstract void initListener();

    /**
     * 视图初始化
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 消息通知
     *
     * @param message message
     */
    public void onMessageReceived(EventBusDto message)
    {

    }
}
