package com.zenrimex.domain.excutor;

import com.zenrimex.domain.interactors.base.AbstractInteractor;

/**
 * Runs an interactor: its run() and then its onFinished().
 */
public interface Executor {

    void execute(AbstractInteractor interactor);
}
