package com.zenrimex.jccomponent.utils;

import android.content.Context;

import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcDelegate;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes the stack of an uncaught exception to a file in the crash folder, then hands the
 * exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler sInstance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void initialize(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        FileUtils.stringToFile(MtcDelegate.getCrashDir() + File.separator + System.currentTimeMillis() + "_crash.txt", stack.toString());
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
