package com.cmcc.greenpepper.me;

import android.support.v7.app.AppCompatActivity;

/**
 * The student certification screen opened from the older details screen.
 */
public class AuthActivity extends AppCompatActivity {
}
