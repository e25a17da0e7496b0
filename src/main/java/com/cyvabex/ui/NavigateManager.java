/*
 * Default navigation hooks that report not resumed and return no main intent.
 */
package com.cyvabex.ui;

import android.content.Context;
import android.content.Intent;

public class NavigateManager {
    public boolean isResumed() {
        return false;
    }

    public Intent getMainIntent(Context context) {
        return null;
    }
}
