/*
 * Supplies JobExecutor instances through one shared stateless factory; both get and newJobExecutor
 * construct a new executor, each with its own thread pool.
 */
package com.zenrimex.data.executor;

import dagger.internal.Factory;

/**
 * Dagger factory for JobExecutor.
 */
public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    return INSTANCE;
  }

  public static JobExecutor newJobExecutor() {
    return new JobExecutor();
  }
}
