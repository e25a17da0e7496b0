/*
 * Picks a DateUtils format for a timestamp by its distance from now: future times show a date,
 * times earlier today show a clock time, yesterday gets a relative string, the past week a weekday
 * and older times a date, and fullFormat adds the time to the last three.
 */
package com.zenrimex.utils;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;

public class TimeFormatUtils {
    public static String getTimeStringX(Context context, long when, boolean fullFormat) {
        long now = System.currentTimeMillis();
        long delta = when - now;
        int formatFlags;
        if (delta > 0) {
            formatFlags = DateUtils.FORMAT_SHOW_DATE;
        } else {
            Time curTime = new Time();
            curTime.set(now);
            // Milliseconds since local midnight; for example, 09:30:15 gives 34215000.
            long midnightDelta = curTime.hour * 3600000L
                    + curTime.minute * 60000L + curTime.second
                    * 1000L;
            // Offset of the time relative to the start of today
            long timeSpan = delta + midnightDelta;
            if (timeSpan >= 0) {
                formatFlags = DateUtils.FORMAT_SHOW_TIME;
            } else if (timeSpan >= -86400000L) {
                if (fullFormat) {
                    return (String) DateUtils.getRelativeDateTimeString(context, when,
                            DateUtils.DAY_IN_MILLIS,
                            System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME);
                }
                return (String) DateUtils.getRelativeTimeSpanString(when,
                        System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS,
                        DateUtils.FORMAT_SHOW_DATE);
            } else {
                int timeFlag = fullFormat ? DateUtils.FORMAT_SHOW_TIME : 0;
                // 518400000 ms is six days, so times back to six days before today's midnight show
                // a weekday.
                if (timeSpan >= -518400000L) {
                    formatFlags = timeFlag | DateUtils.FORMAT_SHOW_WEEKDAY;
                } else {
                    formatFlags = timeFlag | DateUtils.FORMAT_SHOW_DATE;
                }
            }
        }

        return DateUtils.formatDateTime(context, when, formatFlags);
    }
}
