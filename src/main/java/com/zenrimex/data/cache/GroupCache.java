/*
 * Flag telling callers whether group data must be fetched again.
 */
package com.zenrimex.data.cache;

import io.reactivex.Observable;

public interface GroupCache { //in memory
    Observable<Boolean> isNeedRefresh();

    void putNeedRefresh(boolean needRefresh);
}
