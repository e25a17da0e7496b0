/*
 * Loads the organization's members and the signed-in user for the OrganizeContact view, turning
 * each list of users into row models. setView must come first: it stores the view and starts two
 * requests, one whose result sets the title and remembers the user's own phone, and one for all
 * members. search repeats the member request with a key, and each result replaces the shared model
 * list that openUser later indexes. destroy disposes both requests and drops the view.
 */
package com.cmcc.greenpepper.addressbook.organize;

import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserGetOrganizeMemberList;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 组织成员呈现器.<br>
 */
@SuppressWarnings("WeakerAccess")
public class OrganizePresenter implements OrganizeContact.Presenter {
    /**
     * 视图.<br>
     */
    private OrganizeContact.View mView;

    /**
     * 获取自己的用户
     */
    private final UserGetOwn mUserGetOwn;

    /**
     * 获取组织成员列表
     */
    private final UserGetOrganizeMemberList mUserGetOrganizeMemberList;

    /**
     * 组织成员模块列表.<br>
     * 私有
     */
    private final List<OrganizeMemberModel> mOrganizeMemberModelList;

    /**
     * 自己的电话
     */
    private String selfPhone;

    @Inject
    OrganizePresenter(UserGetOwn userGetOwn, UserGetOrganizeMemberList userGetOrganizeMemberList) {
        mUserGetOwn = userGetOwn;
        mUserGetOrganizeMemberList = userGetOrganizeMemberList;
        mOrganizeMemberModelList = new ArrayList<>();
    }

    @Override
    public void setView(OrganizeContact.View view) {
        this.mView = view;

        // The own-user request takes null parameters; if it fails nothing changes, so the title is
        // not set and selfPhone stays null.
        mUserGetOwn.execute(new OwnUserObserver(), null);

        mUserGetOrganizeMemberList.execute(new OrganizeMemberObserver(), UserGetOrganizeMemberList.Params.forAll());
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
        mUserGetOrganizeMemberList.dispose();

        mView = null;
    }

    @Override
    public void openUser(int position) {
        // Taps outside the list are ignored: with 3 members, a position of 5 fails the size check
        // and nothing opens.
        if (mOrganizeMemberModelList.size() > position) {
            OrganizeMemberModel organizeMemberModel = mOrganizeMemberModelList.get(position);
            if (null != organizeMemberModel) {
                String phone = organizeMemberModel.getPhone();
                // 选中自己用户什么也不用做
                if (!StringUtils.equals(selfPhone, phone)) {
                    mView.onOpenUser(organizeMemberModel.getPhone());
                }
            }
        }
    }

    @Override
    public void search(String searchKey) {
        // A new observer is made for each search, and its result goes through the same list
        // rebuild as the first load.
        mUserGetOrganizeMemberList.execute(new OrganizeMemberObserver(), UserGetOrganizeMemberList.Params.forSearchKey(searchKey));
    }

    /**
     * 自己用户映射封装.<br>
     */
    private final class OwnUserObserver extends DefaultObserver<User> {
        @Override
        public void onNext(@NonNull User user) {
            if (null != user) {
                // Kept so that openUser can skip the user's own row; the organization name becomes
                // the screen title.
                selfPhone = user.getPhone();
                mView.onTitleUpdated(user.getOrganize());
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }
    }

    /**
     * 组织成员列表映射封装.
     */
    private final class OrganizeMemberObserver extends DefaultObserver<List<User>> {
        @Override
        public void onNext(@NonNull List<User> users) {
            // Clearing first leaves only the latest response in the list, which keeps openUser
            // positions in line with the rows the view was last given.
            mOrganizeMemberModelList.clear();
            for (User user : users) {
                // Each User maps to one model keyed by uid, copying name, thumbnail avatar URL,
                // phone and gender.
                OrganizeMemberModel organizeMemberModel = new OrganizeMemberModel(user.getUid());
                organizeMemberModel.setName(user.getName());
                organizeMemberModel.setAvatarUrl(user.getAvatarThumbnailUrl());
                organizeMemberModel.setPhone(user.getPhone());
                organizeMemberModel.setGender(user.getGender());
                mOrganizeMemberModelList.add(organizeMemberModel);
            }

            // The same list object is passed each time; the adapter copies its contents, so a
            // later clear here does not empty the shown rows before the next update.
            mView.onOrganizeMemberUpdated(mOrganizeMemberModelList);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A failed request leaves no result, so the view is given an empty list rather than the
            // previous one.
            mOrganizeMemberModelList.clear();
            mView.onOrganizeMemberUpdated(mOrganizeMemberModelList);
        }
    }

}
