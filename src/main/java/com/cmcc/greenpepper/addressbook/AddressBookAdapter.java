/*
 * Feeds a RecyclerView address list laid out as fixed rows followed by contacts. Positions 0 and 1
 * are category rows for organisation members and groups, position 2 is a section header, and
 * positions 3 onward show the model's free-contact list. The header and contact rows exist only
 * when the model supports free contacts. getItemViewType picks the row type from the position
 * alone, and onBindViewHolder fills category titles, icons and contact details from the current
 * BuddiesModel.
 */
package com.cmcc.greenpepper.addressbook;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.fernandocejas.arrow.checks.Preconditions;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Package-private so the fragment can read its length as the category count; it must stay the
     * same length as CATEGORY_ICON, from which CATEGORY_COUNT is derived.
     */
    final int[] CATEGORY_RES_IDS = {R.string.my_friends, R.string.my_groups};
    private final int[] CATEGORY_ICON = {R.mipmap.ic_frend_me_nor, R.mipmap.ic_frend_group_nor};
    /**
     * There are two categories, so category rows are positions 0 and 1 and the section header sits
     * at position 2.
     */
    private final int CATEGORY_COUNT = CATEGORY_ICON.length;
    private static final int SECTION_HEAD_COUNT = 1;

    private static final int VIEW_TYPE_CATEGORY = 0;
    private static final int VIEW_TYPE_SECTION_HEAD = 1;
    private static final int VIEW_TYPE_MEMBERS = 2;
    private static final int ITEM_MY_FRIENDS = 0;
    private static final int ITEM_MY_GROUPS = 1;

    private Context mContext;
    private BuddiesModel mBuddiesModel;

    AddressBookAdapter(Context context, BuddiesModel buddiesModel) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(buddiesModel);
        mContext = context;
        mBuddiesModel = buddiesModel;
    }

    /**
     * Swaps the whole model and redraws every row; no per-item change notifications are sent.
     */
    void updateBuddiesModel(BuddiesModel buddiesModel) {
        mBuddiesModel = buddiesModel;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_CATEGORY:
                viewHolder = new CategoryViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_buddies_category, parent, false));
                break;
            case VIEW_TYPE_SECTION_HEAD:
                viewHolder = new SectionHeaderViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_buddies_section_header, parent, false));
                break;
            // The default branch serves VIEW_TYPE_MEMBERS and any other type.
            default:
                viewHolder = new MemberViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_buddies_member, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            String categoryTitle = null;
            // Category positions match ITEM_MY_FRIENDS and ITEM_MY_GROUPS directly because
            // categories occupy the first rows. A positive count is appended through the
            // buddies_count format, while a count of zero leaves the bare title.
            switch (position) {
                case ITEM_MY_FRIENDS:
                    categoryTitle = mBuddiesModel.getOrganizeName();
                    if (mBuddiesModel.getOrganizeMemberCount() > 0) {
                        categoryTitle += String.format(mContext.getString(R.string.buddies_count),
                                String.valueOf(mBuddiesModel.getOrganizeMemberCount()));
                    }
                    break;
                case ITEM_MY_GROUPS:
                    categoryTitle = mContext.getString(R.string.my_groups);
                    if (mBuddiesModel.getGroupCount() > 0) {
                        categoryTitle += String.format(mContext.getString(R.string.buddies_count),
                                String.valueOf(mBuddiesModel.getGroupCount()));
                    }
                    break;
            }
            CategoryViewHolder holderCat = (CategoryViewHolder) holder;
            // Indexes the icon array by position, which is only valid for positions below
            // CATEGORY_COUNT.
            holderCat.icon.setImageResource(CATEGORY_ICON[position]);
            holderCat.title.setText(categoryTitle);
            holderCat.itemView.setBackground(MtcThemeColor.getWhiteListItemBackground());
        } else if (holder instanceof MemberViewHolder) {
            MemberViewHolder holderMem = (MemberViewHolder) holder;
            // The offset 3 is CATEGORY_COUNT plus SECTION_HEAD_COUNT: position 3 reads index 0,
            // and position 7 reads index 4.
            FreeContactModel model = mBuddiesModel.getFreeContactList().get(position - 3); // skip categories and section header
            if (model.isCloudUser()) {
                // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
                // not the button is shown.
                holderMem.btnAddFriend.setVisibility(View.INVISIBLE);
            } else {
                holderMem.btnAddFriend.setVisibility(View.VISIBLE);
                holderMem.btnAddFriend.setText(R.string.Invite);
            }
            holderMem.tvName.setText(model.getName());
            holderMem.tvPhone.setText(model.getPhone());
            holderMem.tvClassmate.setVisibility(View.INVISIBLE);
            holderMem.btnAddFriend.setBackground(MtcThemeColor.getButtonBackground(MtcThemeColor.getThemeColor(), 5));
            holderMem.itemView.setBackground(MtcThemeColor.getWhiteListItemBackground());
            Picasso.with(mContext).load(Uri.parse("http://" + model.getAvatarUrl()))
                    .placeholder(R.mipmap.ic_img_blueman_nor)
                    .into(holderMem.ivThumb);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With CATEGORY_COUNT 2, positions 0 and 1 give VIEW_TYPE_CATEGORY, position 2 gives
        // VIEW_TYPE_SECTION_HEAD, and position 3 or above gives VIEW_TYPE_MEMBERS.
        int viewType = VIEW_TYPE_MEMBERS;
        if (position < CATEGORY_COUNT) {
            viewType = VIEW_TYPE_CATEGORY;
        } else if (position == CATEGORY_COUNT) {
            viewType = VIEW_TYPE_SECTION_HEAD;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Without free-contact support only the 2 category rows appear; with it and 4 contacts,
        // the count is 2 + 1 + 4 = 7.
        int count = CATEGORY_COUNT; // categories
        if (mBuddiesModel.isSupportFreeContact()) {
            count += SECTION_HEAD_COUNT; // section header
            count += mBuddiesModel.getFreeContactList().size();
        }
        return count;
    }

    /**
     * The fields are package-private so that the generated ViewBinding class can assign them
     * during ButterKnife.bind.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.cmcc.greenpepper.R.id.partner_regular_image)
        ImageView icon;
        @BindView(com.cmcc.greenpepper.R.id.partner_regular_title)
        TextView title;
        @BindView(com.cmcc.greenpepper.R.id.partner_regular_new)
        View viewNew;
        @BindView(com.cmcc.greenpepper.R.id.partner_regular_new_count)
        TextView tvNewCount;

        CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds no bound views; onBindViewHolder leaves header rows untouched.
     */
    static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        SectionHeaderViewHolder(View view) {
            super(view);
        }

    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.cmcc.greenpepper.R.id.thumb)
        ImageView ivThumb;
        @BindView(com.cmcc.greenpepper.R.id.text_primary)
        TextView tvName;
        @BindView(com.cmcc.greenpepper.R.id.text_secondary)
        TextView tvPhone;
        @BindView(com.cmcc.greenpepper.R.id.button)
        Button btnAddFriend;
        @BindView(com.cmcc.greenpepper.R.id.tv_class_mate)
        TextView tvClassmate;

        MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
