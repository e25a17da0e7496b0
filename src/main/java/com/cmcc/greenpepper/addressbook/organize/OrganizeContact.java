package com.cmcc.greenpepper.addressbook.organize;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

import java.util.List;

/**
 * 组织
 */
public class OrganizeContact {
    /**
     * 呈现器.<br>
     * 继承{@link BasePresenter}.<br>
     */
    public interface Presenter extends BasePresenter<View> {
        /**
         * 选中用户.<br>
         *
         * @param position 列表位置
         */
        void openUser(int position);

        /**
         * 搜索组织成员
         *
         * @param searchKey 搜索关键字
         */
        void search(String searchKey);
    }

    /**
     * 视图.<br>
     * 继承{@link BaseView}.<br>
     */
    interface View extends BaseView {
        /**
         * 标题更新.<br>
         *
         * @param title 名字
         */
        void onTitleUpdated(String title);

        /**
         * 组织成员更新.<br>
         *
         * @param models 非空
         */
        void onOrganizeMemberUpdated(List<OrganizeMemberModel> models);

        /**
         * 打开用户信息
         * @param phone 用户电话
         */
        void onOpenUser(String phone);
    }
}
