package com.zenrimex.domain.executor;

import io.reactivex.Scheduler;

/**
 * Get a scheduler object which represents a thread where/on which
 * the results of the threadExecutor will be observed.
 */
public interface PostExecutionThread {
    /**
     * Scheduler on which subscribers receive results, separate from the ThreadExecutor.
     */
    Scheduler getScheduler();
}
