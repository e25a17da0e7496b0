/*
 * RecyclerView adapter that draws the user models it is given as rows with an avatar, a name, an
 * optional phone and a checkbox. updateUserList replaces the whole list and redraws every row.
 * Each bind sets the checkbox from the model's own flags, so the adapter keeps no selection state
 * apart from the models.
 */
package com.cmcc.greenpepper.userpicker;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.zenrimex.domain.utils.StringUtils;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserPickerAdapter extends RecyclerView.Adapter<UserPickerAdapter.UserViewHolder> {
	private final Context mContext;
	/**
	 * Holds the same model objects as the presenter in a list of its own. Clearing and refilling
	 * the presenter's list therefore cannot change the item count seen by RecyclerView before
	 * notifyDataSetChanged runs.
	 */
	private final List<UserPickerModel> mUserList;
	
	UserPickerAdapter(Context context) {
		mContext = context;
		mUserList = new ArrayList<UserPickerModel>();
	}
	
	void updateUserList(List<UserPickerModel> userModelList) {
		mUserList.clear();
		mUserList.addAll(userModelList);
		notifyDataSetChanged();
	}
	
	@Override
	public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext)
			.inflate(R.layout.item_choose_contact, parent, false);
		UserViewHolder holder = new UserViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(UserViewHolder holder, int position) {
		UserPickerModel userModel = mUserList.get(position);
		holder.tvName.setText(userModel.getName());
		holder.cbSelected.setChecked(userModel.isSelected());
		holder.cbSelected.setEnabled(userModel.isEnabled());
		// INVISIBLE keeps the checkbox's space in the row. The presenter marks every loaded row as
		// multi-choose.
		holder.cbSelected.setVisibility(userModel.isMultiChoose() ? View.VISIBLE : View.INVISIBLE);
		// Both branches are needed because holders are reused: a row without a phone must hide a
		// phone view left visible by an earlier row.
		if (!StringUtils.isEmpty(userModel.getDisplayPhone())) {
			holder.tvPhone.setVisibility(View.VISIBLE);
			holder.tvPhone.setText(userModel.getDisplayPhone());
		} else {
			holder.tvPhone.setVisibility(View.INVISIBLE);
		}
		Picasso.with(mContext)
			.load(Uri.parse("http://" + userModel.getAvatarUrl()))
			.placeholder(R.mipmap.ic_img_blueman_nor)
			.into(holder.ivThumb);

		holder.itemView.setBackground(MtcThemeColor.getListItemBackground());
	}

	@Override
	public int getItemCount() {
		return mUserList.size();
	}

	class UserViewHolder extends RecyclerView.ViewHolder {
		@BindView(com.cmcc.greenpepper.R.id.thumb) ImageView ivThumb;
		@BindView(com.cmcc.greenpepper.R.id.text_primary) TextView tvName;
		@BindView(com.cmcc.greenpepper.R.id.checkbox) CheckBox cbSelected;
		@BindView(com.cmcc.greenpepper.R.id.text_secondary) TextView tvPhone;
		
		UserViewHolder(View itemView) {
			super(itemView);
			// Views are looked up once per holder, not on every bind.
			ButterKnife.bind(this, itemView);
		}
	}
}
