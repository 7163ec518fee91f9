package com.rallabex.core.mvvm;

import scope.LifecycleRequest;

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

import lifecycle.LifecycleRequestFactory;

import reflect.BindingReflector;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import k8.c_2;
import k8.m_2;

import org.greenrobot.eventbus.ThreadMode;

import app.log.LazyLogger;

/**
 * Activity base that inflates its ViewBinding type argument by reflection and runs the init hooks
 * in a fixed order.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB mBinding;

    public Context mContext;

    public List<BaseViewModel> mViewModels = new ArrayList<>();

    /**
     * True for a null, finishing or destroyed activity; isDestroyed is only consulted from API 17,
     * where it exists.
     */
    public static boolean  isActivityDestroyed(Activity activity) {
        return (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()));
    }

    public <T> LifecycleRequest<T> getScope() {
        return LifecycleRequestFactory.from(this);
    }

    /**每个viewModel的实例绑定自己的生命周期*/
    public <T extends BaseViewModel> T getViewModel(Class<T> viewModelClass) {

        // The provider returns the same instance for the same class within this activity, so
        // repeated calls return one view model.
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
            // The binding class comes from the subclass's generic argument. Its static
            // inflate(LayoutInflater) is invoked with no receiver.
            Class<VB> genericClass =  BindingReflector.getBindingClass(this.getClass());
            Method inflate = genericClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mBinding = (VB) inflate.invoke(null, getLayoutInflater());
            setContentView(mBinding.getRoot());

        } catch (Exception e) {
            // A reflection failure is only logged; mBinding then stays null and no content view is
            // set.
            LazyLogger.error(getClass().getName() + ":" + e.getMessage());
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding first, then mContext, so onPreCreate and every later hook can use both.
        initBinding();
        mContext = this;
        // Paired with the q(this) call in onDestroy.
        c_2.c().o(this);
        onPreCreate();
        initParams();
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c_2.c().q(this);
        // Removes the observers added in getViewModel before the list is emptied.
        for (BaseViewModel baseViewModel : mViewModels) {
            getLifecycle().removeObserver(baseViewModel);
        }
        mViewModels.clear();
        mBinding = null;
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

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events arriving after finish or destroy never reach handleMessageEvent.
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
        // mContext is set only in onCreate, so this must not run earlier.
        Intent intent = new Intent(mContext, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
