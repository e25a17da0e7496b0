/*
 * Converts between JSON strings and cloud IM and group entities, sending every conversion through
 * the one injected Serializer. Several entities carry a nested JSON string beside a parsed field
 * (info content, relation tags). Decoding therefore runs in two stages and fills the parsed field
 * from the string, while encoding group relations first writes each tag object back into its
 * string. Decoders that set flags, ids or nested fields change the entity they return, and the
 * relation methods change the entities passed in.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.CloudCreateGroupResultEntity;
import com.zenrimex.data.entity.CloudFileResponseEntity;
import com.zenrimex.data.entity.CloudGroupChangedEntity;
import com.zenrimex.data.entity.CloudGroupRefreshResultEntity;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.data.entity.CloudImExtraInfoEntity;
import com.zenrimex.data.entity.CloudImInfoContentEntity;
import com.zenrimex.data.entity.CloudImReceiveEntity;
import com.zenrimex.data.entity.CloudImResponseEntity;
import com.zenrimex.data.entity.CloudUserProfileEntity;
import com.zenrimex.data.entity.serializer.Serializer;
import com.zenrimex.domain.utils.StringUtils;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CloudEntityJsonMapper {
    /**
     * Sole JSON codec used by every method here.
     */
    private final Serializer serializer;

    @Inject
    CloudEntityJsonMapper(Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * Decodes the outer message, then decodes infoContentString into infoContentEntity only when
     * the string is non-empty. Otherwise infoContentEntity keeps whatever the outer decode gave
     * it.
     */
    public CloudImReceiveEntity transformCloudImEntity(String json) {
        CloudImReceiveEntity entity =
                this.serializer.deserialize(json, CloudImReceiveEntity.class);
        if (!StringUtils.isEmpty(entity.infoContentString)) {
            entity.infoContentEntity = this.serializer.deserialize
                    (entity.infoContentString, CloudImInfoContentEntity.class);
        }
        return entity;
    }

    /**
     * Marks the decoded response as successful whatever the JSON says, so it suits only replies
     * already known to be successes.
     */
    public CloudImResponseEntity transformImResponseEntityForSuccess(String json) {
        CloudImResponseEntity entity =
                this.serializer.deserialize(json, CloudImResponseEntity.class);
        entity.success = true;
        return entity;
    }

    public String transformInfoContent(CloudImInfoContentEntity entity) {
        return this.serializer.serialize(entity, CloudImInfoContentEntity.class);
    }

    public String transformExtraInfo(CloudImExtraInfoEntity entity){
        return this.serializer.serialize(entity, CloudImExtraInfoEntity.class);
    }

    /**
     * Fills each relation's tagEntity from its tagString in place. A null or empty list returns at
     * once, and relations with an empty tagString are left untouched.
     */
    public void transformTagString(List<CloudGroupRelationEntity> relationEntities) {
        if (relationEntities == null || relationEntities.isEmpty()) {
            return;
        }
        for (CloudGroupRelationEntity relationEntity : relationEntities) {
            if (!StringUtils.isEmpty(relationEntity.tagString)) {
                relationEntity.tagEntity = this.serializer.deserialize
                        (relationEntity.tagString,
                                CloudGroupRelationEntity.CloudRelationTagEntity.class);

            }
        }
    }

    /**
     * Decodes tags in all three relation lists; any of them may be null, because
     * transformTagString returns early on null.
     */
    public CloudGroupRefreshResultEntity transformGroupRefreshEntity(String json) {
        CloudGroupRefreshResultEntity resultEntity = this.serializer.deserialize
                (json, CloudGroupRefreshResultEntity.class);
        transformTagString(resultEntity.relationEntityList);
        transformTagString(resultEntity.addedRelationEntityList);
        transformTagString(resultEntity.changedRelationEntityList);
        return resultEntity;
    }

    public CloudGroupChangedEntity transformGroupChangedEntity(String json) {
        CloudGroupChangedEntity resultEntity = this.serializer.deserialize
                (json, CloudGroupChangedEntity.class);
        return resultEntity;
    }

    /**
     * Mutates the input. A relation with a tagEntity gets its tagString rewritten from it before
     * the whole collection is serialized, so the output carries the current tags. Relations
     * without a tagEntity keep their old tagString.
     */
    public String transformGroupRelationArray
            (Collection<CloudGroupRelationEntity> relationEntities) {
        for (CloudGroupRelationEntity relationEntity : relationEntities) {
            if (relationEntity.tagEntity != null) {
                relationEntity.tagString = this.serializer.serialize
                        (relationEntity.tagEntity,
                                CloudGroupRelationEntity.CloudRelationTagEntity.class);

            }
        }
        return this.serializer.serialize(relationEntities, Collection.class);
    }

    public CloudCreateGroupResultEntity transformGroupCreateResult(String json) {
        CloudCreateGroupResultEntity resultEntity = this.serializer.deserialize
                (json, CloudCreateGroupResultEntity.class);
        return resultEntity;
    }

    /**
     * A null decode result is returned as is. Otherwise isEnd takes the error argument and
     * isUpload takes the upload flag.
     */
    public CloudFileResponseEntity transformFileResult
            (boolean error, String content, boolean isUpload) {
        CloudFileResponseEntity responseEntity = this.serializer.deserialize
                (content, CloudFileResponseEntity.class);
        if (responseEntity != null) {
            responseEntity.isEnd = error;
            responseEntity.isUpload = isUpload;
        }
        return responseEntity;
    }

    /**
     * Same as transformFileResult, but it also stores the task id in imdnId.
     */
    public CloudFileResponseEntity transformImFileResult
            (boolean error, String content, String taskId, boolean isUpload) {
        CloudFileResponseEntity responseEntity = this.serializer.deserialize
                (content, CloudFileResponseEntity.class);
        if (responseEntity != null) {
            responseEntity.imdnId = taskId;
            responseEntity.isEnd = error;
            responseEntity.isUpload = isUpload;
        }
        return responseEntity;
    }

    public String transformCloudUserProfileEntity(CloudUserProfileEntity.PublicInfoEntity entity) {
        return this.serializer.serialize(entity, CloudUserProfileEntity.PublicInfoEntity.class);
    }
}
