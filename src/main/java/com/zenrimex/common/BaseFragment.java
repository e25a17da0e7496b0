/*
 * Dagger injects mNavigator when the fragment attaches. onCreateView then inflates bindLayout(),
 * binds the views with ButterKnife and runs initData, so a subclass can use both the views and the
 * navigator there.
 */
package com.zenrimex.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenrimex.presentation.navigation.Navigator;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Base of the injected fragments. It inflates bindLayout(), binds the views, then runs initData().
 */
public abstract class BaseFragment extends DaggerFragment {

    /**
     * Set by DaggerFragment when the fragment attaches, before onCreateView.
     */
    @Inject
    protected Navigator mNavigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        // Binds before initData so the bound views are already set there.
        ButterKnife.bind(this, view);
        // savedInstanceState is null on first creation and holds the saved state when the fragment
        // is recreated.
        initData(savedInstanceState);
        return view;
    }

    protected abstract int bindLayout();

    protected abstract void initData(Bundle savedInstanceState);
}
