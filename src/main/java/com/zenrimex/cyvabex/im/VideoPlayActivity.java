/*
 * Plays one video file full screen. start() puts the path into the launching intent, and onCreate
 * makes a VideoView the only content, attaches playback controls, and starts playing that path.
 * The activity finishes when playback completes.
 */
package com.zenrimex.cyvabex.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a video of a message on the whole screen, with playback controls; closes at the end.
 */
public class VideoPlayActivity extends Activity {
    private static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Finishing on completion returns the user to the previous screen, with no close
                // step needed.
                finish();
            }
        });
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        videoView.start();
    }
}
