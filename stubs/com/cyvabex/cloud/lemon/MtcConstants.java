package com.cyvabex.cloud.lemon;

/**
 * Stand-in for the cloud SDK's common result codes.
 */
public interface MtcConstants {
    int ZOK = 0;
    int ZFAILED = 1;
    int INVALIDID = -1;
}
