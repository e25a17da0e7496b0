/*
 * Builds file paths, thumbnails, hashes and encodings for message media, using FileManager for its
 * thumbnail, image, video, audio and temp directories and FileUtils for the file work. Media kinds
 * are passed as int codes used the same way throughout: 2 is image, 3 is video, 4 is audio, and 5
 * is a temp file in createPathForType. Thumbnail methods return the written path or null. File
 * names come either from a random UUID or, in getThumb, from the message id.
 */
package com.zenrimex.data.entity.serializer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.zenrimex.data.cache.FileManager;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.utils.FileUtils;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileSerializer {

    private final FileManager fileManager;

    @Inject
    FileSerializer(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    /**
     * Codes other than 2, 3 and 4, including 5, fall through to the default "MessageTypeFile".
     */
    public String getFileTypeString(int fileType) {
        String result = "MessageTypeFile";
        switch (fileType) {
            case 2:
                result = "Image";
                break;
            case 3:
                result = "Video";
                break;
            case 4:
                result = "Audio";
                break;
            default:
                break;
        }
        return result;
    }

    public String createThumbnailOfVide(String mediaPath) {
        return FileUtils.createThumbnailOfVideo(fileManager.getThumbDir(), UUID.randomUUID().toString(), mediaPath);
    }

    /**
     * Type 3 makes a video frame thumbnail and type 2 makes a scaled image thumbnail, each under a
     * fresh UUID name; any other type returns null. The two FileUtils calls take the name and the
     * source path in opposite order.
     */
    public String getThumbnail(String bigImagePath, int type) {
        String thumbnailPath = null;
        if (type == 3) {
            thumbnailPath = FileUtils.createThumbnailOfVideo(fileManager.getThumbDir(), UUID.randomUUID().toString(), bigImagePath);
        } else if (type == 2){
            thumbnailPath = FileUtils.getThumb(fileManager.getThumbDir(), bigImagePath, UUID.randomUUID().toString());
        }
        return thumbnailPath;
    }

    public String getFileMd5(String filePath) {
        return FileUtils.getFileMD5(new File(filePath));
    }


    public String getFileName(String filePath) {
        File file = new File(filePath);
        if (file != null) {
            return file.getName();
        }
        return null;
    }

    public String getBase64(String path) {
        return FileUtils.GetImageStr(path);
    }

    public int getDuration(String filePath) {
        return FileUtils.getMediaDuring(filePath);
    }

    /**
     * Returns null when decoding or writing fails; otherwise returns the path of the written
     * thumbnail.
     */
    public String saveThumbFromBase64(String base64) {

        // The target path is built before decoding, so a malformed string never reaches
        // bytesToFile. Base64.decode throws IllegalArgumentException on bad input, and the catch
        // below turns that into null.
        String path = this.fileManager.getThumbDir() + "/" + FileUtils.getThumbName(UUID.randomUUID().toString());
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            if (!FileUtils.bytesToFile(bytes, path)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    /**
     * Returns null when fileName is empty, when the type is unknown, or when a type 4 name ends in
     * neither amr nor wav. The file is named by messageId, so messageId m1 with type 3 gives
     * videoDir/m1.mp4, and the same id and type always give the same path.
     */
    public String createPathForType(String fileName, int type, String messageId) {
        String path = null;
        if (!StringUtils.isEmpty(fileName)) {
            switch (type) {
                case 2:
                    path = fileManager.getImageDir() + "/" + messageId + ".png";
                    break;
                case 3:
                    path = fileManager.getVideoDir() + "/"  + messageId + ".mp4";
                    break;
                case 4:
                    if (fileName.endsWith("amr")) {
                        path = fileManager.getAudioDir()+"/"+messageId + ".amr";
                    } else if (fileName.endsWith("wav")){
                        path = fileManager.getAudioDir()+"/"+messageId + ".wav";
                    }
                    break;
                case 5:
                    path = fileManager.getTempDir()+"/"+ messageId;
                    break;
                default:
                    break;
            }
        }
        return path;
    }

    /**
     * Decodes the image at a reduced sample size chosen from its bounds and thumbSize, then saves
     * it under a name derived from messageId. Returns null if the decode yields no bitmap, runs
     * out of memory, or if saving fails.
     */
    public String getThumb(String thumbPath,String messageId){
        String thumbName = messageId;
        File file = new File(thumbPath);

        // Read only the image bounds first to pick a sample size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int thumbSize = 60000;
        options.inSampleSize = FileUtils.computeSampleSize(options.outWidth,options.outHeight,-1, thumbSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),options);
        } catch (OutOfMemoryError e){
            bitmap = null;
        }
        if (bitmap == null) {
            return null;
        }
        String thumbFilePath = fileManager.getThumbDir()+"/"+ FileUtils.getThumbName(thumbName);
        return getThumbPathAndSave(thumbFilePath, bitmap);
    }

    /**
     * Rejects an empty path or a null bitmap before writing. The same 60000 limit used for
     * sampling is passed to the size-limited write.
     */
    private String getThumbPathAndSave(String thumbPath,Bitmap bitmap){
        if (TextUtils.isEmpty(thumbPath) || bitmap == null) {
            return null;
        }
        boolean succ = FileUtils.bitmapToFileWithLimit(bitmap, thumbPath, 60000);
        return !succ?null: thumbPath;
    }




}
