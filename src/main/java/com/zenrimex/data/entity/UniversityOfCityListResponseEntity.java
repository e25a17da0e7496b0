/*
 * Response envelope whose payload is a list of university entities.
 */
package com.zenrimex.data.entity;

import java.util.List;

public class UniversityOfCityListResponseEntity extends WebResponseEntity<List<UniversityEntity>> {
}
