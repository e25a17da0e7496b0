package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's account (Ue) constants; the app uses none of them by name.
 */
public interface MtcUeConstants {
}
