package com.tencent.connect.auth;

/**
 * Stand-in for the QQ SDK's sign-in token. No sign-in to QQ can be had here, so it holds nothing.
 */
public class QQToken {
}
