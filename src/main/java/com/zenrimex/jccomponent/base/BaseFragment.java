/*
 * Inflates the layout a subclass names and passes the root to that subclass's setup before the
 * fragment manager gets it.
 */
package com.zenrimex.jccomponent.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment template: subclasses give their layout and set up the inflated view.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself. Passing true would give the view a parent too early.
        View root = inflater.inflate(bindLayout(), container, false);
        initView(root, savedInstanceState);
        return root;
    }

    protected abstract int bindLayout();

    protected abstract void initView(View root, Bundle savedInstanceState);
}
