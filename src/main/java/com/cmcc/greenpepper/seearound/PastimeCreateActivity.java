/*
 * Builds a new pastime entry from a form screen and submits it. Each row opens a text dialog, a
 * choice list, the time picker or another activity, and each result is written both to its label
 * and to the shared pastime entity. The type and city lists come from a filter source that is
 * loaded asynchronously in onResume, so those rows do nothing until it arrives. Tapping the
 * complete menu item adds the user's personal info, the description and the location, then runs
 * the create use case. A successful result closes the screen.
 */
package com.cmcc.greenpepper.seearound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitro.filepicker.filepicker.activity.ImagePickActivity;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.bumptech.glide.Glide;
import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.addressbook.group.GroupListActivity;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.seearound.view.TimePickerDialog;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeFilterSource;
import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.PastimeCreate;
import com.zenrimex.domain.interactor.PastimeGetFilterSource;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.storage.PersonalInfoStorage;
import com.cyvabex.ui.MtcUtils;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the picker callback interface so the shared TimePickerDialog can hand the chosen date
 * and time back to positiveListener.
 */
public class PastimeCreateActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {

    /**
     * Request code for EditContactActivity, matched in onActivityResult to read back the contact
     * name and number.
     */
    public static final int REQUEST_CONTACT = 1;

    @BindView(R.id.active_img)
    ImageView mActiveImg;

    @BindView(R.id.activity_name)
    TextView mActivityName;

    @BindView(R.id.activity_type)
    TextView mActivityType;

    @BindView(R.id.activity_city)
    TextView mActivityCity;

    @BindView(R.id.activity_place)
    TextView mActivityPlace;

    @BindView(R.id.activity_sponsor)
    TextView mActivitySponsor;

    @BindView(R.id.activity_contact_name)
    TextView mActivityContactName;

    @BindView(R.id.activity_contact_number)
    TextView mActivityContactNumber;

    @BindView(R.id.activity_cut_time)
    TextView mActivityCutTime;

    @BindView(R.id.activity_start_time)
    TextView mActivityStartTime;

    @BindView(R.id.activity_end_time)
    TextView mActivityEndTime;

    @BindView(R.id.activity_can_join)
    TextView mActivityWhoCanJoin;

    @BindView(R.id.activity_need_enter)
    TextView mActivityNeedEnter;

    @BindView(R.id.activity_can_join_count)
    TextView mActivityJoinCount;

    @BindView(R.id.activity_detail)
    EditText mActivityDetail;

    @BindView(R.id.layout_can_join_count)
    RelativeLayout mCanJoinLayout;

    @BindView(R.id.layout_cut_time)
    RelativeLayout mCutTimeLayout;

    @Inject
    PastimeCreate pastimeCreate;

    @Inject
    PastimeGetFilterSource pastimeGetFilterSource;

    /**
     * Entity being filled in by every dialog and result handler; onComplete sends it as it stands
     * at that moment.
     */
    private Pastime pastime;

    /**
     * Stays null until FilterSourceObserver receives the load result; the type and city rows test
     * it before opening their lists.
     */
    private PastimeFilterSource mPastimeFilterSource;

    private String mPlace;

    /**
     * Start, end and deadline are held in epoch seconds as returned by dataOne, and stay 0 until
     * picked, which the ordering checks in positiveListener rely on.
     */
    private long mStartTime;

    private long mEndTime;

    private long mCutTime;

