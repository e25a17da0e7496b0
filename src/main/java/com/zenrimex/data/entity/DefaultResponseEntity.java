/*
 * Web response used raw, with no type argument, so its data is not typed.
 */
package com.zenrimex.data.entity;

public class DefaultResponseEntity extends WebResponseEntity {
}
