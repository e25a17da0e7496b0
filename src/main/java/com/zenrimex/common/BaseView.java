/*
 * Marker type for views; it declares no methods of its own.
 */
package com.zenrimex.common;

public interface BaseView {
}
