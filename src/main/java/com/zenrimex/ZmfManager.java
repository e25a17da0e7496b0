/*
 * Routes call audio and picks cameras for the native media engine. initialize takes the
 * AudioManager and registers a headset-plug receiver on the application context. startAudio raises
 * a generation counter and starts a thread that, holding this object's lock, sets mode, focus and
 * speaker and then starts engine output before input. stopAudio raises the counter so a pending
 * start gives up, stops the engine streams and puts the device back in normal mode. The receiver
 * and setupAudio share mIsHeadsetPlugin to decide the speaker state, and initialize must run
 * before any method that touches mAudioManager.
 */
package com.zenrimex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.zmf.ZmfAudio;
import com.cyvabex.cloud.zmf.ZmfVideo;

class ZmfManager implements MtcConstants{

    /**
     * Set by initialize and cleared by destroy; the start thread checks it for null before
     * touching the engine.
     */
    private AudioManager mAudioManager;
    private Context mReceiverContext;
    /**
     * Guarded by this object's lock, and raised by every startAudio and stopAudio call. A start
     * thread runs only if its captured value still matches: start (1) then stop (2) before the
     * thread runs means 1 != 2, so nothing starts; two quick starts let only the later one run.
     */
    private int mAudioGeneration;
    /**
     * Seeded from isWiredHeadsetOn in initialize, then kept current by the receiver; setupAudio
     * reads it when a call starts.
     */
    private boolean mIsHeadsetPlugin;
    /**
     * A missing "state" extra defaults to 0 and is handled as an unplug. On unplug the flag is
     * cleared only when the default output setting is 2, so with any other setting
     * mIsHeadsetPlugin stays true.
     */
    private BroadcastReceiver mHeadSetPluginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", 0);
            if (state == 1) {
                mIsHeadsetPlugin = true;
                mAudioManager.setSpeakerphoneOn(false);
            } else {
                // 拔出耳机时，若默认输出为扬声器，则恢复扬声器。
                int defaultAudioOutput = DefaultSettingsManager.getInstance().getDefaultSettings().getDefaultAudioOutput();
                if (defaultAudioOutput == 2) {
                    mIsHeadsetPlugin = false;
                    mAudioManager.setSpeakerphoneOn(true);
                }
            }
        }
    };

    /**
     * The holder class is initialized on the first call, and class initialization creates the
     * single instance exactly once.
     */
    static ZmfManager getInstance() {
        return ZmfManager.MediaManagerHolder.INSTANCE;
    }

    private static final class MediaManagerHolder {
        private static final ZmfManager INSTANCE = new ZmfManager();
    }

    private ZmfManager() {

    }

    /**
     * The application context is used for both the service and the receiver, so the registration
     * does not depend on the lifetime of the context that was passed in.
     */
    void initialize(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mIsHeadsetPlugin = mAudioManager.isWiredHeadsetOn();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        mReceiverContext = context.getApplicationContext();
        mReceiverContext.registerReceiver(mHeadSetPluginReceiver, intentFilter);
    }

    /**
     * Audio is stopped first, while mAudioManager is still set. The receiver context is nulled so
     * a repeated call skips the unregister.
     */
    void destroy() {
        stopAudio();
        if (mReceiverContext != null) {
            mReceiverContext.unregisterReceiver(mHeadSetPluginReceiver);
            mReceiverContext = null;
        }
        mAudioManager = null;

    }

    /**
     * Returns at once. Example: a start takes generation 5, a stop raises it to 6 before the
     * thread gets the lock, and the thread sees 5 != 6 and returns.
     */
    void startAudio() {
        final int generation;
        synchronized (ZmfManager.this) {
            generation = ++mAudioGeneration;
        }
        new Thread() {
            @Override
            public void run() {
                // The lock is held across setup and the engine start, so a concurrent stopAudio
                // waits until the start finishes and then stops it.
                synchronized (ZmfManager.this) {
                    if (generation != mAudioGeneration || mAudioManager == null) {
                        return;
                    }
                    setupAudio();
                    syncStartAudio();
                }
            }
        }.start();
    }

    /**
     * Raising the generation here cancels any start thread that has not yet taken the lock. The
     * speaker, focus and mode resets below run outside the lock.
     */
    void stopAudio() {
        synchronized (ZmfManager.this) {
            mAudioGeneration++;
            ZmfAudio.inputStopAll();
            ZmfAudio.outputStopAll();
        }
        mAudioManager.setSpeakerphoneOn(false);

        // Releases the focus taken with a null listener in setupAudio.
        mAudioManager.abandonAudioFocus(null);
        if (mAudioManager.getMode() != AudioManager.MODE_NORMAL) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    String captureFront() {
        String name = ZmfVideo.CaptureFront();
        return name;
    }

    String captureBack() {
        String name = ZmfVideo.CaptureBack();
        return name;
    }

    /**
     * Tries front, then back, then each camera index from 0, and returns the first non-empty name.
     * If all of them are empty, the result is null, never an empty string.
     */
    String retrieveCapture() {
        String capture = captureFront();
        if (StringUtils.isEmpty(capture)) {
            capture = captureBack();
        }

        if (StringUtils.isEmpty(capture)) {
            int cameraCount = ZmfVideo.cameraGetCount();
            if (cameraCount > 0) {
                for (int i = 0; i < cameraCount; i++) {
                    String[] result = new String[2];
                    ZmfVideo.cameraGetName(i, result);
                    capture = result[0];
                    if (!StringUtils.isEmpty(capture)) {
                        return capture;
                    }
                }
            }
            capture = null;
        }
        return capture;
    }

    /**
     * Returns the camera after currentCapture, wrapping to the first. Example: with 3 cameras and
     * current index 2, index becomes 3 > 2 and so 0. Returns null for an unknown current camera
     * (negative index), zero cameras, or an empty name.
     */
    String nextCapture(String currentCapture) {
        String nextCapture = null;

        // 获得当前设备的索引
        int index = ZmfVideo.captureGetIndex(currentCapture);
        if (index < 0) {
            return nextCapture;
        }

        int cameraCount = ZmfVideo.cameraGetCount();
        index++;

        if (cameraCount > 0) {
            if (index > cameraCount - 1) {
                index = 0;
            }

            String[] result = new String[2];
            ZmfVideo.cameraGetName(index, result);
            nextCapture = result[0];

            if (!StringUtils.isEmpty(nextCapture)) {
                return nextCapture;
            }
        }

        return null;
    }

    void enableSpeaker(boolean enable) {
        mAudioManager.setSpeakerphoneOn(enable);
    }

    boolean isSpeakerEnabled() {
        return mAudioManager.isSpeakerphoneOn();
    }

    private static int getAudioMode() {
        // MODE_IN_COMMUNICATION exists only from API 11 (Honeycomb), so older devices fall back to
        // MODE_NORMAL.
        int audioMode = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION;
        return audioMode;
    }

    private static String getAudioOutput() {
        return "STREAM_VOICE_CALL";
    }

    private static String getAudioInput() {
        // The VOICE_COMMUNICATION input source exists only from API 11, so older devices use the
        // plain microphone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? "MIC" : "VOICE_COMMUNICATION";
    }

    /**
     * Runs only from the start thread under the lock. A plugged headset always turns the speaker
     * off; otherwise the speaker is on only when the default output setting is 2.
     */
    private void setupAudio() {
        int audioMode = getAudioMode();
        if (audioMode != mAudioManager.getMode()) {
            mAudioManager.setMode(audioMode);
        }
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        if (mIsHeadsetPlugin) {
            mAudioManager.setSpeakerphoneOn(false);
        } else {
            mAudioManager.setSpeakerphoneOn(DefaultSettingsManager.getInstance().getDefaultSettings().getDefaultAudioOutput() == 2);
        }
    }

    /**
     * Output is tried at 16000 Hz and then at 44100 Hz, and input is tried only once output has
     * started, with the same fallback. Example: output starts at 44100 Hz but both input rates
     * fail, so ret is not ZOK and both sides are stopped, leaving no half-started stream.
     */
    private void syncStartAudio() {
        int ret = ZmfAudio.outputStart(getAudioOutput(), 16000, 0);
        if (ret != ZOK) {
            ret = ZmfAudio.outputStart(getAudioOutput(), 44100, 0);
        }
        if (ret == ZOK) {
            ret = ZmfAudio.inputStart(getAudioInput(), 16000, 0, 1, 1);
            if (ret != ZOK) {
                ret = ZmfAudio.inputStart(getAudioInput(), 44100, 0, 1, 1);
            }
        } else {
            Log.i(ZmfManager.class.getSimpleName(), "syncStartAudio, ZmfAudio.outputStart error");
        }

        if (ret != ZOK) {
            ZmfAudio.inputStopAll();
            ZmfAudio.outputStopAll();
        }
    }
}
