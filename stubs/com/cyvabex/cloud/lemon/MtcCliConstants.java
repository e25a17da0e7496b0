package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's client (Cli) constants; the app uses none of them by name.
 */
public interface MtcCliConstants {
}
