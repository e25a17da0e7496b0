package com.zenrimex.cyvabex;

import android.content.Context;

import com.zenrimex.model.ExpectantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts adapter of the main menu search: cloud users come first, as the users to add, then
 * the people to invite.
 */
public class ContactsSearchedAdapter extends ContactsChosenAdapter {

    public ContactsSearchedAdapter(Context context, boolean isMultiple, boolean isMainMenuSearch) {
        super(context, isMultiple, isMainMenuSearch);
    }

    @Override
    public void setContacts(List<ExpectantBean> contacts) {
        List<ExpectantBean> ordered = new ArrayList<>();
        List<ExpectantBean> toInvite = new ArrayList<>();
        if (contacts != null) {
            for (ExpectantBean bean : contacts) {
                (bean.getUid() != null ? ordered : toInvite).add(bean);
            }
        }
        ordered.addAll(toInvite);
        super.setContacts(ordered);
    }
}
