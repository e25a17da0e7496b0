/*
 * Picks and creates the app's storage folders and wraps SharedPreferences string and long access.
 * initDataDirs must run first: the directory getters return null until it sets them, and it may
 * stop part way and leave later ones null. It takes a data root from getDataDir, whose choice is
 * saved in the mtc_data_directory preferences, and a save root from getSaveDir, which prefers
 * external storage with at least 100 free blocks. The profile folder goes under the data root; the
 * log folder is tried under the save root and then the data root, and the download folders follow
 * whichever root the log folder ended under.
 */
package com.zenrimex.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.os.EnvironmentCompat;

import com.zenrimex.domain.utils.StringUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileManager {
    /**
     * Subfolder names appended below a root plus the application name.
     */
    private static final String DIRECTORY_PROFILES = "profiles";
    private static final String DIRECTORY_LOG = "log";
    private static final String DIRECTORY_DOWNLOAD = "download";
    private static final String DIRECTORY_IMAGE = "image";
    private static final String DIRECTORY_THUMB = "thumb";
    private static final String DIRECTORY_AUDIO = "audio";
    private static final String DIRECTORY_VIDEO = "video";
    private static final String DIRECTORY_TMP = "temp";
    /**
     * An empty file with this name tells the Android media scanner to skip the folder's images and
     * media.
     */
    private static final String FILE_NO_MEDIA = ".nomedia";

    /**
     * Preference file and key holding the data root: a keyword, a saved absolute path, or nothing
     * on first run.
     */
    private static final String MTC_DATA_DIRECTORY = "mtc_data_directory";
    private static final String MTC_DATA_DIRECTORY_KEY = "mtc_data_directory_key";
    /**
     * getDataDir compares against the literals "external" and "data", which match these two
     * values.
     */
    private static final String MTC_DATA_DIRECTORY_EXTERNAL = "external";
    private static final String MTC_DATA_DIRECTORY_DATA = "data";


    /**
     * Each stays null until initDataDirs reaches the step that sets it.
     */
    private String mProfileDir;
    private String mLogDir;
    private String mImageDir;
    private String mThumbDir;
    private String mAudioDir;
    private String mVideoDir;
    private String mTmpDir;

    @Inject
    FileManager() {
    }

    /**
     * Returns true only when every folder now exists. With data root "/r", save root "/s" and name
     * "App", it yields "/r/App/profiles", "/s/App/log" and "/s/App/download/image", with thumb,
     * audio, video and temp beside image.
     */
    public boolean initDataDirs(Context context, String applicationName) {
        String stored = getDataDir(context);
        // No data root means false before any field is set.
        if (!StringUtils.isEmpty(stored)) {
            stored = stored.concat(File.separator).concat(applicationName);
            File dir = new File(stored);
            if (dir.exists() || dir.mkdirs()) {
                File file = new File(stored, FILE_NO_MEDIA);
                // A failed .nomedia creation aborts with false, but an exception while creating it
                // is only printed and setup goes on.
                try {
                    if (file.exists() || file.createNewFile()) {
                    } else {
                        return false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                mProfileDir = stored.concat(File.separator).concat(DIRECTORY_PROFILES);
                dir = new File(mProfileDir);
                if (dir.exists() || dir.mkdirs()) {
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

        // Logs and downloads may live on a different root than the profile folder.
        String saveDir = getSaveDir(context);
        if (!StringUtils.isEmpty(saveDir)) {
            saveDir = saveDir.concat(File.separator).concat(applicationName);
            mLogDir = saveDir.concat(File.separator).concat(DIRECTORY_LOG);
            File dir = new File(mLogDir);
            if (dir.exists() || dir.mkdirs()) {
                // To avoid the logo image being scanned into the gallery，add the .nomedia file in log dir.
                File file = new File(dir, FILE_NO_MEDIA);
                // An existing but unwritable .nomedia drops this log folder and forces the
                // fallback below.
                if (file.exists()) {
                    if (!file.canWrite()) {
                        mLogDir = null;
                    }
                } else {
                    try {
                        if (file.exists() || file.createNewFile()) {
                        } else {
                            mLogDir = null;
                        }
                    } catch (Exception e) {
                        // Any creation error here also drops the log folder.
                        mLogDir = null;
                        e.printStackTrace();
                    }
                }
            } else {
                mLogDir = null;
            }
        }

        // stored already ends in the application name, so the fallback log folder is "/r/App/log"
        // and downloads move to "/r/App/download"; unlike the first attempt, an exception creating
        // .nomedia here is only printed and the folder is kept.
        if (mLogDir == null) {
            // Fall back to a log dir below the data dir
            saveDir = stored;
            mLogDir = saveDir.concat(File.separator).concat(DIRECTORY_LOG);
            File dir = new File(mLogDir);
            if (dir.exists() || dir.mkdirs()) {
                File file = new File(dir, FILE_NO_MEDIA);
                try {
                    if (file.exists() || file.createNewFile()) {
                    } else {
                        mLogDir = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mLogDir = null;
            }
        }
        // If both log attempts failed, this skips straight to false. Otherwise the download
        // folders are created in the order image, thumb, audio, video, temp, and the first one
        // that can't be made stops the chain and returns false with the later fields left null.
        if (!StringUtils.isEmpty(mLogDir)) {
            String downloadDir = saveDir.concat(File.separator).concat(DIRECTORY_DOWNLOAD);
            mImageDir = downloadDir.concat(File.separator).concat(DIRECTORY_IMAGE);
            File dir = new File(mImageDir);
            if (dir.exists() || dir.mkdirs()) {
                mThumbDir = downloadDir.concat(File.separator).concat(DIRECTORY_THUMB);
                dir = new File(mThumbDir);
                if (dir.exists() || dir.mkdirs()) {
                    mAudioDir = downloadDir.concat(File.separator).concat(DIRECTORY_AUDIO);
                    dir = new File(mAudioDir);
                    if (dir.exists() || dir.mkdirs()) {
                        mVideoDir = downloadDir.concat(File.separator).concat(DIRECTORY_VIDEO);
                        dir = new File(mVideoDir);
                        if (dir.exists() || dir.mkdirs()) {
                            mTmpDir = downloadDir.concat(File.separator).concat(DIRECTORY_TMP);
                            dir = new File(mTmpDir);
                            if (dir.exists() || dir.mkdirs()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public String getProfileDir() {
        return mProfileDir;
    }

    public String getLogDir() {
        return mLogDir;
    }

    public String getImageDir() {
        return mImageDir;
    }

    public String getThumbDir() {
        return mThumbDir;
    }

    public String getAudioDir() {
        return mAudioDir;
    }

    public String getVideoDir() {
        return mVideoDir;
    }

    public String getTempDir() {
        return mTmpDir;
    }

    /**
     * Prefers the app's external cache folder when it exists, has at least 100 free blocks and is
     * mounted or in an unknown state; otherwise, including when asking for it throws, it returns
     * the internal cache folder.
     */
    public String getCacheDir(Context context) {
        File cacheDir;
        String path;

        try {
            cacheDir = context.getExternalCacheDir();
        } catch (Exception ex) {
            cacheDir = null;
            ex.printStackTrace();
        }
        if (cacheDir != null && checkPathAvailableBlocks(cacheDir.getPath(), 100)) {
            String state = EnvironmentCompat.getStorageState(cacheDir);
            if (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_UNKNOWN)) {
                path = cacheDir.getAbsolutePath();
            } else {
                path = context.getCacheDir().getAbsolutePath();
            }
        } else {
            path = context.getCacheDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * apply updates the in-memory preferences at once and writes the file in the background, so
     * reads in this process see the value immediately.
     */
    void writeStringToPreferences(Context context, String sharedPreferenceXmlName, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(sharedPreferenceXmlName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putString(key, value);
        mEditor.apply();
    }

    /**
     * A missing key yields an empty string rather than null.
     */
    String getStringFromPreferences(Context context,  String preferenceFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    void writeLongToPreferences(Context context,  String preferenceFileName, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putLong(key, value);
        mEditor.apply();
    }

    /**
     * A missing key yields 0.
     */
    long getLongFromPreferences(Context context,  String preferenceFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    /**
     * Resolves the data root from the saved preference and writes any newly resolved path back, so
     * later runs take the final branch and reuse it. Returns null when nothing suitable is found.
     */
    private String getDataDir(Context context) {
        String stored = null;
        String pvtDir = getStringFromPreferences(context, MTC_DATA_DIRECTORY, MTC_DATA_DIRECTORY_KEY);
        // The keyword branches replace the keyword with the resolved absolute path; if external
        // storage isn't mounted, the keyword stays and null is returned.
        if ("external".equals(pvtDir)) {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                stored = Environment.getExternalStorageDirectory().getAbsolutePath();
                writeStringToPreferences(context, MTC_DATA_DIRECTORY, MTC_DATA_DIRECTORY_KEY, stored);
            }
        } else if ("data".equals(pvtDir)) {
            stored = context.getFilesDir().getAbsolutePath();
            writeStringToPreferences(context, MTC_DATA_DIRECTORY, MTC_DATA_DIRECTORY_KEY, stored);
        } else if (StringUtils.isEmpty(pvtDir)) {
            File file = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                file = context.getExternalFilesDir(null);
            }
            if (file == null || !checkPathAvailableBlocks(file.getPath(), 100)) {
                file = context.getFilesDir();
                if (file == null && Environment.MEDIA_MOUNTED.equals(state)) {
                    file = Environment.getExternalStorageDirectory();
                }
            }
            if (file != null) {
                stored = file.getAbsolutePath();
                writeStringToPreferences(context, MTC_DATA_DIRECTORY, MTC_DATA_DIRECTORY_KEY, stored);
            }
        } else {
            // A saved path is reused only while its storage reports mounted or unknown; otherwise
            // the result is null and initDataDirs returns false.
            String state = EnvironmentCompat.getStorageState(new File(pvtDir));
            if (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_UNKNOWN)) {
                stored = pvtDir;
            }
        }
        return stored;
    }

    /**
     * Unlike getDataDir, this consults no preference and saves nothing, so the choice can change
     * between launches as storage comes and goes.
     */
    private String getSaveDir(Context context) {
        String path;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File file = Environment.getExternalStorageDirectory();
            if (file != null && checkPathAvailableBlocks(file.getPath(), 100)) {
                path = file.getAbsolutePath();
            } else {
                path = context.getFilesDir().getAbsolutePath();
            }
        } else {
            path = context.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * Counts blocks, not bytes: with 4096-byte blocks, 100 blocks means 409,600 bytes free. The
     * long getter is used from API 18, where it exists, and any StatFs failure, such as a missing
     * path, counts as too little space.
     */
    private boolean checkPathAvailableBlocks(String path, int availableBlocks) {
        boolean ret = true;
        try {
            StatFs fileStats = new StatFs(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                ret = fileStats.getAvailableBlocksLong() < availableBlocks ? false : true;
            } else {
                ret = fileStats.getAvailableBlocks() < availableBlocks ? false : true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Runs the same two-step log folder search as initDataDirs but returns the path instead of
     * setting mLogDir; stored here is the bare data root, so the application name is appended on
     * both attempts.
     */
    private String createLogFileDir(Context context, String stored, String applicationName) {
        String logDir = null;
        File dir;

        String saveDir = getSaveDir(context);
        if (!StringUtils.isEmpty(saveDir)) {
            logDir = saveDir.concat(File.separator).concat(applicationName).concat(File.separator).concat(DIRECTORY_LOG);
            dir = new File(logDir);
            if (dir.exists() || dir.mkdirs()) {
                // To avoid the logo image being scanned into the gallery，add the .nomedia file in log dir.
                File file = new File(dir, FILE_NO_MEDIA);
                if (file.exists()) {
                    if (!file.canWrite()) {
                        logDir = null;
                    }
                } else {
                    try {
                        if (file.exists() || file.createNewFile()) {
                        } else {
                            logDir = null;
                        }
                    } catch (Exception e) {
                        logDir = null;
                        e.printStackTrace();
                    }
                }
            } else {
                logDir = null;
            }
        }

        // Fallback under the data root; here only createNewFile returning false sets the result to
        // null.
        if (logDir == null) {
            logDir = stored.concat(File.separator).concat(applicationName).concat(File.separator).concat(DIRECTORY_LOG);
            dir = new File(logDir);
            if (dir.exists() || dir.mkdirs()) {
                // To avoid the logo image being scanned into the gallery，add the .nomedia file in log dir.
                File file = new File(dir, FILE_NO_MEDIA);
                try {
                    if (file.exists() || file.createNewFile()) {
                    } else {
                        logDir = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return logDir;
    }
}
