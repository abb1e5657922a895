/*
 * Base for view-binding fragments: onCreateView stores the binding from setLayoutViewBinding and
 * returns its root, and onViewCreated then calls initData, so binding is set whenever initData
 * runs.
 */
package com.teldedor.zhongyaoshishi.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment 基类：由 setLayoutViewBinding() 得到布局，视图创建后调用 initData()
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and never cleared here, so after the view is destroyed it still points
     * at the old views.
     */
    protected VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = setLayoutViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public abstract VB setLayoutViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    @Override
    public void onClick(View v) {
    }
}
