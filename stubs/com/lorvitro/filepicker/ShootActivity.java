package com.lorvitro.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the file-picker library's camera screen, which would return a shot picture or
 * video under "result_shoot_image" or "result_shoot_video" for request code 257. There is no
 * camera here: the screen writes a small clip (an MP4 file holding only its file-type box) to the
 * cache folder and returns it at once as the shot video.
 */
public class ShootActivity extends Activity {
    public static final int REQUEST_CODE_SHOOT = 257;

    public static void startActivityForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ShootActivity.class), REQUEST_CODE_SHOOT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File clip = new File(getCacheDir(), "shoot_" + System.currentTimeMillis() + ".mp4");
        try (OutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
            setResult(RESULT_OK, new Intent().putExtra("result_shoot_video", clip.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
