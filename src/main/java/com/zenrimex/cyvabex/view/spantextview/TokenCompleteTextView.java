/*
 * Keeps chosen objects as ReplacementSpans over three-character runs appended to the text, and
 * tracks those spans in mTokens. After every edit a text watcher checks that each span still
 * covers exactly its three characters. A broken span loses its leftover characters and leaves the
 * list, and the listener hears onTokenRemoved. With the Select style, a cursor placed inside a
 * token selects all of it, so the next key acts on the whole token.
 */
package com.zenrimex.cyvabex.view.spantextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field that shows chosen objects as tokens in front of the typed text. Each token stands
 * on the characters ",, " (which readers of the text drop); deleting into a token removes it.
 */
public abstract class TokenCompleteTextView<T> extends AppCompatEditText {
    /**
     * Every intact span covers exactly TOKEN_TEXT.length() characters, which is the length
     * removeBrokenTokens checks against.
     */
    private static final String TOKEN_TEXT = ",, ";

    public enum TokenClickStyle {
        /** A tap on a token selects it, so the next key replaces or deletes it. */
        Select
    }

    public interface TokenListener<T> {
        void onTokenAdded(T token);

        void onTokenRemoved(T token);
    }

    private final List<TokenSpan> mTokens = new ArrayList<>();
    private TokenListener<T> mTokenListener;
    private TokenClickStyle mTokenClickStyle;

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                removeBrokenTokens(s);
            }
        });
    }

    /**
     * The text a token shows for its object.
     */
    protected abstract CharSequence getTokenText(T object);

    public void setTokenListener(TokenListener<T> tokenListener) {
        mTokenListener = tokenListener;
    }

    public void setTokenClickStyle(TokenClickStyle tokenClickStyle) {
        mTokenClickStyle = tokenClickStyle;
    }

    public void addObject(T object) {
        TokenSpan span = new TokenSpan(object);
        SpannableString token = new SpannableString(TOKEN_TEXT);
        // Exclusive at both ends, so text typed right against the token stays outside the span and
        // the span keeps its three characters.
        token.setSpan(span, 0, TOKEN_TEXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getText().append(token);
        mTokens.add(span);
        if (mTokenListener != null) {
            mTokenListener.onTokenAdded(object);
        }
    }

    public void removeObject(T object) {
        Editable text = getText();
        // Walks a copy because each delete runs the watcher, which drops the span from mTokens.
        // Every token whose object equals the argument is removed, and the listener hears of it
        // through that watcher.
        for (TokenSpan span : new ArrayList<>(mTokens)) {
            if (span.mObject.equals(object)) {
                text.delete(text.getSpanStart(span), text.getSpanEnd(span));
            }
        }
    }

    /**
     * Deletes the typed text, keeping the tokens.
     */
    public void clearCompletionText() {
        Editable text = getText();
        // Walking backwards keeps the indexes still to visit stable as characters are deleted. On
        // ",, ab" the b at 4 and the a at 3 are deleted, then 2 down to 0 lie inside the span and
        // stay.
        for (int i = text.length() - 1; i >= 0; i--) {
            if (text.getSpans(i, i + 1, TokenSpan.class).length == 0) {
                text.delete(i, i + 1);
            }
        }
    }

    /**
     * Drops the tokens whose characters were deleted in part or in whole.
     */
    private void removeBrokenTokens(Editable text) {
        for (TokenSpan span : new ArrayList<>(mTokens)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // A negative start means the span has left the text; any other length means part of it
            // was deleted. For example, backspace on the trailing space leaves ",," of length 2.
            if (start < 0 || end - start != TOKEN_TEXT.length()) {
                // The token leaves the list, and its span is removed, before the delete; that
                // delete reruns this watcher, and the nested pass must not handle this token
                // again.
                mTokens.remove(span);
                if (start >= 0) {
                    text.removeSpan(span);
                    text.delete(start, end);
                }
                if (mTokenListener != null) {
                    mTokenListener.onTokenRemoved(span.mObject);
                }
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (mTokenClickStyle == TokenClickStyle.Select && selStart == selEnd && text != null) {
            for (TokenSpan span : text.getSpans(selStart, selEnd, TokenSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // Strict bounds leave a cursor at either edge of a token alone, so typing before
                // or after it still works.
                if (start < selStart && selStart < end) {
                    setSelection(start, end);
                    return;
                }
            }
        }
    }

    /**
     * Draws the object's text in place of the token characters.
     */
    private class TokenSpan extends ReplacementSpan {
        private final T mObject;

        TokenSpan(T object) {
            mObject = object;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) Math.ceil(paint.measureText(label()));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            canvas.drawText(label(), x, y, paint);
        }

        private String label() {
            // getSize measures the same string that draw paints, so the reserved width fits it; a
            // user shown as "Ann" appears as "Ann, ".
            return getTokenText(mObject) + ", ";
        }
    }
}
