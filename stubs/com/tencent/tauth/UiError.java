package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's error of a failed request.
 */
public class UiError {
}
