/*
 * Holds at most one PastimeFilterSource in memory. put stores or replaces it, isCached reports
 * whether one is held, and getPastimeFilterSource serves it as a one-item Observable.
 */
package com.zenrimex.data.cache;

import com.zenrimex.domain.entity.PastimeFilterSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PastimeCacheImpl implements PastimeCache {

    private PastimeFilterSource pastimeFilterSource;

    @Inject
    PastimeCacheImpl() {
    }

    @Override
    public Observable<PastimeFilterSource> getPastimeFilterSource() {
        // Observable.create runs the null check at subscription time, so a value put after this
        // call but before subscribing is still emitted.
        return Observable.create(new ObservableOnSubscribe<PastimeFilterSource>() {
            @Override
            public void subscribe(ObservableEmitter<PastimeFilterSource> e) throws Exception {
                if (pastimeFilterSource != null) {
                    e.onNext(pastimeFilterSource);
                    e.onComplete();
                } else {
                    // With nothing stored, including after put(null), subscribers get an error
                    // rather than an empty completion.
                    e.onError(new Exception());
                }
            }
        });
    }

    @Override
    public void put(PastimeFilterSource pastimeFilterSource) {
        this.pastimeFilterSource = pastimeFilterSource;
    }

    @Override
    public boolean isCached() {
        return pastimeFilterSource != null;
    }
}
