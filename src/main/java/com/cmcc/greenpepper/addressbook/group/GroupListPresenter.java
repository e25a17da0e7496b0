/*
 * Loads the group list through the GroupGetGroupList use case as soon as a view is attached, keeps
 * a copy of the latest result, and turns an open request by position into a chat request for that
 * group's id. setView must be called before openGroup, because openGroup reads mView and the list
 * that the load fills, and before any result arrives that list is empty.
 */
package com.cmcc.greenpepper.addressbook.group;

import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.GroupGetGroupList;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupListPresenter implements GroupListContract.Presenter {

    private final GroupGetGroupList mGroupGetGroupList;
    private final List<Group> mGroupList;

    private GroupListContract.View mView;

    @Inject
    GroupListPresenter(GroupGetGroupList groupGetGroupList) {
        mGroupGetGroupList = groupGetGroupList;
        mGroupList = new ArrayList<>();
    }

    @Override
    public void setView(GroupListContract.View view) {
        mView = view;

        // Each setView starts a new load with the default refresh parameters, and the results
        // arrive in GroupListObserver.
        mGroupGetGroupList.execute(new GroupListObserver(), GroupGetGroupList.Params.defaultRefresh());
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        mGroupGetGroupList.dispose();
    }

    @Override
    public void openGroup(int position) {
        mView.onShowChat(mGroupList.get(position).getGroupId());
    }

    private final class GroupListObserver extends DefaultObserver<List<Group>> {

        @Override
        public void onNext(@NonNull List<Group> groupList) {
            // Replaces the stored list in full so that positions match the list just sent to the
            // view.
            mGroupList.clear();
            mGroupList.addAll(groupList);
            mView.onGroupListUpdated(groupList);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // An error is only printed, and the view keeps whatever list it last received.
            e.printStackTrace();
        }
    }
}
