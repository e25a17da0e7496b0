/*
 * Web response whose data payload is a list of CityEntity items.
 */
package com.zenrimex.data.entity;

import java.util.List;

public class CityListResponseEntity extends WebResponseEntity<List<CityEntity>> {
}
