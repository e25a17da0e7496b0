/*
 * Web response whose data is a list of participant records.
 */
package com.zenrimex.data.entity;

import java.util.List;

public class PastimePartpListResponseEntity extends WebResponseEntity<List<PastimePartpEntity>> {
}
