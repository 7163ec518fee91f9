/*
 * View model that also observes a lifecycle: its owner, set by BaseActivity or BaseFragment
 * through setLifecycleOwner, supplies the AutoDispose scope for its streams and is cleared on
 * ON_DESTROY. From then on, getLifecycleScope throws NullPointerException with its message until a
 * new owner is set.
 */
package com.rallabex.core.mvvm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public class BaseViewModel  extends ViewModel implements LifecycleObserver {

    public LifecycleOwner lifecycleOwner;

    public <T> AutoDisposeConverter<T> getLifecycleScope(){
         return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(Objects.requireNonNull(lifecycleOwner,"lifecycleOwner为空")));
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**生命周期销毁时，将lifecycleOwner置为空 */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner){
        lifecycleOwner = null;
    }
}
