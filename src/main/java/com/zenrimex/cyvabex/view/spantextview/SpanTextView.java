package com.zenrimex.cyvabex.view.spantextview;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrimex.cyvabex.model.UserBean;

/**
 * Text field of chosen users, shown by name, followed by the typed search text.
 */
public class SpanTextView extends TokenCompleteTextView<UserBean> {

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence getTokenText(UserBean user) {
        return user.getDisplayName();
    }
}
