/*
 * Recovers the account password by phone. The first button asks the server to send a code by SMS
 * to the phone number read from MtcUeDb, and OK sends the typed code back to have the password
 * fetched. Both requests register the same shared callback with MtcNotify and pass the cookie it
 * returns, so results arrive later as named notifications. The callback shows a toast for each
 * known outcome and closes the screen only once the password has been fetched. A wrong code leaves
 * the screen open for another try.
 */
package com.zenrimex.cyvabex.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.ui.MtcUtils;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.mtc.MtcNotify;

/**
 * The account's password: after an SMS code to the user's own number proves the phone, the
 * password is fetched from the server into this device's profile.
 */
public class PasswordActivity extends BaseActionBarActivity {
    /**
     * Read when OK is tapped; the number input type limits the keyboard to digits.
     */
    private EditText mEtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button btnSendCode = new Button(this);
        btnSendCode.setText(R.string.Get_verification_code);
        mEtCode = new EditText(this);
        mEtCode.setHint(R.string.Enter_verification_code);
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button btnOk = new Button(this);
        btnOk.setText(R.string.OK);
        layout.addView(btnSendCode);
        layout.addView(mEtCode);
        layout.addView(btnOk);
        setContentView(layout);
        MtcUtils.setupToolbar(this, getString(R.string.Password));

        btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cookie = MtcNotify.addCallback(mNotifyCallback);
                MtcUe.Mtc_UeRequestAuthCode(0, cookie, 1, MtcUeDb.Mtc_UeDbGetPhone(), 2000, 0, "sms", null);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cookie = MtcNotify.addCallback(mNotifyCallback);
                MtcUe.Mtc_UeFetchPassword(cookie, mEtCode.getText().toString(), 1, MtcUeDb.Mtc_UeDbGetPhone());
            }
        });
    }

    private final MtcNotify.Callback mNotifyCallback = new MtcNotify.Callback() {
        @Override
        public void mtcNotified(String name, int cookie, String info) {
            // Every tap registers a new cookie, so the callback unregisters that cookie on its
            // first notification, whatever the outcome.
            MtcNotify.removeCallback(cookie, this);
            if ("MtcUeFetchPasswordOkNotification".equals(name)) {
                Toast.makeText(PasswordActivity.this, R.string.Password_fetched_note, Toast.LENGTH_SHORT).show();
                finish();
            } else if ("MtcUeFetchPasswordDidFailNotification".equals(name)) {
                Toast.makeText(PasswordActivity.this, R.string.Incorrect_verification_code, Toast.LENGTH_SHORT).show();
            } else if ("MtcUeRequestAuthCodeOkNotification".equals(name)) {
                // Any other notification name leaves the screen as it is, with no message.
                Toast.makeText(PasswordActivity.this, R.string.Receiving_verification_code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen like Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
