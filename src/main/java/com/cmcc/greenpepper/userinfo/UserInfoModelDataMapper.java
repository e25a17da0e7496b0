/*
 * Converts a domain User into the UserInfoModel shown on the profile screen, copying fields one by
 * one and deriving whether the profile counts as complete.
 */
package com.cmcc.greenpepper.userinfo;

import com.zenrimex.domain.entity.User;
import com.zenrimex.utils.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserInfoModelDataMapper {

    @Inject
    UserInfoModelDataMapper() {

    }

    UserInfoModel transformUser(User user) {
        UserInfoModel userInfoModel = null;
        // A null user yields null. Otherwise, complete is true only when both the certified name
        // and organize are non-empty, e.g. a name with an empty organize gives false.
        if (user != null) {
            userInfoModel = new UserInfoModel(user.getPhone());
            userInfoModel.setUid(user.getUid());
            userInfoModel.setAvatarUrl(user.getAvatarUrl());
            String certifiedName = user.getCertifiedName();
            userInfoModel.setCertifiedName(certifiedName);
            userInfoModel.setNickName(user.getNickname());
            userInfoModel.setGender(user.getGender());
            String organize = user.getOrganize();
            userInfoModel.setOrganize(organize);
            // 如果有真实姓名、学校自动提交了，就标记为已编辑过
            userInfoModel.setComplete(!StringUtils.isEmpty(certifiedName) && !StringUtils.isEmpty(organize));

        }
        return userInfoModel;
    }

}
