/*
 * Keeps the candidate list and the current selection for a new group, and turns screen actions
 * into use-case calls. setView loads the own user, marking them chosen and pinned, and loads all
 * certified users; search reloads that list by key. The chosen uids live in sets apart from the
 * list, so choices survive each reload and are applied again to the fresh rows. A non-cloud row is
 * looked up by phone when tapped, and onStartCreateGroup builds the member list from the chosen
 * uids.
 */
package com.cmcc.greenpepper.userpicker;

import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.GroupCreateUseCase;
import com.zenrimex.domain.interactor.UserGetAllWithFilter;
import com.zenrimex.domain.interactor.UserGetInfo;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.mapper.ChooseUserModelDataMapper;
import com.zenrimex.utils.StringUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class UserPickerPresenter implements UserPickerContract.Presenter {
	
	private UserPickerContract.View mView;
	private final UserGetAllWithFilter mUserGetAllWithFilter;
	private final UserGetOwn mUserGetOwn;
	private final GroupCreateUseCase mGroupCreateUseCase;
	private final UserGetInfo mUserGetInfo;
	private final ChooseUserModelDataMapper mChooseUserModelDataMapper;

	private String mGroupName;
	private String mSelfUid;
	private final List<UserPickerModel> mUserList;
	/**
	 * Uids picked for the group, including the own uid once it has loaded. The set is kept across
	 * list reloads.
	 */
	private final Set<String> mChosenUids;
	/**
	 * Uids whose rows are drawn selected with a disabled checkbox. Only the own uid is added here.
	 */
	private final Set<String> mPinnedUids;
	/**
	 * Phones whose lookup has already been answered. Tapping such a non-cloud row again shows the
	 * not-registered toast without sending another request.
	 */
	private final Set<String> mRequetedPhone;

	@Inject
	UserPickerPresenter(UserGetAllWithFilter userGetAllWithFilter,
						UserGetOwn userGetOwn,
						GroupCreateUseCase groupCreateUseCase,
						UserGetInfo userGetInfo,
						ChooseUserModelDataMapper chooseUserModelDataMapper) {
		mUserGetAllWithFilter = userGetAllWithFilter;
		mUserGetOwn = userGetOwn;
		mGroupCreateUseCase = groupCreateUseCase;
		mUserGetInfo = userGetInfo;
		mChooseUserModelDataMapper = chooseUserModelDataMapper;
		mUserList = new ArrayList<UserPickerModel>();
		mChosenUids = new HashSet<String>();
		mPinnedUids = new HashSet<String>();
		mRequetedPhone = new HashSet<String>();
	}
	
	@Override
	public void setView(UserPickerContract.View view) {
		mView = view;
		mUserGetOwn.execute(new DefaultObserver<User>() {
			@Override
			public void onNext(@NonNull User user) {
				// The two loads started in setView may finish in either order. If the user list
				// arrived first, its rows are marked again here.
				mChosenUids.add(user.getUid());
				mPinnedUids.add(user.getUid());
				mSelfUid = user.getUid();
				for (UserPickerModel userPickerModel : mUserList) {
					String uid = userPickerModel.getUid();
					if (mChosenUids.contains(uid) || mPinnedUids.contains(uid)) {
						userPickerModel.setSelected(true);
					}
					userPickerModel.setEnabled(!(mPinnedUids.contains(uid)));
				}
				mView.onChooseUserListUpdated(mUserList);
			}
		}, null);

		// A null key asks for every certified user, unfiltered.
		mUserGetAllWithFilter.execute(new CloudUserObserver(), UserGetAllWithFilter.Params.forCertifiedUser(null));
	}

	@Override
	public void resume() {
		
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void destroy() {
		mUserGetOwn.dispose();
		mUserGetAllWithFilter.dispose();
		mUserGetInfo.dispose();
		mGroupCreateUseCase.dispose();
		mView = null;
	}

	@Override
	public void setGroupName(String groupName) {
		mGroupName = groupName;
	}

	@Override
	public void toggle(int position) {
		// Positions out of range are ignored, but the view is still refreshed below.
		if (mUserList.size() > position) {
			final UserPickerModel userPickerModel = mUserList.get(position);
			// Three cases: a selected row is deselected, an unselected cloud user is selected at
			// once, and any other row is looked up by its phone.
			if (userPickerModel.isSelected()) {
				userPickerModel.setSelected(false);
				mChosenUids.remove(userPickerModel.getUid());
			} else if (userPickerModel.isCloudUser()) {
				userPickerModel.setSelected(true);
				mChosenUids.add(userPickerModel.getUid());
			} else {
				if (!mRequetedPhone.contains(userPickerModel.getPhone())) {
					mUserGetInfo.execute(new DefaultObserver<User>() {
						@Override
						public void onNext(@NonNull User user) {
							// The phone is recorded only when an answer arrives, and it is taken
							// from the returned user. A second tap before the answer therefore
							// sends another request.
							mRequetedPhone.add(user.getPhone());
							if (user.isCloudUser()) {
								// The user comes once the cloud has answered, with its uid. The
								// list may already hold the cloud's copy of the row, so the row
								// is found by that uid.
								mChosenUids.add(user.getUid());
								for (UserPickerModel model : mUserList) {
									if (mChosenUids.contains(model.getUid())) {
										model.setSelected(true);
									}
								}
								mView.onChooseUserListUpdated(mUserList);
							} else {
								mView.onShowNotCloudUser();
							}
						}
					}, UserGetInfo.Params.forPhone(userPickerModel.getPhone()));
				} else {
					mView.onShowNotCloudUser();
				}

			}
		}
		// This refresh runs at once in every case, before any phone lookup answers.
		mView.onChooseUserListUpdated(mUserList);
	}

	@Override
	public void onStartCreateGroup() {
		List<GroupMember> groupMembers = new ArrayList<GroupMember>();
		// Once the own user has loaded, its uid is in mChosenUids, so the creator is included. A
		// chosen uid with no row in the current list, for example one filtered out by a search, is
		// still added, without a display name and phone.
		for(String uid : mChosenUids) {
			GroupMember groupMember = new GroupMember();
			groupMember.setUid(uid);
			// 257 for the own user, 259 for every other member
			groupMember.setRelationType(StringUtils.equals(mSelfUid,uid)? 257 : 259);

			// Linear search for the row with this uid in the current list.
			UserPickerModel userPickerModel = null;
			for (UserPickerModel userModel : mUserList) {
				if (StringUtils.equals(userModel.getUid(), uid)) {
					userPickerModel = userModel;
					break;
				}
			}
			if (userPickerModel != null) {
				groupMember.setDisplayName(userPickerModel.getName());
				groupMember.setPhone(userPickerModel.getPhone());
			}
			groupMembers.add(groupMember);
		}
		// The result is handled by CreateGroupObserver.
		mGroupCreateUseCase.execute(new CreateGroupObserver(), GroupCreateUseCase.Params.forGroup(mGroupName, groupMembers));
	}

	@Override
	public void search(String key) {
		// Each search replaces the whole list through a new CloudUserObserver. Selections still
		// show because they are kept in the uid sets.
		mUserGetAllWithFilter.execute(new CloudUserObserver(), UserGetAllWithFilter.Params.forCertifiedUser(key));
	}

	/**
	 * Success is reported only for a group with a non-empty id; any other group shows nothing. An
	 * error shows the create-failed toast.
	 */
	private final class CreateGroupObserver extends DefaultObserver<Group> {
		@Override
		public void onNext(@NonNull Group group) {
			if (group != null && !StringUtils.isEmpty(group.getGroupId())) {
				mView.onShowCreateGroupSuccess(group.getGroupId());
			}
		}

		@Override
		public void onError(@NonNull Throwable e) {
			e.printStackTrace();
			mView.onShowCreateFail();
		}
	}

	/**
	 * Rebuilds the list from each delivered result and applies the chosen and pinned uids to it.
	 * On error the trace is only printed and the previous list stays.
	 */
	private final class CloudUserObserver extends DefaultObserver<List<User>> {
		@Override
		public void onNext(@NonNull List<User> usersList) {
			mUserList.clear();
			mUserList.addAll(mChooseUserModelDataMapper.transformUserCollection(usersList));

			for (UserPickerModel userPickerModel : mUserList) {
				// Every row shows its checkbox.
				userPickerModel.setMultiChoose(true);
				String uid = userPickerModel.getUid();
				if (mChosenUids.contains(uid) || mPinnedUids.contains(uid)) {
					userPickerModel.setSelected(true);
				}
				userPickerModel.setEnabled(!(mPinnedUids.contains(uid)));
			}
			mView.onChooseUserListUpdated(mUserList);
		}

		@Override
		public void onError(@NonNull Throwable e) {
			e.printStackTrace();
		}
	}
}
