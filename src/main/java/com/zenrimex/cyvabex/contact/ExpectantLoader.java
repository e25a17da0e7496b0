package com.zenrimex.cyvabex.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the loaders of address book people: tells its listeners when a load is done.
 */
public abstract class ExpectantLoader {

    public interface ExpectantLoaderListener {
        /**
         * @param pre true for a preliminary result that a fuller one follows.
         */
        void onLoaded(boolean pre);

        void onNewLoaded();
    }

    private final List<ExpectantLoaderListener> mListeners = new ArrayList<>();

    public void addListener(ExpectantLoaderListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ExpectantLoaderListener listener) {
        mListeners.remove(listener);
    }

    protected void notifyLoaded(boolean pre) {
        for (ExpectantLoaderListener listener : new ArrayList<>(mListeners)) {
            listener.onLoaded(pre);
        }
    }
}
