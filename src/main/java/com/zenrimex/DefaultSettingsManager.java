package com.zenrimex;

/**
 * The app's default media settings. Nothing changes them, so the defaults hold.
 */
class DefaultSettingsManager {
    private static final DefaultSettingsManager sInstance = new DefaultSettingsManager();
    private final DefaultSettings mDefaultSettings = new DefaultSettings();

    static DefaultSettingsManager getInstance() {
        return sInstance;
    }

    DefaultSettings getDefaultSettings() {
        return mDefaultSettings;
    }

    /**
     * Default audio output: 1 the earpiece, 2 the speaker.
     */
    static class DefaultSettings {
        private int mDefaultAudioOutput = 1;

        int getDefaultAudioOutput() {
            return mDefaultAudioOutput;
        }
    }
}
