/*
 * Turns numeric result codes into localized message text by choosing a string resource and
 * resolving it through the injected Context. translate knows codes 101 and 2001, while
 * translateClientCode and translateAccountCode each know only one of them; any other code yields
 * the Unknown_error text.
 */
package com.zenrimex.presentation.mapper;

import android.content.Context;

import com.cmcc.fun.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UseCaseReasonMapper {

    /**
     * Used only for getString, so the locale of this Context decides the language of every
     * returned message.
     */
    private final Context context;

    @Inject
    UseCaseReasonMapper(Context context) {
        this.context = context;
    }

    public String translate(int useCaseCode) {
        // Fallback kept when no case matches, e.g. translate(5) returns the Unknown_error string.
        int message = R.string.Unknown_error;
        switch (useCaseCode) {
            case 101:
                message = R.string.Password_error_description;
                break;
            case 2001:
                message = R.string.Incorrect_verification_code;
                break;
        }

        return context.getString(message);
    }

    public String translateClientCode(int clientCode) {
        int message = R.string.Unknown_error;
        switch (clientCode) {
            case 101:
                message = R.string.Password_error_description;
                break;
        }

        return context.getString(message);
    }

    public String translateAccountCode(int accountCode) {
        int message = R.string.Unknown_error;
        switch (accountCode) {
            case 2001:
                message = R.string.Incorrect_verification_code;
                break;
        }

        return context.getString(message);
    }
}
