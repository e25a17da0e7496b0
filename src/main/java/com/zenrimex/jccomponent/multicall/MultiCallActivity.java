/*
 * Runs a multi-party call screen that launches with a room id and display name and stays visible
 * over the lock screen. Button and menu actions go to a MultiCallPresenter built around the
 * JCMultiCallManager instance. The presenter answers through the MultiCallContract.View callbacks,
 * which set the buttons, menu items, title and call timer. Each resume starts the presenter and
 * asks it to join the intent's room, and each pause stops it. Participant tiles live in a
 * GridViewPagerFragment in R.id.container.
 */
package com.zenrimex.jccomponent.multicall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;

import com.zenrimex.jccomponent.USConstants;
import com.zenrimex.jccomponent.base.meeting.BaseMeetingActivity;
import com.zenrimex.jccomponent.base.meeting.BaseMeetingContract;
import com.zenrimex.jccomponent.utils.ActivityUtils;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.R;
import com.cyvabex.view.CircleButton;

/**
 * 多方通话页面
 */
public class MultiCallActivity extends BaseMeetingActivity implements USConstants, MultiCallContract.View {

    /**
     * NEW_TASK lets a non-activity context launch this screen. CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance instead of stacking a second one. No password extra is set here, so
     * handleIntent reads null for it.
     */
    public static void start(Context context, String roomId, String roomName) {
        Intent intent = new Intent(context, MultiCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_conference_display_name", roomName);
        context.startActivity(intent);
    }

    /**
     * Assigned only in setPresenter; the click, menu and lifecycle handlers below use it without a
     * null check.
     */
    private MultiCallPresenter mPresenter;

    private CircleButton mBtnMute;
    private CircleButton mBtnEnd;
    private CircleButton mBtnSpeaker;

    private Chronometer mChronometer;

    @Override
    protected void onResume() {
        // start comes before join, and join is requested again on every resume while the intent
        // holds a non-empty room id.
        super.onResume();
        mPresenter.start();

        handleIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    protected void initialize() {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Keeps the screen on, wakes it and shows the window over the lock screen. These flags are
        // applied before the room-id check, so they are set even when the activity finishes at
        // once.
        winParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        window.setAttributes(winParams);

        // Only the extra's presence is checked, so an empty room id passes here, but handleIntent
        // then skips the join. Without the extra, super.initialize is skipped.
        if (!getIntent().hasExtra("extra_room_id")) {
            // 没有房间id
            finish();
        } else {
            super.initialize();

            // On KITKAT and newer, content is laid out behind the status and navigation bars with
            // stable insets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_call;
    }

    @Override
    protected void initView() {
        // 挂断按钮
        mBtnEnd = (CircleButton) findViewById(R.id.multi_call_button_end);
        // The end button gets the end colour scheme; mute and speaker get the normal scheme, which
        // has a selected-state colour.
        colorEndCircleButton(mBtnEnd, R.drawable.call_end_state);
        mBtnEnd.setOnClickListener(mOnClickListener);
        // 静音按钮
        mBtnMute = (CircleButton) findViewById(R.id.multi_call_button_mute);
        colorNormalCircleButton(mBtnMute, R.drawable.call_mute_state);
        mBtnMute.setOnClickListener(mOnClickListener);
        // 扬声器
        mBtnSpeaker = (CircleButton) findViewById(R.id.multi_call_button_speaker);
        mBtnSpeaker.setOnClickListener(mOnClickListener);
        colorNormalCircleButton(mBtnSpeaker, R.drawable.call_speaker_state);

        // 计时器
        mChronometer = (Chronometer) findViewById(R.id.multi_call_chronometer);
    }

    @Override
    protected void initData() {
        JCMultiCallManager jcMultiCallManager = JCMultiCallManager.getInstance();

        // The presenter and the grid presenter share the manager fetched above. setPresenter also
        // gives the presenter this activity as its context.
        setPresenter(new MultiCallPresenter(this, jcMultiCallManager));

        GridViewPagerFragment fragment = (GridViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // A fragment the FragmentManager already holds in R.id.container, as after a state
        // restore, is reused without a new GridViewPagerPresenter. Only a newly added fragment is
        // paired with one built from the participant info.
        if (fragment == null) {
            fragment = GridViewPagerFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.container);
            new GridViewPagerPresenter(fragment, jcMultiCallManager.getParticipantInfo());
        }
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // mAppBar comes from the base activity and may be null.
        if (mAppBar != null) {
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each menu display and lets the presenter adjust items; onSetupMenu applies
        // visibility and titles.
        mPresenter.initMenuItem(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // 创建菜单
        inflater.inflate(R.menu.action_multi_call, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int itemId = item.getItemId();
        // Add member is consumed here. Camera toggle and switch pass the item on to super after
        // acting, and home behaves like the back key.
        if (itemId == R.id.action_multi_call_add) {
            mPresenter.addMember();
            result = true;
        } else if (itemId == R.id.action_toggle_camera) {
            mPresenter.toggleLocalVideo();
            result = super.onOptionsItemSelected(item);
        } else if (itemId == R.id.action_switch_camera) {
            mPresenter.switchCamera();
            result = super.onOptionsItemSelected(item);
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void setPresenter(BaseMeetingContract.Presenter presenter) {
        // The cast throws ClassCastException for any other presenter type. A null presenter is
        // accepted and leaves mPresenter null.
        mPresenter = (MultiCallPresenter) presenter;
        if (mPresenter != null) {
            mPresenter.setContext(this);
        }
    }

    @Override
    public void onLeft() {
        finish();
    }

    @Override
    public void onShowAlertDialog(int titleId, int messageId, int positiveTextId,
                                  DialogInterface.OnClickListener positiveClick,
                                  int negativeTextId, DialogInterface.OnClickListener negativeClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Each part is added only when its id is non-zero and its string is non-empty. The zero
        // check runs first, so getString never receives id 0, which would throw. Example: titleId
        // 0 with a messageId gives a dialog with a message but no title.
        if (titleId != 0 && !StringUtils.isEmpty(getString(titleId))) {
            builder.setTitle(titleId);
        }
        if (messageId != 0 && !StringUtils.isEmpty(getString(messageId))) {
            builder.setMessage(messageId);
        }
        if (positiveTextId != 0 && !StringUtils.isEmpty(getString(positiveTextId))) {
            builder.setPositiveButton(positiveTextId, positiveClick);
        }
        if (negativeTextId != 0 && !StringUtils.isEmpty(getString(negativeTextId))) {
            builder.setNegativeButton(negativeTextId, negativeClick);
        }
        builder.create().show();
    }

    @Override
    public void onSetupMenu(Menu menu, boolean videoCall, boolean addMemberEnable) {
        // Expects items from R.menu.action_multi_call; a missing id makes findItem return null.
        // Example: videoCall false and addMemberEnable true show the add item, title the toggle
        // Open_camera and hide the camera switch.
        MenuItem addMenu = menu.findItem(R.id.action_multi_call_add);
        addMenu.setVisible(addMemberEnable);
        MenuItem menuItemToggleCamera = menu.findItem(R.id.action_toggle_camera);
        menuItemToggleCamera.setTitle(videoCall ? R.string.Close_camera : R.string.Open_camera);
        MenuItem menuItemSwitchCamera = menu.findItem(R.id.action_switch_camera);
        menuItemSwitchCamera.setVisible(videoCall);
    }

    @Override
    public void onSetGroupTitle(String groupTitle) {
        if (mAppBar != null) {
            mAppBar.setTitle(groupTitle);
        }
    }

    /**
     * This text stays until onStartChronometer starts ticking, which then replaces it with the
     * elapsed time.
     */
    @Override
    public void onSetJoiningNote() {
        mChronometer.setText(R.string.Waiting_note);
    }

    @Override
    public void onSetWaitingParticipantNote() {
        mChronometer.setText(R.string.Waiting_note);
    }

    @Override
    public void onStartChronometer(long started) {
        // The base uses the SystemClock.elapsedRealtime timebase, so started must use it too.
        // Example: started equal to elapsedRealtime minus 65000 shows 01:05.
        mChronometer.setBase(started);
        mChronometer.start();
    }

    @Override
    public void onStopChronometer() {
        mChronometer.stop();
    }

    @Override
    public void onNotifyParticipantJoin(String nickname) {
    }

    @Override
    public void onNotifyParticipantLeft(String nickname) {
    }

    @Override
    public void onMuteButtonStateChanged(boolean enable, boolean on) {
        // A disabled button is never shown selected: enable false with on true leaves it
        // unselected.
        mBtnMute.setEnabled(enable);
        mBtnMute.setSelected(enable && on);
    }

    @Override
    public void onSpeakerButtonStateChanged(boolean enable, boolean on) {
        mBtnSpeaker.setEnabled(enable);
        mBtnSpeaker.setSelected(enable && on);
    }

    @Override
    public void onEndButtonStateChanged(boolean enable) {
        mBtnEnd.setEnabled(enable);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        String roomId = intent.getStringExtra("extra_room_id");
        if (!StringUtils.isEmpty(roomId)) {
            mPresenter.join(roomId, intent.getStringExtra("extra_conference_password"), intent.getStringExtra("extra_conference_display_name"));
        }
    }

    /**
     * Created as a field initializer, so it exists before initView attaches it to the three
     * buttons; it dispatches by view id to the presenter.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.multi_call_button_end) {
                mPresenter.end();
            } else if (viewId == R.id.multi_call_button_mute) {
                mPresenter.mute();
            } else if (viewId == R.id.multi_call_button_speaker) {
                mPresenter.speaker();
            }
        }
    };

    /**
     * Leaves the meeting through the presenter before finishing; its signature fits the button
     * listeners of onShowAlertDialog.
     */
    private DialogInterface.OnClickListener mExitClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            mPresenter.leave();
            finish();
        }
    };

    private void colorNormalCircleButton(CircleButton button, int id) {
        Resources resources = getResources();
        // Sets normal, pressed, selected and disabled backgrounds, so mute and speaker show their
        // on state through setSelected.
        button.setStroke(2, resources.getColor(R.color.call_menu_default_stroke_color));
        button.setDisabledStroke(2, resources.getColor(R.color.call_menu_default_disabled_stroke_color));
        button.setBackgroundNormalColor(resources.getColor(R.color.call_menu_default_bg_normal_color));
        button.setBackgroundPressedColor(resources.getColor(R.color.call_menu_default_bg_pressed_color));
        button.setBackgroundSelectedColor(resources.getColor(R.color.call_menu_default_bg_selected_color));
        button.setBackgroundDisabledColor(resources.getColor(R.color.call_menu_default_bg_disabled_color));
        button.setImageResource(id);
    }

    private void colorEndCircleButton(CircleButton button, int id) {
        Resources resources = getResources();
        // Uses the same strokes as the normal style, but with end-colour backgrounds and no
        // selected colour; this class never sets the end button selected.
        button.setStroke(2, resources.getColor(R.color.call_menu_default_stroke_color));
        button.setDisabledStroke(2, resources.getColor(R.color.call_menu_default_disabled_stroke_color));
        button.setBackgroundNormalColor(resources.getColor(R.color.call_menu_end_bg_normal_color));
        button.setBackgroundPressedColor(resources.getColor(R.color.call_menu_end_bg_pressed_color));
        button.setBackgroundDisabledColor(resources.getColor(R.color.call_menu_end_bg_disabled_color));
        button.setImageResource(id);
    }
}
