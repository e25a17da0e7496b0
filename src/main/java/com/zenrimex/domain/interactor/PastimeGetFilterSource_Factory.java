package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

/**
 * Dagger factory for PastimeGetFilterSource: DaggerApplicationComponent builds the use case through it for
 * the city-list and pastime-create screens.
 */
public final class PastimeGetFilterSource_Factory {

  public static PastimeGetFilterSource newPastimeGetFilterSource(
      PastimeRepository pastimeRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PastimeGetFilterSource(pastimeRepository, threadExecutor, postExecutionThread);
  }
}
