/*
 * Lets the user type a group name, shows the next button only while the name is non-empty, and
 * hands the name to ChooseUserActivity.startCreateGroup to continue creating the group. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. While it is alive, a
 * GroupEvents.CreateEvent posted on the bus closes it on the main thread.
 */
package com.zenrimex.cyvabex.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrimex.cyvabex.ChooseUserActivity;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.view.ThemeButton;
import com.cyvabex.R;
import com.cyvabex.ui.MtcUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGroupActivity extends BaseActionBarActivity {
    /**
     * Static entry point. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen,
     * and FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking a second
     * one.
     */
    public static void launch(Context context) {
        final Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.et_name) EditText mEtName;
    @BindView(R.id.btn_next) ThemeButton mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        MtcUtils.setupToolbar(this, getString(R.string.Create_group));
        // Binding must come after setContentView because the views it looks up come from that
        // layout; mEtName and mBtnNext stay null until this line runs.
        ButterKnife.bind(this);

        // Caps the name at 64 characters as it is typed or pasted, so longer input is cut to 64.
        mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        mEtName.addTextChangedListener(mTextWatcher);
        mBtnNext.setImageVisibility(false);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the add and register calls in onCreate; without unregister the bus would keep a
        // reference to the destroyed activity.
        mEtName.removeTextChangedListener(mTextWatcher);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_next)
    public void onClickNext(View view) {
        verifyAndCreate();
    }

    private void verifyAndCreate() {
        // Handles a click while the field is empty, for example before any text is typed, by
        // showing an inline error and not continuing.
        if (mEtName.length() <= 0) {
            mEtName.setError(getString(R.string.Group_name_must_not_be_empty));
        } else {
            ChooseUserActivity.startCreateGroup(this, mEtName.getText().toString(), null, false, 0);
        }
    }

    final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so clearing the field hides the button and typing one
            // character shows it again.
            showNextButton(s.length() > 0);
        }
    };

    private void showNextButton(boolean show) {
        if (mBtnNext != null) {
            // INVISIBLE keeps the button's layout space so neighbouring views do not shift; the
            // null check covers calls made before binding.
            mBtnNext.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Closes this screen when a group-creation event arrives on the bus, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupOk(GroupEvents.CreateEvent event) {
        finish();
    }
}
