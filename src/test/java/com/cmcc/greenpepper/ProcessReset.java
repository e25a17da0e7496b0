package com.cmcc.greenpepper;

import android.os.Looper;

import com.cyvabex.ui.MtcDelegate;
import com.squareup.picasso.Picasso;
import com.zenrimex.cyvabex.MomentCatcher;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates a new GreenPepperApplication for every test in one process, where Android makes one per
 * process: Picasso's singleton, which the application sets and which may be set only once, is cleared first,
 * Butter Knife's click debounce is switched back on, and MtcDelegate's callbacks, where each application registers
 * its login hook, start empty; MomentCatcher's mark that a login's data is loaded is cleared.
 */
public class ProcessReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) {
            return; // the first test of this sandbox: no application was created before
        }
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            // Butter Knife's click debounce is re-enabled by a post that the looper reset drops.
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            Field callbacks = MtcDelegate.class.getDeclaredField("sCallbacks");
            callbacks.setAccessible(true);
            ((List<?>) callbacks.get(null)).clear();
            Field loaded = MomentCatcher.class.getDeclaredField("sHasLoadCatcher");
            loaded.setAccessible(true);
            loaded.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
