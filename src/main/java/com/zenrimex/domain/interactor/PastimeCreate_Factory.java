package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

/**
 * Dagger factory for PastimeCreate: DaggerApplicationComponent builds the use case through it for
 * the pastime-create screen.
 */
public final class PastimeCreate_Factory {

  public static PastimeCreate newPastimeCreate(
      PastimeRepository pastimeRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PastimeCreate(pastimeRepository, threadExecutor, postExecutionThread);
  }
}
