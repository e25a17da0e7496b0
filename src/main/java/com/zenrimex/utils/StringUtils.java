package com.zenrimex.utils;

/**
 * The app layer's name for {@link com.zenrimex.domain.utils.StringUtils}: the same null-safe checks.
 */
public class StringUtils extends com.zenrimex.domain.utils.StringUtils {
}
