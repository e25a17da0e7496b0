package com.lorvitro.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the file-picker library's camera screen, which would return a shot picture or
 * video under "result_shoot_image" or "result_shoot_video" for request code 257. There is no
 * camera here: the screen closes at once with nothing shot.
 */
public class ShootActivity extends Activity {
    public static final int REQUEST_CODE_SHOOT = 257;

    public static void startActivityForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ShootActivity.class), REQUEST_CODE_SHOOT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
