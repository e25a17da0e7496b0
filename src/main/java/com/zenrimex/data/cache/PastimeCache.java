/*
 * Cache contract for one PastimeFilterSource, stored by put and emitted as an Observable.
 */
package com.zenrimex.data.cache;

import com.zenrimex.domain.entity.PastimeFilterSource;

import io.reactivex.Observable;

public interface PastimeCache {
    Observable<PastimeFilterSource> getPastimeFilterSource();

    void put(PastimeFilterSource filterSource);

    boolean isCached();
}
