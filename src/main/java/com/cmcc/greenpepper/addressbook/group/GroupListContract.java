/*
 * Pairs the group list view with its presenter. The presenter pushes lists and chat requests to
 * the view, and the view reports taps to the presenter by position.
 */
package com.cmcc.greenpepper.addressbook.group;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;
import com.zenrimex.domain.entity.Group;

import java.util.List;

public class GroupListContract {

    interface View extends BaseView {
        void onGroupListUpdated(List<Group> groupList);
        void onShowChat(String userId);
    }

    public interface Presenter extends BasePresenter<View> {
        void openGroup(int position);
    }
}
