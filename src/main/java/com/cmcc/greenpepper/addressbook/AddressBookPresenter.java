/*
 * Drives the address book screen by gathering four pieces into one BuddiesModel: the own user's
 * organization, the organization member count, the group count and the free contact list. It
 * pushes that model to the view whenever any part changes. setView starts all four loads at once,
 * and their observers write into the shared model in whatever order results arrive. Deleting a
 * free contact runs the account change and then reloads the list. destroy disposes every use case
 * and drops the view.
 */
package com.cmcc.greenpepper.addressbook;

import android.util.Log;

import com.cmcc.fun.R;
import com.zenrimex.data.exception.UserNotSupportException;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.GroupGetGroupsCount;
import com.zenrimex.domain.interactor.UserChangeFreeAccount;
import com.zenrimex.domain.interactor.UserGetFreeContactList;
import com.zenrimex.domain.interactor.UserGetOrganizeMemberList;
import com.zenrimex.domain.interactor.UserGetOwn;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class AddressBookPresenter implements AddressBookContract.Presenter {

    private AddressBookContract.View mView;
    private final UserGetOwn mUserGetOwn;
    private final UserGetFreeContactList mUserGetFreeContactList;
    private final UserGetOrganizeMemberList mUserGetOrganizeMemberList;
    private final GroupGetGroupsCount mGroupGetGroupsCount;
    private final UserChangeFreeAccount mUserChangeFreeAccount;

    /**
     * A single model is shared by all observers and handed to the view by reference, so the view
     * holds the same object that later results keep changing.
     */
    private BuddiesModel mBuddiesModel;

    @Inject
    public AddressBookPresenter(UserGetOwn userGetOwn,
                                UserGetFreeContactList userGetFreeContactList,
                                UserGetOrganizeMemberList userGetOrganizeMemberList,
                                UserChangeFreeAccount userChangeFreeAccount,
                                GroupGetGroupsCount groupGetGroupsCount) {
        mUserGetOwn = userGetOwn;
        mUserGetFreeContactList = userGetFreeContactList;
        mUserGetOrganizeMemberList = userGetOrganizeMemberList;
        mGroupGetGroupsCount = groupGetGroupsCount;
        mUserChangeFreeAccount = userChangeFreeAccount;

        mBuddiesModel = new BuddiesModel();
    }

    @Override
    public void setView(AddressBookContract.View view) {
        mView = view;

        // The four requests run independently. setView must come before resume, call or
        // deleteFreeContact, because those use mView without a null check.
        mUserGetOwn.execute(new OwnUserObserver(), null);
        mUserGetFreeContactList.execute(new FreeContactsObserver(), null);
        mUserGetOrganizeMemberList.execute(new OrganizeMemberObserver(), UserGetOrganizeMemberList.Params.forAll());
        mGroupGetGroupsCount.execute(new GroupCountObserver(), null);
    }

    @Override
    public void resume() {
        // Re-sends the current model, which may be only partly filled if some loads have not
        // finished yet.
        mView.onBuddiesModelUpdated(mBuddiesModel);
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mUserGetOwn.dispose();
        mUserGetFreeContactList.dispose();
        mUserGetOrganizeMemberList.dispose();
        mUserChangeFreeAccount.dispose();
        mGroupGetGroupsCount.dispose();

        mView = null;
    }

    @Override
    public void call(int position) {
        // The adapter position is shifted by 3 to index the free contact list, so position 3 maps
        // to index 0 and position 5 to index 2. A position below 3 gives a negative index, and get
        // throws.
        final int realPosition = position - 3;
        FreeContactModel freeContactModel = mBuddiesModel.getFreeContactList().get(realPosition);
        mView.onCall(freeContactModel.getPhone());
    }

    @Override
    public void deleteFreeContact(int position) {
        // Uses the same offset of 3 as call, and the phone number taken here identifies the
        // account to remove.
        final int realPosition = position - 3;
        FreeContactModel freeContactModel = mBuddiesModel.getFreeContactList().get(realPosition);
        // The dialog is closed in onNext, after the free contact list has been requested again,
        // or in onError.
        mView.onShowProgressDialog(R.string.Deleting);
        mUserChangeFreeAccount.execute(new DefaultObserver<CloudResult>() {
            @Override
            public void onNext(@NonNull CloudResult cloudResult) {
                // The reload uses a fresh FreeContactsObserver, which clears and refills the model
                // so the removed contact drops out of the list.
                mUserGetFreeContactList.execute(new FreeContactsObserver(), null);
                mView.onDismissProgressDialog();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onDismissProgressDialog();
            }
        }, UserChangeFreeAccount.Params.forRemoveAccount(freeContactModel.getPhone()));
    }

    private final class GroupCountObserver extends DefaultObserver<Integer> {

        @Override
        public void onNext(@NonNull Integer groupCount) {
            mBuddiesModel.setGroupCount(groupCount);
            mView.onBuddiesModelUpdated(mBuddiesModel);
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }
    }

    private final class OrganizeMemberObserver extends DefaultObserver<List<User>> {

        @Override
        public void onNext(@NonNull List<User> users) {
            // Only the number of members is kept; the User objects themselves are not stored.
            mBuddiesModel.setOrganizeMemberCount(users.size());
            mView.onBuddiesModelUpdated(mBuddiesModel);
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }
    }

    private final class FreeContactsObserver extends DefaultObserver<List<User>> {

        @Override
        public void onNext(@NonNull List<User> users) {
            Log.d("UserRepository", "FreeContactsObserver.onNext: ");

            // Cleared first so a reload replaces the list instead of appending to it. An empty
            // result is notified once after the loop.
            mBuddiesModel.getFreeContactList().clear();
            for (User user : users) {
                FreeContactModel freeContactModel = new FreeContactModel();
                freeContactModel.setName(user.getName());
                freeContactModel.setPhone(user.getPhone());
                freeContactModel.setAvatarUrl(user.getAvatarThumbnailUrl());
                freeContactModel.setCloudUser(user.isCloudUser());
                mBuddiesModel.addFreeContactModel(freeContactModel);
                // The view is notified after each added contact, so a result of 3 users triggers 3
                // updates. The check below covers the empty case, where the loop never runs.
                mView.onBuddiesModelUpdated(mBuddiesModel);
            }
            if (users.isEmpty()) {
                mView.onBuddiesModelUpdated(mBuddiesModel);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (e instanceof UserNotSupportException) {
            }
        }
    }

    private final class OwnUserObserver extends DefaultObserver<User> {
        @Override
        public void onNext(@NonNull User user) {
            Log.d("UserRepository", "OwnUserObserver.onNext: ");

            // Replaces the model's default organization name with the one from the own user.
            mBuddiesModel.setOrganizeName(user.getOrganize());
            // The free contact support flag is taken from isGzMobile.
            mBuddiesModel.setSupportFreeContact(user.isGzMobile());
            mView.onBuddiesModelUpdated(mBuddiesModel);
        }
    }

}
