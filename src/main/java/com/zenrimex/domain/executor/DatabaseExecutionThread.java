package com.zenrimex.domain.executor;

import io.reactivex.Scheduler;

/**
 * Get a scheduler object which represents a thread where/on which
 *
 * The database operations will be executed.
 */
public interface DatabaseExecutionThread {
    /**
     * Scheduler on which database work is run, chosen by the implementation.
     */
    Scheduler getScheduler();
}
