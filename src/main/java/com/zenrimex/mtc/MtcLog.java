/*
 * Logging hook whose log method discards every message it receives.
 */
package com.zenrimex.mtc;

/**
 * 不启用日志，预留接口
 */
public class MtcLog {
    public static boolean DEBUG = false;

    public static void log(String tag, String msg) {
    }
}
