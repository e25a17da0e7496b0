package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.PastimeRepository;

/**
 * Dagger factory for PastimeMarkFavorite: DaggerApplicationComponent builds the use case through it for
 * the pastime-detail screen.
 */
public final class PastimeMarkFavorite_Factory {

  public static PastimeMarkFavorite newPastimeMarkFavorite(
      PastimeRepository pastimeRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new PastimeMarkFavorite(pastimeRepository, threadExecutor, postExecutionThread);
  }
}
