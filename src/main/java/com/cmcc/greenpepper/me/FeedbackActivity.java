/*
 * Collects free-text feedback and submits it. The submit button, tinted with the theme colour in
 * initData, trims the text and rejects an empty note with a toast. Otherwise it registers an
 * MtcNotify callback and passes its cookie with the note to MtcDiag.feedback. The callback reacts
 * to the commit result notifications and then unregisters itself.
 */
package com.cmcc.greenpepper.me;

import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcDiag;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;

import java.io.File;

public class FeedbackActivity extends BaseActionBarActivity {
    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.button)
    Button mBtnSubmit;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_feedback;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.Feedback);
        }
    }

    @Override
    protected void initData() {
        mBtnSubmit.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up-navigation is handled as back and consumed here.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button)
    public void onSubmit() {
        String note = mEdtFeedback.getText().toString().trim();
        // Whitespace-only input counts as empty because the text is trimmed first.
        if (StringUtils.isEmpty(note)) {
            Toast.makeText(this, com.cmcc.fun.R.string.Feedback_empty_note, Toast.LENGTH_SHORT).show();
        } else {
            int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {

                @Override
                public void mtcNotified(String nfName, int cookie, String param) {

                    // On commit success, the crash directory is deleted if present, the input is
                    // cleared and a success toast is shown. A commit failure shows the failure
                    // toast.
                    if ("MtcAcvCommitOkNotification".equals(nfName)) {
                        final File dir = new File(MtcDelegate.getCrashDir());
                        if(dir.exists()) {
                            MtcUtils.deleteDir(dir);
                        }
                        mEdtFeedback.setText("");
                        Toast.makeText(FeedbackActivity.this, com.cmcc.fun.R.string.Feedback_succeed_note, Toast.LENGTH_SHORT).show();

                    } else if ("MtcAcvCommitDidFailNotification".equals(nfName)) {
                        Toast.makeText(FeedbackActivity.this, com.cmcc.fun.R.string.Feedback_fail_note, Toast.LENGTH_SHORT).show();
                    }

                    // Removed after the first notification of any name, so each submission is
                    // served by one callback.
                    MtcNotify.removeCallback(cookie, this);
                }
            });
            MtcDiag.feedback(cookie, note);
        }
    }
}
