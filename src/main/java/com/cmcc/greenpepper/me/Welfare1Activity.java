/*
 * Lets the user claim a welfare offer. Tapping take_it builds a WelfareInteractorImpl that gets
 * the phone from MtcUe.Mtc_UeGetId and reports back through a Callback, while a blocking progress
 * dialog is shown. Both callback paths turn the result into a Message for mHandler. mHandler
 * dismisses the dialog and then shows a toast or moves on to WelfareFeedbackActivity. Tapping
 * wait_a_minute just closes the screen.
 */
package com.cmcc.greenpepper.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.domain.excutor.impl.ThreadExecutor;
import com.zenrimex.domain.interactors.WelfareInteractor;
import com.zenrimex.domain.interactors.impl.WelfareInteractorImpl;
import com.zenrimex.domain.threading.MainThreadImpl;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.MtcUtils;

public class Welfare1Activity extends BaseActionBarActivity implements View.OnClickListener{
    /**
     * Message codes read by mHandler. The success callback forwards the interactor's stateCode
     * unchanged, so these values must match its codes.
     */
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_FAILED = 0;
    private static final int CODE_NOT_GD = -2;
    private TextView mTakeIt;
    private TextView mWaitAMinute;
    private ProgressDialog mProgress;

    /**
     * Created without a Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there whatever thread the callbacks use. Codes other than the three
     * listed only dismiss the dialog, so a stateCode of 5 leaves the user on this screen.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            hideProgress();
            if (msg.what == CODE_FAILED) {
                String message = (String) msg.obj;
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                Toast.makeText(Welfare1Activity.this, "" + message, Toast.LENGTH_SHORT).show();
            } else if (msg.what == CODE_NOT_GD) {
                Toast.makeText(Welfare1Activity.this, "非广东移动号码不能领取福利。", Toast.LENGTH_SHORT).show();
            } else if (msg.what == CODE_SUCCESS) {
                succeed();
            }
        }
    };

    private void succeed() {
        Intent intent = new Intent(this, WelfareFeedbackActivity.class);
        // WelfareFeedbackActivity compares this extra with "1" to choose its success state.
        // finish() removes this screen so that back does not return to it.
        intent.putExtra(WelfareFeedbackActivity.EXTRA_SUCCEED, "1");
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void initData() {
        PersonalInfoManager.getInstance().markRegistered();
        mTakeIt = (TextView) findViewById(R.id.take_it);
        mTakeIt.setOnClickListener(this);
        mWaitAMinute = (TextView) findViewById(R.id.wait_a_minute);
        mWaitAMinute.setOnClickListener(this);
        MtcUtils.setupToolbar(this, getString(R.string.welfare));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void takeIt1() {
        WelfareInteractorImpl interactor = new WelfareInteractorImpl(ThreadExecutor.getInstance()
                , MainThreadImpl.getInstance()
                , new WelfareInteractor.RequestModel() {
            @Override
            public String onGetTargetPhone() {
                return MtcUe.Mtc_UeGetId();
            }
        }, new WelfareInteractor.Callback() {
            @Override
            public void onGetWelfareSuccess(int stateCode, String message) {
                // stateCode becomes msg.what as is: -2 gives the fixed toast and 1 opens the
                // feedback screen.
                Message msg = mHandler.obtainMessage();
                msg.what = stateCode;
                msg.obj = message;
                mHandler.sendMessage(msg);
                hideProgress();
            }

            @Override
            public void onGetWelfareFailed(int stateCode, String message) {
                Message msg = mHandler.obtainMessage();
                // The interactor's code and message are ignored here; every failure becomes
                // CODE_FAILED with a fixed text.
                msg.what = CODE_FAILED;
                msg.obj = "请求失败";
                mHandler.sendMessage(msg);
                hideProgress();
            }
        });
        interactor.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_it) {
            takeIt1();
            showProgress();
        } else if (id == R.id.wait_a_minute) {
            finish();
        }
    }

    private void showProgress() {
        // One dialog is reused across taps and is reset and re-shown each time.
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
        }
        mProgress.hide();
        mProgress.setMessage("正在领取");
        // Not cancelable, so the back key cannot close it; only hideProgress does.
        mProgress.setCancelable(false);
        mProgress.show();
    }

    private void hideProgress() {
        // Null until the first showProgress, so a message that arrives before any tap does nothing
        // here.
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }
}
