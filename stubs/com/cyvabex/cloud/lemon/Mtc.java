package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's class that carries the common result codes.
 */
public final class Mtc implements MtcConstants {
    private Mtc() {
    }
}
