/*
 * Lets the user replace their avatar. A dialog offers a gallery pick or a camera shot, UCrop crops
 * either result to a square of at most 640 by 640, and the crop is uploaded in two steps before
 * the profile is updated. onActivityResult moves between the camera, picker and crop screens, and
 * the path fields carry file names across those returns. Uploads report back through MtcNotify
 * callbacks keyed by a cookie, and the thumbnail link must be stored before the large image is
 * sent. The activity listens to ProfileManager from initData until onDestroy and records a
 * successful change, so back then returns RESULT_OK.
 */
package com.cmcc.greenpepper.me;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitro.filepicker.filepicker.activity.ImagePickActivity;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.cyvabex.profile.ProfileBean;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.storage.PersonalInfoStorage;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.Mtc;
import com.cyvabex.cloud.lemon.MtcFs2;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcUtils;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

//修改头像

public class ChangeThumbActivity extends BaseActionBarActivity implements ProfileManager.ProfileListener {
    /**
     * Request code for the camera intent; its result is matched in onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_IMAGE = 0;
    @BindView(R.id.people_icon) CircleImageView mIvThumb;
    private String mUid;
    protected ProgressDialog mProgressDialog;
    /**
     * Cropped image returned by UCrop, kept so onSetProfile can show it once the profile update
     * succeeds.
     */
    private Uri mCroppedUri;
    /**
     * Camera output path set by takePhoto; it is deleted once the crop step finishes, whatever the
     * crop's outcome.
     */
    private String mImagePath;
    /**
     * Destination of the crop, built from the image directory, the user id and the current time,
     * so each attempt gets a new name.
     */
    private String mThumbPath;
    /**
     * Becomes true only after a successful profile update; onBackPressed reads it to choose the
     * result.
     */
    private boolean mIsChanged;
    /**
     * Links of the uploaded large image and thumbnail, filled from the MtcFsLinkUriKey field of
     * the upload notifications.
     */
    private String mTmpAvatarUrl;
    private String mTmpAvatarThumbnailUrl;
    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_change_thumb;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, getString(com.cmcc.fun.R.string.change_thumb));
        ButterKnife.bind(this);
        // The uid is cached because every local file name built later includes it.
        mUid = MtcUe.Mtc_UeGetUid();
        // Registered here and removed in onDestroy; onSetProfile reports the outcome of the avatar
        // update.
        ProfileManager.getInstance().addListener(this);

        // Reads the stored avatar links from a short-lived repository that is started and stopped
        // around the read.
        PersonalInfoRepository newInstance = PersonalInfoStorage.newInstance();
        newInstance.start();
        PersonalInfo info = newInstance.getPersonalInfo();
        String thumbnailUrl = info.getAvatarThumbnailUrl();
        String bigUrl = info.getAvatarUrl();
        newInstance.stop();

        // The stored links have no scheme, so one is prepended. Both loads target the same view,
        // and the later Picasso request replaces the earlier one, so the large image is shown when
        // both links exist.
        if (!StringUtils.isEmpty(thumbnailUrl)) {
            Picasso.with(this).load(Uri.parse("http://" +thumbnailUrl)).placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor).into(mIvThumb);
        }
        if (!StringUtils.isEmpty(bigUrl)) {
            Picasso.with(this).load(Uri.parse("http://" +bigUrl)).placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor).into(mIvThumb);
        }

        // Resets the flag so a fresh screen reports no change until an update succeeds.
        mIsChanged = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsChanged = false;
        ProfileManager.getInstance().removeListener(this);
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK for the caller only after an avatar update succeeded; otherwise the
        // default result is left as it is.
        if(mIsChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.tv_change_thumb)
    public void onEditThumbClick(View view) {
        showChooseDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, so the RESULT_OK logic in onBackPressed also applies to
        // up-navigation.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_TAKE_IMAGE:
                if(resultCode == RESULT_OK) {
                    // Crops the camera photo at mImagePath into a new square file; the result
                    // comes back under UCrop.REQUEST_CROP.
                    mThumbPath = MtcDelegate.getImageDir() + "/" + mUid + System.currentTimeMillis() + "_thumb.png";
                    UCrop.of(Uri.fromFile(new File(mImagePath)), Uri.fromFile(new File(mThumbPath)))
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(640, 640)
                            .start(ChangeThumbActivity.this);
                }
                break;
            case UCrop.REQUEST_CROP:
                if(resultCode == RESULT_OK) {
                    // On success the crop output is uploaded; on cancel or failure the unused crop
                    // target is deleted.
                    mCroppedUri = UCrop.getOutput(data);
                    uploadThumb(mCroppedUri);
                } else {
                    deleteFileByName(mThumbPath);
                }
                // The camera original is removed in both cases. deleteFileByName returns false
                // without touching the disk when the path is null or empty.
                deleteFileByName(mImagePath);
                break;
            case 256:
                // result of the image picker
                if(resultCode == RESULT_OK) {
                    // Collects the picked paths and crops only the first one into a new target
                    // file, as the camera branch does. An empty list ends the step with nothing
                    // done.
                    ArrayList<ImageFile> imgList = data.getParcelableArrayListExtra("ResultPickImage");
                    List<String> imageList = new ArrayList<>();
                    for (ImageFile imageFile : imgList) {
                        imageList.add(imageFile.getPath());
                    }
                    if(imageList.size() > 0) {
                        mThumbPath = MtcDelegate.getImageDir() + "/" + mUid + System.currentTimeMillis() + "_thumb.png";
                        UCrop.of(Uri.fromFile(new File(imageList.get(0))), Uri.fromFile(new File(mThumbPath)))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(640, 640)
                                .start(ChangeThumbActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    public void onGetProfile(boolean yes, ProfileBean mine) {

    }

    @Override
    public void onSetProfile(boolean yes) {
        // On success, deletes the files behind the links held in the two temp fields at that
        // moment, shows the cropped image and marks the screen as changed. On failure, shows the
        // failure toast.
        if(yes) {
            if(!StringUtils.isEmpty(mTmpAvatarUrl)) {
                MtcFs2.Mtc_Fs2Remove(0L, mTmpAvatarUrl);
            }

            if(!StringUtils.isEmpty(mTmpAvatarThumbnailUrl)) {
                MtcFs2.Mtc_Fs2Remove(0L, mTmpAvatarThumbnailUrl);
            }
            mIvThumb.setImageURI(mCroppedUri);
            mIsChanged = true;
        } else {
            showChangeThumbFailed();
        }
    }
    /**
     * 打开选择头像对话框（选择照片 拍照）
     */
    private void showChooseDialog() {
        // Item 0 picks from the gallery and item 1 opens the camera; the order of this array must
        // match the indexes tested in onClick.
        final CharSequence[] items = {getString(com.cmcc.fun.R.string.choose_photo), getString(com.cmcc.fun.R.string.take_photo)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    choosePhoto();
                }
                if (item == 1) {
                    takePhoto();
                }
            }
        });
        builder.show();
    }
    /**
     * 拍照保存到sd卡
     */
    private void takePhoto() {
        // The path must be set before the camera starts because onActivityResult reads it back.
        // Any existing file at that path is deleted first.
        mImagePath = MtcDelegate.getImageDir()+ "/" + mUid + System.currentTimeMillis() + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(mImagePath);
        if(file.exists()) {
            file.delete();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CODE_TAKE_IMAGE);
    }
    /**
     * 从图库相册选择照片
     */
    private void choosePhoto() {
        ImagePickActivity.startActivityForResult(this, 1, false);

    }
    /**
     * 根据路径，删除本地文件
     */
    private boolean deleteFileByName(String fileName) {
        // Returns true only if a regular file existed at the path and was deleted.
        boolean flag = false;
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            // 路径为文件且不为空则进行删除
            if (file.isFile() && file.exists()) {
                flag = file.delete();
            }
        }
        return flag;
    }
    /**
     * 上传头像，先上传缩略图，成功后再上传大图
     * @param thumbUri 缩略图，本地路径
     */
    private void uploadThumb(Uri thumbUri) {
        // Fails early if the crop output is missing. The large image is the crop file itself;
        // FileUtils.getThumb derives the small image from it under a random UUID name, and both
        // paths go to doUploadThumbnail.
        File thumbFile = new File(thumbUri.getPath());
        if(!thumbFile.exists()) {
            showChangeThumbFailed();
            return;
        }
        String bigPath = thumbFile.getAbsolutePath();

        String smallPath = FileUtils.getThumb(bigPath, UUID.randomUUID().toString());

        final File newThumbFile = new File(bigPath);
        if (!newThumbFile.exists()) {
            showChangeThumbFailed();
            return;
        }
        doUploadThumbnail(bigPath, smallPath);
    }

    /**
     * 先上传缩略图，上传成功之后再上传大图
     */
    private void doUploadThumbnail(final String avatarPath, String thumbnailPath) {
        // Shows the progress dialog before uploading; doUploadAvatar dismisses it on success, and
        // showChangeThumbFailed dismisses it on any failure.
        showProgressDialog(com.cmcc.fun.R.string.Uploading);
        // Progress notifications keep the callback registered. The first ok or fail notification
        // ends it, and an ok notification stores the thumbnail link and then starts the
        // large-image upload.
        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String nfName, int cookie, String param) {
                if ("MtcFs2UploadOkNotification".equals(nfName)){
                    try {
                        JSONObject object = new JSONObject(param);
                        mTmpAvatarThumbnailUrl = object.optString("MtcFsLinkUriKey");
                        doUploadAvatar(avatarPath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if("MtcFs2UploadDidFailNotification".equals(nfName)) {
                    showChangeThumbFailed();
                }
                if (!"MtcFs2UploadProgressNotification".equals(nfName)) {
                    MtcNotify.removeCallback(cookie, this);
                }
            }
        };
        int cookie = MtcNotify.addCallback(callback);

        // The cookie ties the notifications to this callback. If the call returns Mtc.ZFAILED, no
        // notification is expected, so the callback is removed here.
        int rc = MtcFs2.Mtc_Fs2Upload(cookie, MtcUe.Mtc_UeGetUid(), thumbnailPath, CREDNTIAL);
        if (rc == Mtc.ZFAILED) {
            MtcNotify.removeCallback(cookie, callback);
            showChangeThumbFailed();
        }
    }
    /**
     * 再上传大图，上传成功后，设置头像到服务器
     */
    private void doUploadAvatar(String thumbPath) {
        // Same callback lifecycle as the thumbnail upload. An ok notification closes the dialog
        // and, when both links are non-empty, asks PersonalInfoManager to update the avatar.
        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String nfName, int cookie, String param) {
                if ("MtcFs2UploadOkNotification".equals(nfName)) {
                    dismissProgressDialog();
                    try {
                        JSONObject object = new JSONObject(param);
                        mTmpAvatarUrl = object.optString("MtcFsLinkUriKey");
                        if(!StringUtils.isEmpty(mTmpAvatarThumbnailUrl) && !StringUtils.isEmpty(mTmpAvatarUrl)) {
                            PersonalInfoManager.getInstance().updateAvatar(mTmpAvatarUrl, mTmpAvatarThumbnailUrl);
                            PersonalInfoRepository newInstance = PersonalInfoStorage.newInstance();
                            newInstance.start();
                            PersonalInfo info = newInstance.getPersonalInfo();
                            // After the update, the temp fields are replaced with the links read
                            // back from storage; onSetProfile later uses these values.
                            mTmpAvatarUrl = info.getAvatarUrl();
                            mTmpAvatarThumbnailUrl = info.getAvatarThumbnailUrl();
                            newInstance.stop();
                        } else {
                            showChangeThumbFailed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("MtcFs2UploadDidFailNotification".equals(nfName)) {
                    showChangeThumbFailed();
                }

                if (!"MtcFs2UploadProgressNotification".equals(nfName)) {
                    MtcNotify.removeCallback(cookie, this);
                }
            }
        };
        int cookie = MtcNotify.addCallback(callback);

        int rc = MtcFs2.Mtc_Fs2Upload(cookie, MtcUe.Mtc_UeGetUid(), thumbPath, CREDNTIAL);
        if (rc == Mtc.ZFAILED) {
            MtcNotify.removeCallback(cookie, callback);
            showChangeThumbFailed();
        }
    }
    /**
     * Passed as the last argument of both upload calls.
     */
    private static final int CREDNTIAL = -1;

    /**
     * Closes any progress dialog before the toast, so a failure at any step leaves no dialog open.
     */
    private void showChangeThumbFailed() {
        dismissProgressDialog();
        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
    }
    private void showProgressDialog(int bodyInt) {
        // Reuses a dialog that is still showing and only resets its message; otherwise creates an
        // indeterminate dialog with the given text.
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(com.cmcc.fun.R.string.Uploading));
        } else {
            mProgressDialog = ProgressDialog.show(this, null, getString(bodyInt), true);
        }
    }
    private void dismissProgressDialog() {
        // Clearing the field makes the next showProgressDialog build a new dialog.
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }
}
