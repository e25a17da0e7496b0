/*
 * Response envelope whose payload is a list of pastime type entities.
 */
package com.zenrimex.data.entity;

import java.util.List;

public class PastimeTypeListResponseEntity extends WebResponseEntity<List<PastimeTypeEntity>> {
}
