/*
 * Runs submitted work on a pool of background threads that grows on demand and reuses idle ones.
 * Threads are named job_1, job_2 and so on, and are daemons, so they do not keep the JVM alive
 * when it exits.
 */
package com.zenrimex.data.executor;

import com.zenrimex.domain.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Background thread pool on which use cases and data stores do their work.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    /**
     * Atomic because the pool can call the thread factory from several threads at once, and each
     * thread needs its own number.
     */
    private final AtomicInteger mCounter = new AtomicInteger();

    private final ExecutorService mExecutorService = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "job_" + mCounter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    @Inject
    JobExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        mExecutorService.execute(runnable);
    }
}
