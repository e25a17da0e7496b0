package com.zenrimex.domain.interactors.base;

/**
 * This class is used to execute the UseCase .
 */
public interface Interactor {

    /**
     * This is a base class of request model used by the UseCase.
     */
    interface BaseRequestModel {};

    /**
     * This is a base class of callback used by the UseCase.
     */
    interface BaseCallback {};

    /**
     * Executes the current UseCase .
     */
    void execute();
}
