/*
 * Callback interface that hands a single queried T back to its caller in one call.
 */
package com.zenrimex.domain.repository;

public interface RepositoryQueryObjectListener<T> {

    void onObjectQueryResult(T data);
}
