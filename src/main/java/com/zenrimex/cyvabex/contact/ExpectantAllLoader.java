package com.zenrimex.cyvabex.contact;

import com.zenrimex.model.ExpectantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the people of the address book loaded for choosing, until logout clears them.
 */
public class ExpectantAllLoader {
    private static final ExpectantAllLoader sInstance = new ExpectantAllLoader();
    private final List<ExpectantBean> mLoadedBeans = new ArrayList<>();

    public static ExpectantAllLoader getInstance() {
        return sInstance;
    }

    public List<ExpectantBean> getLoadedBeans() {
        return mLoadedBeans;
    }

    public void clear() {
        mLoadedBeans.clear();
    }
}
