package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.GroupInfoEntity;
import com.zenrimex.data.entity.serializer.Serializer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used to transform from Strings representing json to valid objects.
 */
@Singleton
public class GroupJsonEntityMapper {
    private final Serializer serializer;

    @Inject
    GroupJsonEntityMapper(Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * Transform from valid json string to {@link com.zenrimex.data.entity.GroupInfoEntity}.
     *
     * @param userEntityResponse A json representing group info.
     * @return {@link com.zenrimex.data.entity.GroupInfoEntity}.
     */
    public GroupInfoEntity deserialize(String userEntityResponse) {
        // Passing GroupInfoEntity.class tells the serializer which type to build from the JSON.
        final GroupInfoEntity groupInfoEntity =
                this.serializer.deserialize(userEntityResponse, GroupInfoEntity.class);
        return groupInfoEntity;
    }

    /**
     * Inverse of deserialize, using the same class token so both directions share one mapping.
     */
    public String serializeGroupInfoEntity(GroupInfoEntity groupInfoEntity) {
        return this.serializer.serialize(groupInfoEntity, GroupInfoEntity.class);
    }
}
