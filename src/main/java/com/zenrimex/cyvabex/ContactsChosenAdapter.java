/*
 * Extends the base choose-user adapter with an address book section kept in mContacts, which
 * setContacts replaces and redraws. onCreateViewHolder inflates contact rows and section headers
 * for the contact view types and leaves other types to the base class. onBindViewHolder finds a
 * row's place within the contacts sections by subtracting the recents and friend rows before them,
 * then binds a header text or the matching contact.
 */
package com.zenrimex.cyvabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.R;
import com.cyvabex.ui.MtcThemeColor;
import com.zenrimex.model.ExpectantBean;

import java.util.List;

/**
 * Choose-user adapter that adds the address book people after the recents: one section, or, in
 * main menu search, cloud users to add and others to invite.
 */
public class ContactsChosenAdapter extends BaseChooseUserAdapter {
    private final Context mContext;
    private List<ExpectantBean> mContacts;

    public ContactsChosenAdapter(Context context, boolean isMultiple, boolean isMainMenuSearch) {
        super(context, isMultiple, isMainMenuSearch);
        mContext = context;
    }

    /**
     * Replaces the list and redraws every row; the list is kept as given, not copied.
     */
    public void setContacts(List<ExpectantBean> contacts) {
        mContacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public List<ExpectantBean> getContacts() {
        return mContacts;
    }

    /**
     * The cloud users among the contacts.
     */
    @Override
    public int getCyvaBexUserCount() {
        // Counts contacts with a uid, and a null list counts as zero; the result is the size of
        // the to-add section and decides whether an invite header follows it.
        int count = 0;
        if (mContacts != null) {
            for (ExpectantBean bean : mContacts) {
                if (bean.getUid() != null) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_CONTACTS:
            case ITEM_TYPE_CONTACTS_TO_ADD:
            case ITEM_TYPE_CONTACTS_TO_INVITE: {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_choose_contact, parent, false);
                BaseViewHolder vh = new BaseViewHolder(v, viewType);
                // Contact rows get the theme's list item background and send their clicks to the
                // adapter; headers get neither.
                v.setBackgroundDrawable(MtcThemeColor.getListItemBackground());
                vh.imageViewAvatar = (ImageView) v.findViewById(R.id.thumb);
                vh.textViewNumber = (TextView) v.findViewById(R.id.text_secondary);
                vh.textViewName = (TextView) v.findViewById(R.id.text_primary);
                vh.checkBox = (CheckBox) v.findViewById(R.id.checkbox);
                v.setTag(vh);
                v.setOnClickListener(this);
                return vh;
            }
            case ITEM_TYPE_ACTION_CONTACTS_HEADER:
            case ITEM_TYPE_ACTION_CONTACTS_SECTION_HEADER: {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_section_header, parent, false);
                BaseViewHolder vh = new BaseViewHolder(v, viewType);
                vh.textViewHeaderText = (TextView) v.findViewById(R.id.text);
                return vh;
            }
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Rows of the contacts sections, counted from the sections' start.
        int p = position - getRecentsAndHeaderCount() - getFriendAndHeaderCount();
        int toAdd = getCyvaBexUserCount();
        switch (holder.viewType) {
            case ITEM_TYPE_ACTION_CONTACTS_HEADER:
                holder.textViewHeaderText.setText(R.string.Contacts);
                return;
            case ITEM_TYPE_ACTION_CONTACTS_SECTION_HEADER:
                // The header at p 0 reads to-add only when there are cloud users; otherwise the
                // first header already reads to-invite.
                holder.textViewHeaderText.setText(p == 0 && toAdd > 0 ? R.string.Contacts_to_add : R.string.Contacts_to_invite);
                return;
            case ITEM_TYPE_CONTACTS:
            case ITEM_TYPE_CONTACTS_TO_ADD:
            case ITEM_TYPE_CONTACTS_TO_INVITE:
                // Subtracts the headers above the row: with 3 cloud users, rows p 1 to 3 map to
                // contacts 0 to 2, the invite header sits at p 4, and invite row p 5 maps to
                // contact 5 minus 2, index 3. This assumes cloud users come first in mContacts, as
                // ContactsSearchedAdapter orders them.
                int headers = holder.viewType == ITEM_TYPE_CONTACTS_TO_INVITE && toAdd > 0 ? 2 : 1;
                bindBean(holder, mContacts.get(p - headers));
                break;
        }
        // Headers return before this call; only contact rows also go to the base binding.
        super.onBindViewHolder(holder, position);
    }
}
