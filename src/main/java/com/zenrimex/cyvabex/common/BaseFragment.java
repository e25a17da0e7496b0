package com.zenrimex.cyvabex.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenrimex.cyvabex.analytics.AppEventsTracker;

/**
 * Fragment of the older platform's screens: tells its activity about events (when the activity
 * listens) and records analytics events.
 */
public class BaseFragment extends Fragment {

    /**
     * Implemented by activities that react to their fragments' events.
     */
    public interface OnFragmentEventListener {
        void onFragmentEvent(String event, Object data);
    }

    protected void sendEventToActivity(String event) {
        sendEventToActivity(event, null);
    }

    protected void sendEventToActivity(String event, Object data) {
        if (getActivity() instanceof OnFragmentEventListener) {
            ((OnFragmentEventListener) getActivity()).onFragmentEvent(event, data);
        }
    }

    protected void trackEvent(String event, Bundle parameters) {
        AppEventsTracker.trackEvent(getContext(), event, parameters);
    }
}
