package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's buddy constants; the app uses none of them by name.
 */
public interface MtcBuddyConstants {
}
