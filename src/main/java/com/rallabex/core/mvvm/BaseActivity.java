/*
 * Base activity for the MVVM layer: onCreate inflates the subclass's ViewBinding by reflection,
 * sets it as the content view, registers with EventBus, then calls onPreCreate, initParams,
 * initView, initListener and initData in that order. View models obtained through getViewModel are
 * kept in mViewModels and observe this activity's lifecycle until onDestroy removes them,
 * unregisters from EventBus and drops the binding. EventBus messages reach handleMessageEvent on
 * the main thread only while the activity is neither finishing nor destroyed.
 */
package com.rallabex.core.mvvm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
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

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    public Context context;

    public List<BaseViewModel> mViewModels = new ArrayList<>();

    /**
     * True for null, for a finishing activity, or on API 17 and above for one already destroyed;
     * below API 17 only the first two checks apply.
     */
    public static boolean  isActivityDestroyed(Activity activity) {
        return (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()));
    }

    /**
     * Converter that ties RxJava streams to this activity's lifecycle through AutoDispose, so
     * subscriptions end at the matching lifecycle event.
     */
    public <T> AutoDisposeConverter<T> getScope() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    /**每个viewModel的实例绑定自己的生命周期*/
    public <T extends BaseViewModel> T getViewModel(Class<T> viewModelClass) {

        // ViewModelProvider returns the instance already held for this activity and class,
        // creating it on first use.
        BaseViewModel mBaseViewModel = new ViewModelProvider(this).get(viewModelClass);
        // 添加到observer ,用于生命周期的观察， 结束后自动移除
        getLifecycle().addObserver(mBaseViewModel);
        // 添加到集合，用于回收，避免内存泄露
        mViewModels.add(mBaseViewModel);
        // 添加自己所属的生命周期
        mBaseViewModel.setLifecycleOwner(this);
        return (T) mBaseViewModel;
    }

    // 通过反射调用泛型ViewBinding的inflate方法并设置为内容视图
    public void initBinding(){
        try {
            // BindingReflector resolves the VB type of the concrete subclass; that class must
            // declare a static inflate(LayoutInflater), as LoadMoreViewBinding does.
            Class<VB> genericClass =  BindingReflector.getBindingClass(this.getClass());
            Method inflate = genericClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) inflate.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());

        } catch (Exception e) {
            // A reflection failure is only logged; binding then stays null and no content view is
            // set.
            LazyLogger.error(getClass().getName() + ":" + e.getMessage());
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding first, then context, so onPreCreate and every later hook can use both.
        initBinding();
        context = this;
        // Registration needs a @Subscribe method, which onMessageEvent supplies; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        onPreCreate();
        initParams();
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        for (BaseViewModel baseViewModel : mViewModels) {
            getLifecycle().removeObserver(baseViewModel);
        }
        mViewModels.clear();
        binding = null;
    }

    /**
     * 框架创建完成之前调用
     */
    public void onPreCreate() {
    }

    public void initParams() {
    }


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
        // Unregistering waits for onDestroy, so events can still arrive once the activity starts
        // finishing; those are dropped here.
        if (isActivityDestroyed(this))
            return;
        handleMessageEvent(event);
    }

    public void handleMessageEvent(MessageEvent event) {
    }

    public void startActivity(Class targetActivity) {
        startActivityWithBundle(targetActivity, null);
    }

    public void startActivityWithBundle(Class targetActivity, Bundle bundle) {
        // context is set only in onCreate, so this must not run earlier.
        Intent intent = new Intent(context, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
