/*
 * Adds a fragment to a container in the activity's layout with a single committed transaction.
 */
package com.zenrimex.jccomponent.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment helpers for the call component's activities.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // Uses add, so any fragment already in frameId stays. commit() runs the transaction later,
        // not immediately.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
