/*
 * Contract for posting, delaying and removing Runnable tasks.
 */
package com.zenrimex.threading;

public interface EngineThread {
    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delay);

    void removeRunnable(Runnable runnable);

    void removeAllRunnable();
}
