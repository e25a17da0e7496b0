package com.zenrimex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers of the chat's file messages: thumbnails, base64 text, durations and digests.
 */
public class FileUtils {

    /** Largest pixel count, and largest file size in bytes, of a thumbnail. */
    private static final int THUMB_SIZE = 60000;

    /**
     * @return the file's bytes as base64 text, null when it can't be read.
     */
    public static String GetImageStr(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as JPEG, lowering the quality until the file takes at most maxBytes.
     */
    public static boolean bitmapToFileWithLimit(Bitmap bitmap, String path, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return bytesToFile(out.toByteArray(), path);
    }

    public static boolean bytesToFile(byte[] bytes, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return the power of two by which an image of width x height must be scaled down to hold at
     * most maxNumOfPixels pixels (-1: no limit) while its shorter side keeps at least
     * minSideLength (-1: no limit).
     */
    public static int computeSampleSize(int width, int height, int minSideLength, int maxNumOfPixels) {
        int sampleSize = 1;
        while (maxNumOfPixels > 0
                && (long) (width / sampleSize) * (height / sampleSize) > maxNumOfPixels
                && (minSideLength <= 0 || Math.min(width, height) / (sampleSize * 2) >= minSideLength)) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * @return the path of the thumbnail saved in dir under name, null when no frame could be had.
     */
    public static String createThumbnailOfVideo(String dir, String name, String mediaPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mediaPath, MediaStore.Images.Thumbnails.MINI_KIND);
        return saveThumb(bitmap, dir, name);
    }

    /**
     * @return the path of the thumbnail of the image at path, saved in dir under name; null when
     * the image can't be decoded.
     */
    public static String getThumb(String dir, String path, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, -1, THUMB_SIZE);
        options.inJustDecodeBounds = false;
        return saveThumb(BitmapFactory.decodeFile(path, options), dir, name);
    }

    private static String saveThumb(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return null;
        }
        String thumbPath = dir + "/" + getThumbName(name);
        return bitmapToFileWithLimit(bitmap, thumbPath, THUMB_SIZE) ? thumbPath : null;
    }

    public static String getThumbName(String name) {
        return name + ".jpg";
    }

    /**
     * @return the length of the audio or video in seconds, 0 when unknown.
     */
    public static int getMediaDuring(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * @return the MD5 digest of the file as 32 lower-case hex digits, null when it can't be read.
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
