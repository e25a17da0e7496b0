/*
 * Wraps one of several unrelated user sources behind a single set of accessors: an ExpectantBean,
 * a bare URI string, a CombinedCallLog with its latest CallLog, or a
 * ChooseUserFragment.NumberBean. Instances come only from the static create overloads, and each
 * overload sets just its own source field, so the other fields stay null. The getters check those
 * fields in a fixed order and answer from the first one that applies. When none applies, they fall
 * back to null or an empty string.
 */
package com.zenrimex.cyvabex.model;

import android.support.annotation.NonNull;

import com.zenrimex.cyvabex.ChooseUserFragment;
import com.zenrimex.cyvabex.calllog.CallLogUtils;
import com.zenrimex.cyvabex.calllog.CombinedCallLog;
import com.zenrimex.cyvabex.contact.ContactInfo;
import com.zenrimex.cyvabex.contact.ContactsUtils;
import com.zenrimex.model.CallLog;
import com.zenrimex.model.ExpectantBean;
import com.cyvabex.cloud.lemon.MtcUser;

import io.realm.Realm;

public class UserBean {
    private ExpectantBean expectant;
    private CallLog callLog;
    private String strangerUri;
    private CombinedCallLog combinedCallLog;
    private ChooseUserFragment.NumberBean mBean;
    private static final UserBean EMPTY = new UserBean();
    private Realm mRealm;

    private UserBean() {
    }

    public static UserBean create(@NonNull ExpectantBean expectant) {
        UserBean userBean = new UserBean();
        userBean.expectant = expectant;
        return userBean;
    }

    public static UserBean create(@NonNull String uri) {
        UserBean userBean = new UserBean();
        userBean.strangerUri = uri;
        return userBean;
    }

    /**
     * Stores combinedCallLog.getLatest() in callLog, so the getters read only that newest entry.
     * The Realm is used only by getDisplayName. With a null realm, getDisplayName returns an empty
     * string for this bean.
     */
    public static UserBean create(@NonNull CombinedCallLog combinedCallLog, Realm realm) {
        UserBean userBean = new UserBean();
        userBean.combinedCallLog = combinedCallLog;
        userBean.callLog = combinedCallLog.getLatest();
        userBean.mRealm = realm;
        return userBean;
    }

    public static UserBean create(@NonNull ChooseUserFragment.NumberBean bean) {
        UserBean userBean = new UserBean();
        userBean.mBean = bean;
        return userBean;
    }

    public String getUri() {
        if (expectant != null) {
            return expectant.getUri();
        } else if (strangerUri != null) {
            return strangerUri;
        } else if (callLog != null) {
            return MtcUser.Mtc_UserFormUriX(callLog.getAccountType(), callLog.getAccountId());
        } else if (mBean != null && mBean.isCyvabex) {
            return mBean.uri;
        } else {
            return null;
        }
    }

    public String getDefaultName() {
        if (expectant != null) {
            return expectant.getAccountId();
        } else if (strangerUri != null) {
            // The name is derived from the URI via MtcUser.Mtc_UserGetId rather than from any
            // stored name.
            return MtcUser.Mtc_UserGetId(strangerUri);
        } else if (callLog != null) {
            return callLog.getName();
        } else if (mBean != null && mBean.isCyvabex) {
            return mBean.number;
        } else {
            return "";
        }
    }

    public String getDisplayName() {
        if (expectant != null) {
            return expectant.getName();
        } else if (strangerUri != null) {
            return MtcUser.Mtc_UserGetId(strangerUri);
        } else if (callLog != null && mRealm != null) {
            return CallLogUtils.getDisplayName(mRealm, callLog);
        } else if (mBean != null && mBean.isCyvabex) {
            return mBean.number;
        } else {
            return "";
        }
    }

    public String getFriendUid() {
        return null;
    }

    /**
     * Only expectant beans and isCyvabex number beans carry a uid. Beans built from a URI or a
     * call log return null here.
     */
    public String getUid() {
        if (expectant != null) {
            return expectant.getUid();
        } else if (mBean != null && mBean.isCyvabex) {
            return mBean.uid;
        }
        return null;
    }

    public ContactInfo getContactInfo() {
        if (expectant != null) {
            // A ContactInfo is built only for a positive contact id. For zero or less, the method
            // returns null without looking anything up.
            if (expectant.getContactId() > 0) {
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setId(expectant.getContactId());
                contactInfo.setName(expectant.getName());
                contactInfo.setNumber(expectant.getAccountId());
                return contactInfo;
            }
        } else if (callLog != null && "phone".equals(callLog.getAccountType())) {
            ContactInfo contactInfo = ContactsUtils.getContactInfoByNumber(callLog.getAccountId());
            if (contactInfo != null) {
                return contactInfo;
            }
        }
        return null;
    }

    public CombinedCallLog getCombinedCallLog() {
        if (combinedCallLog != null) {
            return combinedCallLog;
        }
        return null;
    }

    @Override
    public String toString() {
        // Delegates to getUid(), so beans built from a URI or a call log print as null.
        return getUid();
    }
}
