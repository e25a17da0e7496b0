package com.cmcc.greenpepper.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel of the chat input: a grid of emoji, each two chars long, and a delete key as the
 * last cell. A tap on an emoji hands its text to the item listener, the delete key calls the
 * delete listener.
 */
public class EmojiView extends FrameLayout {

    private static final int FIRST_EMOJI = 0x1F600;

    private static final int EMOJI_COUNT = 32;

    private static final String DELETE = "\u232B";

    private OnItemClickListener mOnItemClickListener;

    private OnDeleateListener mOnDeleateListener;

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final List<String> cells = new ArrayList<>();
        for (int i = 0; i < EMOJI_COUNT; i++) {
            cells.add(new String(Character.toChars(FIRST_EMOJI + i)));
        }
        cells.add(DELETE);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(8);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cells));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == cells.size() - 1) {
                    if (mOnDeleateListener != null) {
                        mOnDeleateListener.OnDelete(view);
                    }
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, cells.get(position));
                }
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnDeleateListener(OnDeleateListener listener) {
        mOnDeleateListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, String uniCode);
    }

    public interface OnDeleateListener {
        void OnDelete(View view);
    }
}
