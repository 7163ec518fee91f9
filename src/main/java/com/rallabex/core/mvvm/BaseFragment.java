/*
 * Base fragment for the MVVM layer: onCreateView inflates the subclass's ViewBinding by
 * reflection, and onViewCreated takes the context, registers with EventBus and runs initParams,
 * initWidgets, initView, initListener and initData in that order. It adds lazy loading:
 * lazyLoadData runs once, the first time activityCreated is set and the user-visible hint is true,
 * and later hint changes call onVisible or onInvisible instead. onDestroyView undoes the
 * view-scoped work, unregistering from EventBus, detaching view models and resetting both
 * lazy-load flags so a recreated view loads again.
 */
package com.rallabex.core.mvvm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.rallabex.core.entity.MessageEvent;

import reflect.BindingReflector;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.log.LazyLogger;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    public Context context;
    public Toast toast;
    public List<BaseViewModel> mViewModels = new ArrayList<>();
    // 标志位，onActivityCreated()已调用
    public boolean activityCreated = false;
    // 是否触发了懒加载
    public boolean lazyLoaded = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before lazyLoad so that a visible hint received earlier, while this flag was false,
        // can trigger the first load now.
        activityCreated = true;
        lazyLoad();
    }

    public <T> AutoDisposeConverter<T> getScope() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    public <T extends BaseViewModel> T getViewModel(Class<T> viewModelClass) {

        BaseViewModel mBaseViewModel = new ViewModelProvider(this).get(viewModelClass);
        // 添加到observer ,用于生命周期的观察， 结束后自动移除
        getLifecycle().addObserver(mBaseViewModel);
        // 添加到集合，用于回收，避免内存泄露
        mViewModels.add(mBaseViewModel);
        // 添加自己所属的生命周期
        mBaseViewModel.setLifecycleOwner(this);
        return (T) mBaseViewModel;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Class<VB> genericClass =  BindingReflector.getBindingClass(this.getClass());
            Method inflate = genericClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Passes false so the view is not attached here; the returned root is attached by the
            // fragment framework.
            binding = (VB) inflate.invoke(null, inflater, container,false);
        } catch (Exception e) {
            // Failures are logged, then rethrown with their cause.
            LazyLogger.error(e);
            throw new RuntimeException(e);
        }
        // binding is non-null here, since any failure above throws.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LazyLogger.info("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated; a recreated view registers again.
        EventBus.getDefault().unregister(this);
        for (BaseViewModel baseViewModel : mViewModels) {
            getLifecycle().removeObserver(baseViewModel);
        }
        // With both flags reset, lazyLoad ignores hints until onActivityCreated runs again, and
        // then calls lazyLoadData again.
        activityCreated = false;
        lazyLoaded = false;
        mViewModels.clear();
        toast = null;
        binding = null;
        context = null;
    }


    public void initParams() {
    }

    //内部初始化控件
    public void initWidgets() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is taken before the init hooks so they can use it. It is cleared again in
        // onDestroyView.
        context = getContext();
        // onViewCreated runs before onActivityCreated, so initData below always precedes
        // lazyLoadData.
        EventBus.getDefault().register(this);
        initParams();
        initWidgets();
        initView();
        initListener();
        initData();
    }

    /**
     * 懒加载
     */
    public final synchronized void lazyLoad() {
        // setUserVisibleHint can fire before the view and activity exist; such calls do nothing
        // until onActivityCreated.
        if (!activityCreated) {
            return;
        }
        // 该fragment可见
        if (getUserVisibleHint()) {
            //懒加载处理
            // 懒加载只在该页面第一次展示才会进行
            if (!lazyLoaded) {
                //only when first time to fragment
                lazyLoadData();
                // Set only after lazyLoadData returns, so if it throws, the flag stays false and a
                // later visible call runs it again.
                lazyLoaded = true;
                Log.i("BaseFragment", "触发懒加载:" + this.getClass().getSimpleName());
            } else {
                // 该页面在显示不在显示期间的特殊处理
                onVisible();
            }

        } else {
            //不可见
            if (lazyLoaded)
                onInvisible();
        }
    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    /**
     * fragment是否还存活
     */
    public boolean isViewAlive() {
        // Used to drop EventBus messages for a fragment that is hidden, being removed or detached.
        return isVisible() && !isRemoving() && !isDetached();
    }

    /**
     * fragment可见性变化时的调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each hint change rechecks the lazy-load state, for example a false hint after the first
        // load calls onInvisible.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 首次可见时调用
     */
    public abstract void lazyLoadData();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化Listener
     */
    public abstract void initListener();

    /**
     * 获取要显示的内容并绑定View
     */
    public abstract void initData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!isViewAlive())
            return;
        handleMessageEvent(event);
    }

    public void handleMessageEvent(MessageEvent event) {
    }

    public void startActivity(Class targetActivity) {
        startActivityWithBundle(targetActivity, null);
    }

    public void startActivityWithBundle(Class targetActivity, Bundle bundle) {
        // context is set in onViewCreated and cleared in onDestroyView, so this needs a live view.
        Intent intent = new Intent(context, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
