package com.zenrimex.domain.executor;

import java.util.concurrent.Executor;

/**
 * Event based execution way.
 *
 * Executing event with thread mode.
 */
public interface ThreadExecutor extends Executor {
}
