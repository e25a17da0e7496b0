/*
 * Reads the media delegate's network value to answer hasNet; the holder class creates the only
 * instance.
 */
package com.zenrimex.business;

import com.cyvabex.ui.MtcDelegate;

public class NetworkManagerImpl implements NetworkManager {

    private NetworkManagerImpl() {

    }

    public static NetworkManager getInstance() {
        return NetworkManagerHolder.INSTANCE;
    }

    private static final class NetworkManagerHolder {
        private static final NetworkManager INSTANCE = new NetworkManagerImpl();
    }

    @Override
    public boolean hasNet() {
        int net = MtcDelegate.getNet();
        // Every value other than -7 counts as connected.
        return net != -7;
    }

}
