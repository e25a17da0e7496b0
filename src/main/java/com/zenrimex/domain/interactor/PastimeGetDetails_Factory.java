package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

/**
 * Dagger factory for PastimeGetDetails: DaggerApplicationComponent builds the use case through it for
 * the pastime-detail screen.
 */
public final class PastimeGetDetails_Factory {

  public static PastimeGetDetails newPastimeGetDetails(
      PastimeRepository pastimeRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PastimeGetDetails(pastimeRepository, threadExecutor, postExecutionThread);
  }
}