    /**
     * Null until a city is chosen; onComplete then falls back to an empty prefix for the location.
     */
    private String mCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_edit;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        MtcUtils.setupToolbar(this, getString(R.string.create_activity));
        // A new entity gets id -1, and its sign-up and visibility defaults are set here to match
        // the labels shown before the user touches those rows.
        pastime = new Pastime(-1);
        pastime.setSignUp(false);
        mActivityNeedEnter.setText(getString(R.string.activity_need_not_sign_up));
        pastime.setPublic(true);
        mActivityWhoCanJoin.setText(getString(R.string.activity_public));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the filter source only while it is still missing, so returning from a child
        // activity does not refetch it once it has arrived.
        if (mPastimeFilterSource == null) {
            pastimeGetFilterSource.execute(new FilterSourceObserver(), null);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the load is dropped; a create request already sent is left to finish.
        pastimeGetFilterSource.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back and the complete item submits; super is still called afterwards for
        // either id.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_complete) {
            onComplete();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onComplete() {
        // The storage is opened, read once and stopped; if no personal info exists, the initiator
        // and school fields are simply left unset.
        PersonalInfoRepository repo = PersonalInfoStorage.newInstance();
        repo.start();
        PersonalInfo personalInfo = repo.getPersonalInfo();
        if (personalInfo != null) {
            pastime.setInitiatorId(personalInfo.getUid());
            pastime.setInitiatorMobile(personalInfo.getPhone());
            pastime.setInitiatorName(personalInfo.getName());
            pastime.setSchool(personalInfo.getUniversity());
        }
        repo.stop();

        pastime.setDescription(mActivityDetail.getText().toString());

        // The location sent is the chosen city name followed by the place label text, with no
        // separator between them.
        pastime.setLocation((mCity == null ? "" : mCity) + mActivityPlace.getText().toString());

        // No field is checked for completeness here; the result or error is reported through
        // CreateObserver.
        pastimeCreate.execute(new CreateObserver(), PastimeCreate.Param.forPastime(pastime));
    }

    @OnClick({R.id.arrow})
    public void onImgClick(View v) {
        ImagePickActivity.startActivityForResult(this, 1, false);
    }

    @OnClick({R.id.activity_name_layout})
    public void onNameLayoutClick(View v) {
        showCreateDialog(R.id.activity_name);
    }

    @OnClick({R.id.activity_type_layout})
    public void onTypeLayoutClick(View v) {
        // The names are collected in list order, so the index clicked in showCheckDialog maps back
        // to the same entry in getPastimeTypeList.
        if (mPastimeFilterSource != null) {
            List<String> list = new ArrayList<>();
            for (PastimeFilterSource.PastimeType type : mPastimeFilterSource.getPastimeTypeList()) {
                list.add(type.getTypeName());
            }
            showCheckDialog(list, R.id.activity_type);
        }
    }

    @OnClick({R.id.activity_city_layout})
    public void onCityLayoutClick(View v) {
        if (mPastimeFilterSource != null) {
            List<String> list = new ArrayList<>();
            for (PastimeFilterSource.PastimeCity city : mPastimeFilterSource.getPastimeCityList()) {
                list.add(city.getCityName());
            }
            showCheckDialog(list, R.id.activity_city);
        }
    }

    @OnClick({R.id.activity_place_layout})
    public void onPlaceLayoutClick(View v) {
        showCreateDialog(R.id.activity_place);
    }

    @OnClick({R.id.activity_contact_layout})
    public void onContactLayoutClick(View v) {
        Intent intent = new Intent(this, EditContactActivity.class);
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    @OnClick({R.id.activity_sponsor_layout})
    public void onSponsorLayoutClick(View v) {
        showCreateDialog(R.id.activity_sponsor);
    }

    @OnClick({R.id.layout_cut_time})
    public void onCutLayoutClick(View v) {
        // One picker instance is shared by the three time rows; mType is set before showing so
        // positiveListener knows which value the user picked.
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog(this);
        }
        mTimePickerDialog.mType = 1;
        mTimePickerDialog.showDateAndTimePickerDialog();
    }

    @OnClick({R.id.layout_start_time})
    public void onStartLayoutClick(View v) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog(this);
        }
        mTimePickerDialog.mType = 2;
        mTimePickerDialog.showDateAndTimePickerDialog();
    }

    @OnClick({R.id.layout_end_time})
    public void onEndLayoutClick(View v) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog(this);
        }
        mTimePickerDialog.mType = 3;
        mTimePickerDialog.showDateAndTimePickerDialog();
    }

    @OnClick({R.id.layout_can_join})
    public void onCanJoinLayoutClick(View v) {
        Intent intent = new Intent(this, GroupListActivity.class);
        // Opens the group list for a visibility choice; request code 10 is handled in
        // onActivityResult, where empty name and id mean public.
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_public", 1);
        startActivityForResult(intent, 10);
    }

    @OnClick({R.id.layout_need_enter})
    public void onNeedEnterLayoutClick(View v) {
        // Order matters: showCheckDialog treats index 0 as "sign-up needed" and any other index as
        // "not needed".
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.activity_need_sign_up));
        strings.add(getString(R.string.activity_need_not_sign_up));
        showCheckDialog(strings, R.id.activity_need_enter);
    }

    @OnClick({R.id.layout_can_join_count})
    public void onJoinCountLayoutClick(View v) {
        showCreateDialog(R.id.activity_can_join_count);
    }

    // mType: 1 = registration deadline, 2 = start time, 3 = end time
    @Override
    public void positiveListener() {
        // Two strings are built: a label for display and a dash-separated form that matches the
        // pattern dataOne parses. Single digits are padded, so month 3 becomes "03" in the padded
        // pieces.
        int year = mTimePickerDialog.getYear();
        int month = mTimePickerDialog.getMonth();
        int day = mTimePickerDialog.getDay();
        int hour = mTimePickerDialog.getHour();
        int minute = mTimePickerDialog.getMinute();
        String month00 = month < 10 ? "0" + month : month + "";
        String day00 = day < 10 ? "0" + day : day + "";
        String hour00 = hour < 10 ? "0" + hour : hour + "";
        String minute00 = minute < 10 ? "0" + minute : minute + "";
        String text = year + "-" + month00 + "-" + day00 + " " + hour + ":" + minute;
        String millisText = year + "-" + month00 + "-" + day00 + "-" + hour00 + "-" + minute00 + "-00";
        // Start is always stored and applied; the toast is only a warning. Because mEndTime is 0
        // until an end is picked, that check is true on the first start pick.
        if (mTimePickerDialog.mType == 2) {
            mStartTime = Long.parseLong(dataOne(millisText));
            if (mEndTime < mStartTime) {
                Toast.makeText(this, "活动开始时间不得大于结束时间", Toast.LENGTH_SHORT).show();
            }
            mActivityStartTime.setText(text);
            pastime.setBeginTime(mStartTime * 1000);
        } else if (mTimePickerDialog.mType == 3) {
            // A new end earlier than the stored start is refused, and the previous end is kept;
            // before any start is picked, mStartTime is 0, so any end passes.
            long endTime = Long.parseLong(dataOne(millisText));
            if (endTime < mStartTime) {
                Toast.makeText(this, "活动结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
            } else {
                mEndTime = endTime;
                mActivityEndTime.setText(text);
                pastime.setEndTime(mEndTime * 1000);
            }
        } else {
            // mCutTime keeps the picked value even when it is refused, while the label and entity
            // stay as they were. Since start and end default to 0, a deadline is accepted only
            // once both have been picked and neither is earlier than it.
            mCutTime = Long.parseLong(dataOne(millisText));
            if (mCutTime > mStartTime || mCutTime > mEndTime) {
                Toast.makeText(this, "报名时间不能大于开始时间或者大于结束时间", Toast.LENGTH_SHORT).show();
            } else {
                mActivityCutTime.setText(text);
                // Like the begin and end times, the deadline is handed over in milliseconds.
                pastime.setRegisterEndTime(mCutTime * 1000);
            }
        }
    }

    @Override
    public void negativeListener() {

    }

    /**
     * 将时间字符串转为以秒为单位的时间戳字符串
     * <p>输入格式为yyyy-MM-dd-HH-mm-ss</p>
     */
    public String dataOne(String timeString) {
        // Parses the pattern yyyy-MM-dd-HH-mm-ss in the device's default time zone, then keeps the
        // first 10 digits of the millisecond value. For a 13-digit value this drops the last three
        // digits, giving whole seconds. If parsing throws, the trace is printed and null is
        // returned.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        String times = null;
        try {
            Date date = sdr.parse(timeString);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    /**
     * Created lazily by the first time-row click and reused afterwards; positiveListener reads its
     * fields, so it must exist before that callback fires.
     */
    TimePickerDialog mTimePickerDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the form keeps whatever it held before the
        // child activity opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONTACT:
                    String name = data.getStringExtra("name");
                    String number = data.getStringExtra("number");
                    mActivityContactName.setText(name);
                    mActivityContactNumber.setText(number);
                    pastime.setContacts(name);
                    pastime.setContactsMobile(number);
                    break;
                case 10:
                    String groupName = data.getStringExtra("group_name");
                    String groupId = data.getStringExtra("group_id");
                    if (TextUtils.isEmpty(groupName) && TextUtils.isEmpty(groupId)) {
                        mActivityWhoCanJoin.setText("公开");
                        pastime.setPublic(true);
                    } else {
                        mActivityWhoCanJoin.setText("" + groupName);
                        pastime.setPublic(false);
                        pastime.setGroupId(groupId);
                    }
                    break;
                // Reads the picked images from the ResultPickImage extra and uses only the first
                // path, both for the preview loaded by Glide and as the entity's cover.
                case 256:
                    ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                    List<String> photos = new ArrayList<>();
                    for (ImageFile file : list) {
                        photos.add(file.getPath());
                    }
                    if (photos.size() > 0) {
                        Glide.with(this).load(photos.get(0)).into(mActiveImg);
                        pastime.setCover(photos.get(0));
                    }
                    break;
            }
        }
    }

    /**
     * The view id selects the dialog title, the empty-input notice and the label to update; only
     * the join-count variant restricts input to numbers.
     */
    private void showCreateDialog(int id) {
        String title = null;
        TextView tv = null;
        String notice = null;

        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_dialog_edit, null);
        EditText editText = view.findViewById(R.id.edit_text);
        if (id == R.id.activity_name) {
            title = getString(R.string.enter_activity_name);
            notice = getString(R.string.activity_name_can_not_empty);
            tv = mActivityName;
        } else if (id == R.id.activity_can_join_count) {
            title = getString(R.string.enter_activity_join_count);
            notice = getString(R.string.activity_join_count_can_not_zero);
            tv = mActivityJoinCount;
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (id == R.id.activity_place) {
            title = getString(R.string.enter_activity_place);
            notice = getString(R.string.activity_place_can_not_empty);
            tv = mActivityPlace;
        } else if (id == R.id.activity_sponsor) {
            title = getString(R.string.enter_activity_sponsor);
            notice = getString(R.string.activity_sponsor_can_not_empty);
            tv = mActivitySponsor;
        }
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        // Posted so the soft keyboard is requested after the edit text is attached and focused; an
        // immediate call can be ignored by the input manager.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        });
        // Copies are made because the anonymous click listener can only capture effectively final
        // locals.
        String finalNotice = notice;
        TextView finalTv = tv;
        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(title)
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickname = editText.getText().toString();
                        // Empty input shows the field's notice and changes nothing; the dialog
                        // still closes.
                        if (TextUtils.isEmpty(nickname)) {
                            Toast.makeText(PastimeCreateActivity.this, finalNotice, Toast.LENGTH_SHORT).show();
                        } else {
                            String str = editText.getText().toString();
                            if (id == R.id.activity_name) {
                                pastime.setTitle(str);
                            } else if (id == R.id.activity_can_join_count) {
                                // The exact text "0" and counts too large for an int are refused. The dialog closes either
                                // way, and the field keeps its old value.
                                if ("0".equals(str)) {
                                    Toast.makeText(PastimeCreateActivity.this, finalNotice, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                try {
                                    pastime.setMaxPerson(Integer.valueOf(str));
                                } catch (NumberFormatException e) {
                                    Toast.makeText(PastimeCreateActivity.this, finalNotice, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (id == R.id.activity_place) {
                                mPlace = str;
                            } else if (id == R.id.activity_sponsor) {
                                pastime.setSponsor(str);
                            }
                            // The label is updated only after the matching entity field or mPlace
                            // has been set, and only for non-empty input that passed the checks
                            // above.
                            finalTv.setText(editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(R.string.Cancel, null).create()
                .show();
    }

    /**
     * Builds a single-choice list dialog. The same listener handles both row clicks and the cancel
     * button, and the item id decides which field the chosen index updates.
     */
    private void showCheckDialog(List<String> list, int itemId) {
        TypeAdapter adapter = new TypeAdapter(list);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // negative button reports a negative index
                if (which >= 0) {
                    if (itemId == R.id.activity_type) {
                        // Indexes the filter source list directly, relying on the displayed names
                        // having been collected in the same order.
                        PastimeFilterSource.PastimeType type = mPastimeFilterSource.getPastimeTypeList().get(which);
                        if (type != null) {
                            pastime.setType(type.getTypeName());
                            pastime.setTypeId(type.getTypeId());
                            mActivityType.setText(type.getTypeName());
                        }
                    } else if (itemId == R.id.activity_need_enter) {
                        mActivityNeedEnter.setText(list.get(which));
                        if (which == 0) {
                            pastime.setSignUp(true);
                            // Choosing sign-up reveals the join-count and deadline rows; choosing
                            // otherwise hides them again, but values already entered there stay in
                            // the entity.
                            mCanJoinLayout.setVisibility(View.VISIBLE);
                            mCutTimeLayout.setVisibility(View.VISIBLE);
                        } else {
                            pastime.setSignUp(false);
                            mCanJoinLayout.setVisibility(View.GONE);
                            mCutTimeLayout.setVisibility(View.GONE);
                        }
                    } else if (itemId == R.id.activity_city) {
                        PastimeFilterSource.PastimeCity city = mPastimeFilterSource.getPastimeCityList().get(which);
                        if (city != null) {
                            mCity = city.getCityName();
                            mActivityCity.setText(city.getCityName());
                        }
                    }
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton(android.R.string.cancel, listener);
        builder.setAdapter(adapter, listener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Feeds plain strings into the platform single-choice row layout; getItem and getItemId return
     * placeholders because the click listener uses only the position.
     */
    private class TypeAdapter extends BaseAdapter {

        List<String> typeList;

        TypeAdapter(List<String> list) {
            typeList = list;
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list supplies one and inflates a new one otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(PastimeCreateActivity.this).inflate(android.R.layout.select_dialog_singlechoice, null);
            }
            CheckedTextView tv = (CheckedTextView) convertView.findViewById(android.R.id.text1);
            tv.setText(typeList.get(position));
            return convertView;
        }
    }

    /**
     * Only onNext has an effect: it stores the loaded source for the type and city rows.
     * Completion and errors are passed to DefaultObserver.
     */
    private class FilterSourceObserver extends DefaultObserver<PastimeFilterSource> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(@NonNull PastimeFilterSource pastimeFilterSource) {
            mPastimeFilterSource = pastimeFilterSource;
        }

        @Override
        public void onError(@NonNull Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Reports the create outcome: success closes the screen, while a failed result or an error
     * only shows a toast, so the form stays filled in for another attempt.
     */
    private class CreateObserver extends DefaultObserver<PastimeResult> {
        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(@NonNull PastimeResult pastimeResult) {
            if (pastimeResult.success) {
                Toast.makeText(PastimeCreateActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(PastimeCreateActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Toast.makeText(PastimeCreateActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
        }
    }
}
