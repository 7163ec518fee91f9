/*
 * Base activity that runs a fixed setup sequence in onCreate: it adds itself to a shared static
 * list, sets the layout, binds views with ButterKnife, creates and attaches a presenter, then
 * calls initListener, initView, initData and initEnd in that order. onDestroy removes it from the
 * list, detaches the presenter and unbinds the views.
 */
package com.melrotro.core.mvp;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.feng.skin.manager.base.BaseSkinActivity;

import d3.BasePresenter;
import d3.BaseView;

import i3.GenericUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * @desc : 基础activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends BaseSkinActivity
        implements BaseView
{

    public Context context;

    public Toast toast;

    public Unbinder unbinder;

    public T presenter;

    /**
     * Shared by all instances, so every access is synchronized on the list itself; an activity is
     * in it from onCreate until onDestroy.
     */
    public static final List<BaseActivity> activities = new LinkedList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //添加至Activity集合中
        synchronized(activities)
        {
            activities.add(this);
        }

        //设置布局内容
        final int layoutId = getLayoutId();

        // A layout id of 0 skips setContentView, and ButterKnife then binds against whatever
        // content the activity already has.
        if(layoutId != 0)
        {
            setContentView(layoutId);
        }

        context = this;

        //绑定 ButterKnife
        unbinder = ButterKnife.bind(this);

        //创建Presenter
        presenter = (T) GenericUtils.getGenericInstance(this, 0);

        // The result, cast to T, may be null; then no presenter hooks run and presenter stays null
        // for the subclass hooks that follow.
        if(presenter != null)
        {
            presenter.context = this;
            presenter.setView(this);
            presenter.attachView(this);
        }

        //监听初始化
        initListener();

        //视图初始化
        initView();

        //逻辑初始化
        initData();

        //初始化结束
        initEnd();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Only drops the reference held by this activity.
        if(toast != null)
        {
            toast = null;
        }

        synchronized(activities)
        {
            activities.remove(this);
        }

        if(presenter != null)
        {
            presenter.detachView();
        }

        if(unbinder != null)
        {
            unbinder.unbind();
        }
    }

    /**
     * 获取布局id
     *
     * @return ID
     */
    public abstract int getLayoutId();

    /**
     * 监听初始化
     */
    public void initListener()
    {
    }

    /**
     * 视图初始化
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 初始化结束
     */
    public abstract void initEnd();
}
