/*
 * Shows the call screen from the intent's name, URI and video extras, and registers itself with
 * MtcCallDelegate while open, clearing that registration in finish.
 */
package com.zenrimex.cyvabex;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcCallDelegate;

/**
 * The one-to-one call screen: who is called, whether by voice or video, and a button to hang up.
 */
public class CallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        String name = getIntent().getStringExtra(MtcCallDelegate.EXTRA_NAME);
        // With no name extra, the caller is shown by the user id that MtcUser takes from the URI
        // extra.
        if (TextUtils.isEmpty(name)) {
            name = MtcUser.Mtc_UserGetId(getIntent().getStringExtra(MtcCallDelegate.EXTRA_URI));
        }
        ((TextView) findViewById(R.id.call_name)).setText(name);
        ((TextView) findViewById(R.id.call_state)).setText(getIntent().getBooleanExtra(MtcCallDelegate.EXTRA_VIDEO, false)
                ? R.string.Calling_video : R.string.Calling_voice);
        findViewById(R.id.call_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered after the views are set up; finish sets it back to null, so the delegate is
        // not left holding a finished screen.
        MtcCallDelegate.setCallScreen(this);
    }

    @Override
    public void finish() {
        super.finish();
        MtcCallDelegate.setCallScreen(null);
    }
}
