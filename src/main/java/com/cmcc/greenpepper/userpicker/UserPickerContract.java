/*
 * Declares what the presenter may call on the user picker screen and what the screen forwards to
 * the presenter, on top of the base view and presenter types.
 */
package com.cmcc.greenpepper.userpicker;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

import java.util.List;

public class UserPickerContract {
    int MODE_SINGE_CHOOSE = 0;
    int MODE_MULTIPLE_CHOOSE = 1;
    
    interface View extends BaseView {
        void onChooseUserListUpdated(List<UserPickerModel> userPickerModelList);

        void onShowCreateGroupSuccess(String uid);

        void onShowCreateFail();

        void onShowNotCloudUser();
    }

    public interface Presenter extends BasePresenter<View> {
        void setGroupName(String groupName);

        void toggle(int position);

        void onStartCreateGroup();

        void search(String key);
    }
}
