/*
 * Stacks a DatePicker above a 24-hour TimePicker in an AlertDialog and copies the picked values
 * into five int fields that the getters return. Values are stored only on OK, so every getter
 * returns 0 until the first OK, and Cancel leaves the last picked values untouched. The listener
 * is the constructor's context itself, so the picks travel back to the screen that opened the
 * dialog.
 */
package com.cmcc.greenpepper.seearound.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * A dialog to pick a date and a time of day. OK keeps the picked values and calls
 * positiveListener of the context, which must implement TimePickerDialogInterface; Cancel calls
 * negativeListener. The caller sets mType to tell which field the pick is for.
 */
public class TimePickerDialog {
    /**
     * Never read in this class; it only travels with the dialog so the listener can check it in
     * its callback.
     */
    public int mType;

    private final Context mContext;
    private final TimePickerDialogInterface mListener;
    private int mYear, mMonth, mDay, mHour, mMinute;

    public TimePickerDialog(Context context) {
        mContext = context;
        // The cast throws ClassCastException right at construction if the context does not
        // implement TimePickerDialogInterface.
        mListener = (TimePickerDialogInterface) context;
    }

    public void showDateAndTimePickerDialog() {
        // New pickers are made on every call, so each dialog opens at the pickers' default date,
        // not at the last pick.
        final DatePicker datePicker = new DatePicker(mContext);
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mYear = datePicker.getYear();
                        // DatePicker months start at 0; callers get 1 for January.
                        mMonth = datePicker.getMonth() + 1;
                        mDay = datePicker.getDayOfMonth();
                        // The hour is 0 to 23, so 2 pm reads as 14.
                        mHour = timePicker.getCurrentHour();
                        mMinute = timePicker.getCurrentMinute();
                        // Runs after all five fields are set, so the listener can read them
                        // through the getters.
                        mListener.positiveListener();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.negativeListener();
                    }
                })
                .show();
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }

    public interface TimePickerDialogInterface {
        void positiveListener();

        void negativeListener();
    }
}
