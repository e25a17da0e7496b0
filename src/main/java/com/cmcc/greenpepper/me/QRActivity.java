/*
 * Shows a QR code that encodes, as JSON, either a group invitation or the current user's own card.
 * initData reads the QR type extra. The group type builds a payload from the group extras plus an
 * expiry seven days ahead, and shows the group panel with the group name and expiry date. Any
 * other type reads the stored PersonalInfo and encodes uid, uri, name, gender and university. Both
 * paths render the JSON through EncodingHandler into a 200 dp bitmap and swap visibility between
 * the two panels.
 */
package com.cmcc.greenpepper.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.google.zxing.WriterException;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.cyvabex.zxing.encoding.EncodingHandler;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.storage.PersonalInfoStorage;
import com.zenrimex.utils.StringUtils;
import com.zenrimex.utils.UIUtils;
import com.cyvabex.cloud.lemon.MtcUe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QRActivity extends BaseActionBarActivity {
    /**
     * These are the intent extra keys callers use to choose the QR type and describe the group.
     * Only QR_TYPE_GROUP selects the group path.
     */
    public static final String EXTRA_QR_TYPE = "extra_qr_type";
    public static final String EXTRA_GROUP_UID = "extra_group_uid";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_GROUP_COUNT = "extra_group_count";
    public static final String QR_TYPE_GROUP = "QR_GROUP";

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int before widening to long.
     */
    private static final long SEVEN_DAY_MILLIS = 7 * 24 * 60 * 60 * 1000;

    /**
     * These are the JSON keys written into the QR payload. QR_TYPE appears in both kinds, and the
     * other keys depend on the type.
     */
    public static final String KEY_QR_TYPE = "QR_TYPE";

    public static final String KEY_QR_NAME = "QR_NAME";
    public static final String KEY_QR_GENDER = "QR_GENDER";
    public static final String KEY_QR_UNIVERSITY = "QR_UNIVERSITY";

    public static final String KEY_QR_UID = "QR_UID";
    public static final String KEY_QR_URI = "QR_URI";

    public static final String KEY_QR_GROUP_UID = "QR_GROUP_UID";
    public static final String KEY_QR_GROUP_NAME = "QR_GROUP_NAME";
    public static final String KEY_QR_GROUP_COUNT = "QR_GROUP_COUNT";
    public static final String KEY_QR_GROUP_EXPIRE = "QR_GROUP_EXPIRE";

    @BindView(R.id.iv_qr_code)
    ImageView mIvQRCode;

    /**
     * mTvGroupQRCode is an ImageView that receives the group QR bitmap.
     */
    @BindView(R.id.iv_group_qr_code)
    ImageView mTvGroupQRCode;
    @BindView(R.id.tv_group_qr_note)
    TextView mTvQRNote;

    @BindView(R.id.group_qr_parent)
    View mGroupQRParent;
    @BindView(R.id.qr_parent)
    View mQRParent;
    @BindView(R.id.tv_group_qr_expire_note)
    TextView mTvQRExpireNote;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_qr;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result;
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // mAppBar may be null, so the up arrow is enabled only when an app bar exists.
        if(mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String qrType = intent.getStringExtra(EXTRA_QR_TYPE);
        // Any type other than QR_TYPE_GROUP, including a missing extra, takes the personal branch
        // below.
        if (StringUtils.equals(qrType, QR_TYPE_GROUP)) {
            if(mAppBar != null) {
                mAppBar.setTitle(com.cmcc.fun.R.string.Group_QR_code);
            }
            String groupName = intent.getStringExtra(EXTRA_GROUP_NAME);
            mTvQRNote.setText(groupName);
            // Expiry is computed once, so the encoded time and the date shown below are the same
            // instant: the current time plus 604,800,000 ms.
            long expireTime = System.currentTimeMillis() + SEVEN_DAY_MILLIS;
            try {
                JSONObject jobj = new JSONObject();
                jobj.put(KEY_QR_TYPE, qrType);
                jobj.put(KEY_QR_GROUP_UID, intent.getStringExtra(EXTRA_GROUP_UID));
                jobj.put(KEY_QR_GROUP_NAME, groupName);
                // The count defaults to 0 when the extra is missing.
                jobj.put(KEY_QR_GROUP_COUNT, intent.getIntExtra(EXTRA_GROUP_COUNT, 0));
                jobj.put(KEY_QR_GROUP_EXPIRE, expireTime);
                // The bitmap side is 200 dp converted to pixels. If encoding throws or returns
                // null, the image view is left as it was, but the panel is still shown.
                Bitmap bitmap = EncodingHandler.createQRCode(jobj.toString(), UIUtils.dp2px(this, 200.0F), Color.WHITE, Color.BLACK);
                if (bitmap != null) {
                    mTvGroupQRCode.setImageBitmap(bitmap);
                }
            } catch (WriterException | JSONException e) {
                e.printStackTrace();
            }
            // The expiry note shows only month and day, formatted in the simplified Chinese locale
            // and inserted into the Group_QR_expire_note string.
            SimpleDateFormat format = new SimpleDateFormat("M月d日", Locale.SIMPLIFIED_CHINESE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(expireTime);
            mTvQRExpireNote.setText(String.format(getString(com.cmcc.fun.R.string.Group_QR_expire_note), format.format(calendar.getTime())));

            // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
            mQRParent.setVisibility(View.INVISIBLE);
            mGroupQRParent.setVisibility(View.VISIBLE);
        } else {
            if(mAppBar != null) {
                mAppBar.setTitle(com.cmcc.fun.R.string.QR_code);
            }
            // The repository is started only to read the record, and it is stopped below whether
            // or not a record was found.
            PersonalInfoRepository mPersonalInfoRep = PersonalInfoStorage.newInstance();
            mPersonalInfoRep.start();
            PersonalInfo pi = mPersonalInfoRep.getPersonalInfo();
            // With no stored PersonalInfo, nothing is encoded and the QR image stays empty, though
            // its panel is still made visible.
            if (pi != null) {
                String uid = MtcUe.Mtc_UeGetUid();
                String uri = MtcUe.Mtc_UeGetUri();
                try {
                    JSONObject jobj = new JSONObject();
                    jobj.put(KEY_QR_TYPE, qrType);
                    jobj.put(KEY_QR_UID, uid);
                    jobj.put(KEY_QR_URI, uri);
                    // The name falls back to the real name when the nickname is empty.
                    jobj.put(KEY_QR_NAME, TextUtils.isEmpty(pi.getNickname()) ? pi.getName() : pi.getNickname());
                    // Gender 1 becomes M, and every other value becomes F.
                    jobj.put(KEY_QR_GENDER, pi.getGender() == 1 ? "M" : "F");
                    jobj.put(KEY_QR_UNIVERSITY, pi.getUniversity());
                    Bitmap bitmap = EncodingHandler.createQRCode(jobj.toString(), UIUtils.dp2px(this, 200.0F), Color.WHITE, Color.BLACK);
                    if (bitmap != null) {
                        mIvQRCode.setImageBitmap(bitmap);
                    }
                } catch (WriterException | JSONException e) {
                    e.printStackTrace();
                }
            }
            mPersonalInfoRep.stop();

            mQRParent.setVisibility(View.VISIBLE);
            mGroupQRParent.setVisibility(View.INVISIBLE);
        }
    }
}
