/*
 * Lets the user replace their profile picture. It shows the current avatar, offers a choice
 * between picking a gallery image and taking a photo, and crops the chosen image to a square of at
 * most 640 px. It then uploads a thumbnail and the cropped image one after the other through
 * MtcFs2, using notification callbacks. Only when both upload links are known does it submit them
 * through UserChangeProfile. On success it removes the previous remote files, promotes the new
 * links to "old" for any later change, and reports RESULT_OK to the caller when the user leaves.
 */
package com.cmcc.greenpepper.me.detail;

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
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserChangeProfile;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.Mtc;
import com.cyvabex.cloud.lemon.MtcFs2;
import com.cyvabex.cloud.lemon.MtcUe;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeThumbActivity extends BaseActionBarActivity {

    /**
     * Request code for the camera capture; onActivityResult tells it apart from the picker result
     * (256) and UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_CODE_TAKE_IMAGE = 0;

    @BindView(R.id.people_icon)
    CircleImageView mIvThumb;
    protected ProgressDialog mProgressDialog;
    /**
     * Local output of the crop, kept so ChangeThumbObserver can show the new picture in the view
     * once the profile change succeeds.
     */
    private Uri mCroppedUri;
    private String mUid;
    /**
     * Camera output path set by takePhoto; it is deleted once cropping ends, whether the crop
     * succeeded or not.
     */
    private String mImagePath;
    private String mThumbPath;
    /**
     * Links reported by the two uploads; both must be non-empty before the profile change is
     * submitted.
     */
    private String mTmpAvatarUrl;
    private String mTmpAvatarThumbnailUrl;
    /**
     * Links of the avatar currently on the profile; after a successful change they are removed
     * from the server and replaced by the new links, so a second change in the same session
     * removes the first upload.
     */
    private String mOldAvatarUrl;
    private String mOldAvatarThumbnailUrl;
    /**
     * Set only after a successful profile change; onBackPressed turns it into RESULT_OK.
     */
    private boolean mIsChanged;

    @Inject
    FileManager mFileManager;
    @Inject
    FileSerializer mFileSerializer;

    @Inject
    UserGetOwn mUserGetOwn;
    @Inject
    UserChangeProfile mUserChangeProfile;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_change_thumb;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.change_thumb);
        }
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mUid = MtcUe.Mtc_UeGetUid();
        mIsChanged = false;
        // Loads the signed-in user's stored links with null params; they are needed both for
        // display and for later removal of the old files.
        mUserGetOwn.execute(new DefaultObserver<User>() {
            @Override
            public void onNext(@NonNull User user) {
                mOldAvatarUrl = user.getAvatarUrl();
                mOldAvatarThumbnailUrl = user.getAvatarThumbnailUrl();
                if (!StringUtils.isEmpty(user.getAvatarThumbnailUrl())) {
                    Picasso.with(ChangeThumbActivity.this).load(Uri.parse("http://" + user.getAvatarThumbnailUrl()))
                            .placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor).into(mIvThumb);
                }
                if (!StringUtils.isEmpty(user.getAvatarUrl())) {
                    Picasso.with(ChangeThumbActivity.this).load(Uri.parse("http://" + user.getAvatarUrl()))
                            .placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor).into(mIvThumb);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Without the current user the screen cannot work, so it shows a toast and closes.
                Toast.makeText(ChangeThumbActivity.this, "发生了未知错误", Toast.LENGTH_SHORT).show();
                finish();
            }

        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsChanged = false;
        // Disposing both interactors stops their observers from touching this activity after it is
        // gone.
        mUserGetOwn.dispose();
        mUserChangeProfile.dispose();
    }

    @Override
    public void onBackPressed() {
        // The result is set to RESULT_OK only after a successful change; otherwise the default
        // result is kept.
        if (mIsChanged) {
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
        // The home arrow goes through onBackPressed so the result is set the same way as with the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CODE_TAKE_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The crop target name is made of the uid, the current millis and
                    // "_thumb.png", e.g. uid "u1" at 12345 gives "<imageDir>/u112345_thumb.png",
                    // so each crop gets a new file.
                    mThumbPath = mFileManager.getImageDir() + "/" + mUid + System.currentTimeMillis() + "_thumb.png";
                    // Crops to a 1:1 aspect ratio, capped at 640x640; the result comes back under
                    // UCrop.REQUEST_CROP.
                    UCrop.of(Uri.fromFile(new File(mImagePath)), Uri.fromFile(new File(mThumbPath)))
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(640, 640)
                            .start(ChangeThumbActivity.this);
                }

                break;
            case 256:
                if (resultCode == RESULT_OK) {
                    // Only the first selected image is cropped; an empty selection does nothing.
                    ArrayList<ImageFile> list = intent.getParcelableArrayListExtra("ResultPickImage");
                    List<String> filaPaths = new ArrayList<>();
                    for (ImageFile image : list) {
                        filaPaths.add(image.getPath());
                    }
                    if (filaPaths.size() > 0) {
                        mThumbPath = mFileManager.getImageDir() + "/" + mUid + System.currentTimeMillis() + "_thumb.png";
                        UCrop.of(Uri.fromFile(new File(filaPaths.get(0))), Uri.fromFile(new File(mThumbPath)))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(640, 640)
                                .start(ChangeThumbActivity.this);
                    }
                }
                break;
            // A successful crop starts the upload chain; a cancelled or failed crop deletes its
            // unused target file. The camera source is deleted in both cases, and deleteFileByName
            // returns quietly when that path is empty.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    mCroppedUri = UCrop.getOutput(intent);
                    uploadThumb(mCroppedUri);
                } else {
                    deleteFileByName(mThumbPath);
                }
                deleteFileByName(mImagePath);
                break;
            default:
                break;
        }
    }

    private void showChooseDialog() {
        final CharSequence[] items = {getString(com.cmcc.fun.R.string.choose_photo),
                getString(com.cmcc.fun.R.string.take_photo)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                // Indexes follow the order of items: 0 picks from the gallery, 1 takes a photo.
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

    private void takePhoto() {
        // A new path is used for each capture, and any file already there is deleted so the camera
        // writes a fresh file that onActivityResult then crops.
        mImagePath = mFileManager.getImageDir() + "/" + mUid + System.currentTimeMillis() + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imgFile = new File(mImagePath);
        if (imgFile.exists()) {
            imgFile.delete();
        }

        // 指定图片输出地址
        Uri uri = Uri.fromFile(imgFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_IMAGE);
    }

    private void choosePhoto() {
        ImagePickActivity.startActivityForResult(ChangeThumbActivity.this, 1, false);
    }

    /**
     * Returns true only when the path is non-empty, names an existing regular file, and the delete
     * succeeds; otherwise it returns false without throwing.
     */
    private boolean deleteFileByName(final String filePath) {
        boolean res = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                res = file.delete();
            }
        }
        return res;
    }

    private void uploadThumb(Uri uri) {
        // Shows a failure if the crop file is missing. Otherwise it asks FileSerializer for a
        // thumbnail of the crop under a random UUID name and starts the upload chain with that
        // thumbnail.
        File file = new File(uri.getPath());
        if (!file.exists()) {
            showChangeThumbFailed();
            return;
        }
        final String avatarPath = file.getAbsolutePath();
        final String avatarThumbnailPath = mFileSerializer.getThumb(avatarPath, UUID.randomUUID().toString());
        File avatar = new File(avatarPath);
        if (!avatar.exists()) {
            showChangeThumbFailed();
        } else {
            doUploadThumbnail(avatarPath, avatarThumbnailPath);
        }
    }

    private void doUploadThumbnail(final String avatarPath, String avatarThumbnailPath) {
        // The dialog stays up until a failure or the profile-change result dismisses it.
        showProgressDialog(com.cmcc.fun.R.string.Uploading);
        // On an upload-OK notification, the thumbnail link is read from the JSON info and the
        // avatar upload starts; on a failure notification the error is shown. The callback stays
        // registered through progress notifications and removes itself on any other one. A
        // JSONException only prints its stack trace, and no later step starts.
        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                if ("MtcFs2UploadOkNotification".equals(name)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(info);
                        mTmpAvatarThumbnailUrl = json.optString("MtcFsLinkUriKey");
                        doUploadAvatar(avatarPath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("MtcFs2UploadDidFailNotification".equals(name)) {
                    showChangeThumbFailed();
                }
                if (!"MtcFs2UploadProgressNotification".equals(name)) {
                    MtcNotify.removeCallback(cookie, this);
                }
            }
        };
        // The cookie returned by registration is passed to the upload so the notification for this
        // upload carries the same cookie.
        int cookie = MtcNotify.addCallback(callback);
        int ret = MtcFs2.Mtc_Fs2Upload(cookie, MtcUe.Mtc_UeGetUid(), avatarThumbnailPath, -1);
        // If the upload call fails at once, the callback is unregistered here and the failure is
        // shown.
        if (ret == Mtc.ZFAILED) {
            MtcNotify.removeCallback(cookie, callback);
            showChangeThumbFailed();
        }
    }

    /**
     * Receives the cropped avatar path from doUploadThumbnail and uploads it with the same
     * callback pattern. Its OK notification stores the avatar link, checks that both links are
     * present, and submits them to UserChangeProfile with ChangeThumbObserver handling the result.
     */
    private void doUploadAvatar(final String avatarThumbnailPath) {
        final MtcNotify.Callback callback = new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                if ("MtcFs2UploadOkNotification".equals(name)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(info);
                        mTmpAvatarUrl = json.optString("MtcFsLinkUriKey");
                        if (StringUtils.isEmpty(mTmpAvatarThumbnailUrl) || StringUtils.isEmpty(mTmpAvatarUrl)) {
                            showChangeThumbFailed();
                        } else {
                            mUserChangeProfile.execute(new ChangeThumbObserver(),
                                    UserChangeProfile.Params.newThumb(mTmpAvatarUrl, mTmpAvatarThumbnailUrl));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if ("MtcFs2UploadDidFailNotification".equals(name)) {
                    showChangeThumbFailed();
                }
                if (!"MtcFs2UploadProgressNotification".equals(name)) {
                    MtcNotify.removeCallback(cookie, this);
                }
            }
        };
        int cookie = MtcNotify.addCallback(callback);
        int ret = MtcFs2.Mtc_Fs2Upload(cookie, MtcUe.Mtc_UeGetUid(), avatarThumbnailPath, -1);
        if (ret == Mtc.ZFAILED) {
            MtcNotify.removeCallback(cookie, callback);
            showChangeThumbFailed();
        }
    }

    /**
     * Used by every failure point: it dismisses any progress dialog, then shows a short toast.
     */
    private void showChangeThumbFailed() {
        dismissProgressDialog();
        Toast.makeText(ChangeThumbActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * If a dialog is already showing, only its message is changed, always to the Uploading string.
     * Otherwise a new indeterminate dialog is opened with contentId.
     */
    private void showProgressDialog(int contentId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(com.cmcc.fun.R.string.Uploading));
        } else {
            mProgressDialog = ProgressDialog.show(this, null, getString(contentId), true);
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so the next showProgressDialog call creates a new dialog.
            mProgressDialog = null;
        }
    }

    /**
     * Receives the profile-change result, which is the last step of the upload chain.
     */
    private final class ChangeThumbObserver extends DefaultObserver<CloudResult> {
        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            dismissProgressDialog();
            // On success, the old remote files are removed first, then the new links become the
            // "old" ones. The view is updated, the cached user is force-refreshed, and the change
            // is recorded for onBackPressed.
            if (cloudResult.success) {
                if (!StringUtils.isEmpty(mOldAvatarUrl)) {
                    MtcFs2.Mtc_Fs2Remove(0, mOldAvatarUrl);
                }
                if (!StringUtils.isEmpty(mOldAvatarThumbnailUrl)) {
                    MtcFs2.Mtc_Fs2Remove(0, mOldAvatarThumbnailUrl);
                }
                mOldAvatarUrl = mTmpAvatarUrl;
                mOldAvatarThumbnailUrl = mTmpAvatarThumbnailUrl;
                mIvThumb.setImageURI(mCroppedUri);
                mIsChanged = true;
                // The refresh uses an empty observer; it is only needed so that later reads of the
                // user see the new links.
                mUserGetOwn.execute(new DefaultObserver<>(), UserGetOwn.Params.forceRefresh());
                // Loads the new remote avatar into the same view, with the placeholder shown while
                // it loads.
                Picasso.with(ChangeThumbActivity.this).load(Uri.parse("http://" + mTmpAvatarUrl))
                        .placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor).into(mIvThumb);
            } else {
                showChangeThumbFailed();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Dismisses the dialog before the failure toast; dismissing a second time inside
            // showChangeThumbFailed does nothing because the field is already null.
            dismissProgressDialog();
            showChangeThumbFailed();
        }
    }
}
