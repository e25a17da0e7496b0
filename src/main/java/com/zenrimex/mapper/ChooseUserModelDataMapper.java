/*
 * Converts domain users into user-picker models, either one at a time or as a list built from any
 * collection. The collection method passes each element to the single-user conversion and drops
 * the null results, and neither method keeps state.
 */
package com.zenrimex.mapper;

import com.cmcc.greenpepper.userpicker.UserPickerModel;
import com.zenrimex.domain.entity.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChooseUserModelDataMapper {

    @Inject
    ChooseUserModelDataMapper() {
    }

    /**
     * Transform a {@link User} into an {@link UserPickerModel}.
     *
     * @param user Object to be transformed.
     * @return {@link UserPickerModel}.
     */
    public UserPickerModel transformUser(User user) {
        UserPickerModel userPickerModel = null;
        if (user != null) {
            userPickerModel = new UserPickerModel();
            userPickerModel.setUid(user.getUid());
            userPickerModel.setPhone(user.getPhone());
            userPickerModel.setNickname(user.getNickname());
            // The picker's name is the user's certified name, kept apart from the nickname set
            // above.
            userPickerModel.setName(user.getCertifiedName());
            userPickerModel.setAvatarUrl(user.getAvatarUrl());
            userPickerModel.setCloudUser(user.isCloudUser());
        }
        return userPickerModel;
    }

    /**
     * Transform a Collection of {@link User} in to a List of
     * {@link UserPickerModel}
     */
    public List<UserPickerModel> transformUserCollection(Collection<User> userList) {
        // Keeps the collection's iteration order; a null user yields null from transformUser and
        // is skipped, so the list can be shorter than the input.
        List<UserPickerModel> userPickerModelList = new ArrayList<>();
        for (User user : userList) {
            UserPickerModel userPickerModel = transformUser(user);
            if (userPickerModel != null) {
                userPickerModelList.add(userPickerModel);
            }
        }
        return userPickerModelList;
    }
}
