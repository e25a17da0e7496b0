/*
 * Callback interface that reports only whether a repository change succeeded, as one boolean.
 */
package com.zenrimex.domain.repository;

public interface RepositoryModifyResultListener {

    void onModifyResult(boolean result);
}
