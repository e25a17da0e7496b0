/*
 * Holds one recorder and one player for voice messages in a single shared instance. Each start
 * method first stops what it replaces, so at most one recording and one playback run at a time.
 * Playback reports its start and its end, whether that end comes from the file finishing or from
 * stopPlay, to the listener given with startPlay.
 */
package com.zenrimex.cyvabex.im;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.ImageView;

import com.zenrimex.model.RealmImMessage;
import com.zenrimex.mtc.MtcLog;

import java.io.IOException;

/**
 * Records voice messages (AMR files) and plays them, one at a time.
 */
public class AudioUtils {
    /**
     * Created eagerly, so every caller shares the same recorder and player state.
     */
    private static final AudioUtils sInstance = new AudioUtils();

    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private AudioPlayerListener mPlayerListener;

    public static AudioUtils getInstance() {
        return sInstance;
    }

    public void startRecord(String path) {
        // Ends any recording still running, so a new recording never overlaps the last one.
        stopRecord();
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(path);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            MtcLog.log("AudioUtils", "startRecord: " + e);
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void stopRecord() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded yet.
                MtcLog.log("AudioUtils", "stopRecord: " + e);
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * True from a successful startPlay until stopPlay or the end of the file.
     */
    public boolean isPlaying() {
        return mPlayer != null;
    }

    /**
     * Plays the file to its end, telling the listener when playing starts and stops.
     */
    public void startPlay(String path, AudioPlayerListener listener) {
        // Stopping first lets the previous listener get its onStopPlay before the new one is
        // stored.
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            MtcLog.log("AudioUtils", "startPlay: " + e);
            player.release();
            return;
        }
        mPlayer = player;
        mPlayerListener = listener;
        // The end of the file takes the same path as a manual stop, so the listener gets
        // onStopPlay either way.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        player.start();
        listener.onStartPlay();
    }

    public void stopPlay() {
        if (mPlayer != null) {
            // The player is cleared before the listener is told, so isPlaying() is already false
            // inside onStopPlay.
            mPlayer.release();
            mPlayer = null;
            mPlayerListener.onStopPlay();
        }
    }

    /**
     * Shows the playing state of a voice message.
     */
    public interface AudioPlayerListener {
        void setData(ImageView imageView, boolean isPlaying);

        /** The row that plays: the voice icon to animate and its message. */
        default void setData(ImageView imageView, RealmImMessage message) {
        }

        void onStartPlay();

        void onStopPlay();
    }
}
