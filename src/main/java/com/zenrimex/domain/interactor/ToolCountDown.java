/*
 * Counts down from a given number to zero, one step per second, as a stream of integers. It is
 * built on an RxJava interval and runs through the UseCase base class with its executor and
 * post-execution thread.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ToolCountDown extends UseCase<Integer, ToolCountDown.Params> {

    @Inject
    ToolCountDown(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    Observable<Integer> buildUseCaseObservable(final Params params) {
        final int startPoint = params.startPoint;
        // With startPoint 3, the interval ticks 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds, and these
        // map to 3, 2, 1 and 0. take(4) then completes the stream, so it emits startPoint + 1
        // values in all, the first one at once.
        return Observable.interval(0, 1, TimeUnit.SECONDS).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(@NonNull Long increaseTime) throws Exception {
                return startPoint - increaseTime.intValue();
            }
        }).take(startPoint + 1);
    }

    public static final class Params {

        private final int startPoint;

        private Params(int second) {
            this.startPoint = second;
        }

        public static Params forSeconds(int second) {
            return new Params(second);
        }
    }
}
