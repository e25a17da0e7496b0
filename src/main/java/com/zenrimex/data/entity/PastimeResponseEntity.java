/*
 * Web response whose data is a single PastimeEntity.
 */
package com.zenrimex.data.entity;

public class PastimeResponseEntity extends WebResponseEntity<PastimeEntity> {
}
