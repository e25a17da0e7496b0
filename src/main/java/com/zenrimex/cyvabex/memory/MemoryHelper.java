package com.zenrimex.cyvabex.memory;

import android.os.Debug;

import java.util.Map;

/**
 * Memory figures for crash reports.
 */
public class MemoryHelper {

    /**
     * Adds the Java heap and the native heap sizes, in kB, to map.
     */
    public static void getMemorySummaryMap(Map<String, String> map) {
        Runtime runtime = Runtime.getRuntime();
        map.put("JavaHeapMax", String.valueOf(runtime.maxMemory() / 1024));
        map.put("JavaHeapTotal", String.valueOf(runtime.totalMemory() / 1024));
        map.put("JavaHeapFree", String.valueOf(runtime.freeMemory() / 1024));
        map.put("NativeHeapSize", String.valueOf(Debug.getNativeHeapSize() / 1024));
        map.put("NativeHeapAllocated", String.valueOf(Debug.getNativeHeapAllocatedSize() / 1024));
    }
}
