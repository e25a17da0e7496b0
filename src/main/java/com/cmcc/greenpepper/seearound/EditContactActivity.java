/*
 * Collects a contact name and number and returns both to the calling activity as its result.
 * Tapping the completion menu item checks both fields. If both have text, it puts them in an
 * intent under the keys name and number, sets RESULT_OK and finishes. Otherwise it shows a short
 * toast and stays open.
 */
package com.cmcc.greenpepper.seearound;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcUtils;

public class EditContactActivity extends BaseActionBarActivity {

    @BindView(R.id.activity_name)
    EditText mName;

    @BindView(R.id.activity_number)
    EditText mNumber;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_edit_contact;
    }

    @Override
    protected void initData() {
        // Binding has to come first so mName and mNumber are set before onComplete reads them.
        ButterKnife.bind(this);

        MtcUtils.setupToolbar(this, getString(com.cmcc.fun.R.string.activity_contact));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater ().inflate (com.cmcc.fun.R.menu.menu_complete, menu);
        // The superclass's return value decides whether the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId ();
        if (id == android.R.id.home) {
            onBackPressed ();
        } else if (id == com.cmcc.fun.R.id.action_complete) {
            onComplete ();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onComplete() {
        String name=mName.getText().toString();
        String number=mNumber.getText().toString();
        // TextUtils.isEmpty only rejects zero-length text, so a name made of spaces counts as
        // filled in.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number))
        {
            Intent data=new Intent();
            data.putExtra("number",number);
            data.putExtra("name",name);
            setResult(RESULT_OK,data);
            finish();
        }else {
            // The toast says the name or number cannot be empty; the activity stays open so both
            // fields can be filled in.
            Toast.makeText(this,"名字或号码不能为空",Toast.LENGTH_SHORT).show();
        }
    }
}
