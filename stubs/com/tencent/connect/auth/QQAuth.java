package com.tencent.connect.auth;

import android.content.Context;

import com.tencent.open.utils.Global;

/**
 * Stand-in for the QQ SDK's entry point of an app id.
 */
public class QQAuth {
    private final QQToken mToken = new QQToken();

    public static QQAuth createInstance(String appId, Context context) {
        Global.setContext(context.getApplicationContext());
        return new QQAuth();
    }

    public QQToken getQQToken() {
        return mToken;
    }
}
