/*
 * Callback interface that hands a queried list of T back to its caller in one call.
 */
package com.zenrimex.domain.repository;

import java.util.List;

public interface RepositoryQueryCollectionListener<T> {

    void onCollectionQueryResult(List<T> dataList);
}
