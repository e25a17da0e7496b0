/*
 * Converts group and member data between domain Group and GroupMember objects, cloud relation
 * entities, and Realm storage rows. Outgoing members become CloudGroupRelationEntity records whose
 * tag uri wraps a phone formatted with the country code. Incoming cloud relations become
 * RealmGroup or RealmGroupMember rows, and stored rows become domain objects. Every single-item
 * method except transformCreateGroupEntity returns null for null input (or for an empty id), and
 * each collection method drops those nulls, so its output can be shorter than its input but holds
 * no null entries. The refresh-result overloads split one cloud response into added, changed and
 * removed lists, and the class keeps no state.
 */
package com.zenrimex.data.entity.mapper;

import android.util.SparseArray;

import com.zenrimex.data.entity.CloudCreateGroupResultEntity;
import com.zenrimex.data.entity.CloudGroupRefreshResultEntity;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.data.storage.realm.RealmGroupMember;
import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.utils.PhoneNumberUtils;
import com.cyvabex.cloud.lemon.MtcUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupEntityDataMapper {
    /**
     * Empty package-private constructor; instances are obtained through injection, as
     * GroupEntityDataMapper_Factory does.
     */
    @Inject
    GroupEntityDataMapper() {
    }

    /**
     * Builds the upload form of a member by copying uid, display name and relation type. The phone
     * is first normalised with PhoneAccountFormatter.COUNTRY_CODE by
     * PhoneNumberUtils.formatNumberWithCountryCode, then passed with the "phone" scheme to
     * MtcUser.Mtc_UserFormUriX to fill tagEntity.uri. A null member yields null rather than an
     * empty entity.
     */
    public CloudGroupRelationEntity transformGroupMemberIn(GroupMember groupMember) {
        CloudGroupRelationEntity relationEntity = null;
        if (groupMember != null) {
            relationEntity = new CloudGroupRelationEntity();
            relationEntity.uid = groupMember.getUid();
            relationEntity.displayName = groupMember.getDisplayName();
            relationEntity.relationType = groupMember.getRelationType();
            relationEntity.tagEntity = new CloudGroupRelationEntity.CloudRelationTagEntity();
            relationEntity.tagEntity.uri = MtcUser.Mtc_UserFormUriX(
                    "phone",
                    PhoneNumberUtils.formatNumberWithCountryCode(
                            PhoneAccountFormatter.COUNTRY_CODE,
                            groupMember.getPhone()));
        }
        return relationEntity;
    }

    /**
     * Maps each member in iteration order and skips null results; the collection itself must be
     * non-null, because the for-each loop would throw NullPointerException.
     */
    public List<CloudGroupRelationEntity> transformGroupMemberInCollection(
            Collection<GroupMember> groupMemberCollection) {
        List<CloudGroupRelationEntity> relationEntityCollection = new ArrayList<>();
        CloudGroupRelationEntity relationEntity;
        for (GroupMember groupMember : groupMemberCollection) {
            relationEntity = transformGroupMemberIn(groupMember);
            if (relationEntity != null) {
                relationEntityCollection.add(relationEntity);
            }
        }
        return relationEntityCollection;
    }

    /**
     * Builds a group row that carries only its id, for removed entries where nothing else is sent;
     * a null or empty rid, as judged by StringUtils.isEmpty, yields null.
     */
    public RealmGroup transformRemovedGroupEntity(String rid) {
        RealmGroup entity = null;
        if (!StringUtils.isEmpty(rid)) {
            entity = new RealmGroup();
            entity.setGroupId(rid);
        }
        return entity;
    }

    /**
     * Applies the id-only mapping to each rid, dropping rids that were null or empty.
     */
    public List<RealmGroup> transformRemovedGroupEntityCollection(Collection<String> ridCollection) {
        List<RealmGroup> realmGroups = new ArrayList<>();

        RealmGroup realmGroup;
        for (String rid : ridCollection) {
            realmGroup = transformRemovedGroupEntity(rid);
            if (realmGroup != null) {
                realmGroups.add(realmGroup);
            }
        }
        return realmGroups;
    }

    /**
     * The relation's rid becomes the group id and displayName becomes the name, while the status
     * is always set to the literal "uploaded". No members are attached here.
     */
    public RealmGroup transformCloudGroupEntity(CloudGroupRelationEntity relationEntity) {
        RealmGroup realmGroup = null;
        if (relationEntity != null) {
            realmGroup = new RealmGroup();
            realmGroup.setGroupId(relationEntity.rid);
            realmGroup.setStatus("uploaded");
            realmGroup.setName(relationEntity.displayName);
        }
        return realmGroup;
    }

    /**
     * Collection overload; Java chooses it over the single-entity and refresh-result overloads by
     * the static argument type. Null elements are dropped.
     */
    public List<RealmGroup> transformCloudGroupEntity(Collection<CloudGroupRelationEntity> relationEntityCollection) {
        List<RealmGroup> result = new ArrayList<>();
        RealmGroup realmGroup;
        for (CloudGroupRelationEntity ce : relationEntityCollection) {
            realmGroup = transformCloudGroupEntity(ce);
            if (realmGroup != null) {
                result.add(realmGroup);
            }
        }
        return result;
    }

    /**
     * Returns a SparseArray keyed 0 (added), 1 (changed) and 2 (removed); refreshResultEntity must
     * be non-null. Key 0 is always present and holds relationEntityList followed by
     * addedRelationEntityList, with no de-duplication. Keys 1 and 2 are put only when their source
     * list is non-null, so get(1) or get(2) can return null. Example: 2 relations, 1 added, null
     * changed and 3 removed rids give key 0 with 3 groups, no key 1, and key 2 with up to 3
     * id-only groups.
     */
    public SparseArray<List<RealmGroup>> transformCloudGroupEntity(CloudGroupRefreshResultEntity refreshResultEntity) {
        SparseArray<List<RealmGroup>> result = new SparseArray<>();
        List<RealmGroup> addedList = new ArrayList<>();
        if (refreshResultEntity.relationEntityList != null) {
            addedList.addAll(transformCloudGroupEntity(refreshResultEntity.relationEntityList));
        }
        if (refreshResultEntity.addedRelationEntityList != null) {
            addedList.addAll(transformCloudGroupEntity(refreshResultEntity.addedRelationEntityList));
        }
        // 0: added, 1: changed, 2: removed
        result.put(0, addedList);

        if (refreshResultEntity.changedRelationEntityList != null) {
            result.put(1,
                    transformCloudGroupEntity(refreshResultEntity.changedRelationEntityList));
        }
        // Removed entries arrive as bare rids, so they go through the id-only mapper instead of
        // the relation mapper.
        if (refreshResultEntity.removedRelationRidList != null) {
            result.put(2,
                    transformRemovedGroupEntityCollection(refreshResultEntity.removedRelationRidList));
        }
        return result;
    }

    /**
     * The member uid comes from the relation's rid, not from its uid field. When tagEntity is
     * present, the value that MtcUser.Mtc_UserGetId returns for its uri has the country code
     * removed by PhoneNumberUtils.removePhoneCountryCode. Without a tag, the phone is left unset.
     * A null relation yields null.
     */
    public RealmGroupMember transformCloudGroupInfoEntity(CloudGroupRelationEntity relationEntity) {
        RealmGroupMember realmGroupMember = null;
        if (relationEntity != null) {
            realmGroupMember = new RealmGroupMember();
            realmGroupMember.setUid(relationEntity.rid);
            if (relationEntity.tagEntity != null) {
                realmGroupMember.setPhone(PhoneNumberUtils.removePhoneCountryCode(
                        MtcUser.Mtc_UserGetId(relationEntity.tagEntity.uri)));
            }
            realmGroupMember.setDisplayName(relationEntity.displayName);
            realmGroupMember.setRelationType(relationEntity.relationType);
        }
        return realmGroupMember;
    }

    /**
     * Maps each relation to a member row in order, dropping null results.
     */
    public List<RealmGroupMember> transformCloudGroupInfoEntity(Collection<CloudGroupRelationEntity> relationEntityCollection) {
        List<RealmGroupMember> result = new ArrayList<>();
        RealmGroupMember realmGroupMember;
        for (CloudGroupRelationEntity ce : relationEntityCollection) {
            realmGroupMember = transformCloudGroupInfoEntity(ce);
            if (realmGroupMember != null) {
                result.add(realmGroupMember);
            }
        }
        return result;
    }

    /**
     * Builds a member row that carries only its uid, for removed rids; a null or empty rid yields
     * null.
     */
    public RealmGroupMember transformRemovedCloudGroupInfoEntity(String ce) {
        RealmGroupMember entity = null;
        if (!StringUtils.isEmpty(ce)) {
            entity = new RealmGroupMember();
            entity.setUid(ce);
        }
        return entity;
    }

    /**
     * Applies the uid-only mapping to each removed rid and drops null or empty ones.
     */
    public List<RealmGroupMember> transformRemovedCloudGroupInfoEntity(Collection<String> relationEntityCollection) {
        List<RealmGroupMember> result = new ArrayList<>();
        RealmGroupMember realmGroupMember;
        for (String ce : relationEntityCollection) {
            realmGroupMember = transformRemovedCloudGroupInfoEntity(ce);
            if (realmGroupMember != null) {
                result.add(realmGroupMember);
            }
        }
        return result;
    }

    /**
     * Uses the same three-key split as the RealmGroup refresh overload, but produces member rows.
     * Key 0 always holds the relations followed by the added relations. Keys 1 and 2 appear only
     * for non-null changed and removed lists, and removed rids become uid-only members.
     */
    public SparseArray<List<RealmGroupMember>> transformCloudGroupInfoEntity(CloudGroupRefreshResultEntity refreshResultEntity) {
        SparseArray<List<RealmGroupMember>> result = new SparseArray<>();
        List<RealmGroupMember> addedList = new ArrayList<>();
        if (refreshResultEntity.relationEntityList != null) {
            addedList.addAll(transformCloudGroupInfoEntity(refreshResultEntity.relationEntityList));
        }
        if (refreshResultEntity.addedRelationEntityList != null) {
            addedList.addAll(transformCloudGroupInfoEntity(refreshResultEntity.addedRelationEntityList));
        }
        // 0: added, 1: changed, 2: removed
        result.put(0, addedList);

        if (refreshResultEntity.changedRelationEntityList != null) {
            result.put(1,
                    transformCloudGroupInfoEntity(refreshResultEntity.changedRelationEntityList));
        }
        if (refreshResultEntity.removedRelationRidList != null) {
            result.put(2,
                    transformRemovedCloudGroupInfoEntity(refreshResultEntity.removedRelationRidList));
        }
        return result;
    }

    /**
     * Wraps the id of a newly created group in a row with no name, status or members set. Unlike
     * the other mappers it has no null check, so resultEntity must be non-null.
     */
    public RealmGroup transformCreateGroupEntity(CloudCreateGroupResultEntity resultEntity) {
        RealmGroup realmGroup = new RealmGroup();
        realmGroup.setGroupId(resultEntity.groupId);
        return realmGroup;
    }

    /**
     * Copies uid, phone, display name and relation type from a stored member to a domain member;
     * null yields null.
     */
    public GroupMember transformRealGroupMember(RealmGroupMember realmGroupMember) {
        GroupMember groupMember = null;
        if (realmGroupMember != null) {
            groupMember = new GroupMember();
            groupMember.setUid(realmGroupMember.getUid());
            groupMember.setPhone(realmGroupMember.getPhone());
            groupMember.setDisplayName(realmGroupMember.getDisplayName());
            groupMember.setRelationType(realmGroupMember.getRelationType());
        }
        return groupMember;
    }

    /**
     * Maps each stored member in order and skips null results.
     */
    public List<GroupMember> transformRealGroupMemberCollection(Collection<RealmGroupMember> realmGroupMemberCollection) {
        List<GroupMember> groupMemberCollection = new ArrayList<>();
        GroupMember groupMember;
        for (RealmGroupMember realmGroupMember : realmGroupMemberCollection) {
            groupMember = transformRealGroupMember(realmGroupMember);
            if (groupMember != null) {
                groupMemberCollection.add(groupMember);
            }
        }
        return groupMemberCollection;
    }

    /**
     * The member collection is read straight from the Realm accessor realmGet$groupMembers() and
     * passed to transformRealGroupMemberCollection. That method iterates over it, so the
     * collection must be non-null, and it drops null members.
     */
    public Group transformRealmGroup(RealmGroup realmGroup) {
        Group group = null;
        if (realmGroup != null) {
            group = new Group();
            group.setGroupId(realmGroup.getGroupId());
            group.setGroupName(realmGroup.getName());
            group.setGroupMemberList(transformRealGroupMemberCollection(realmGroup.realmGet$groupMembers()));
        }
        return group;
    }

    /**
     * Maps each stored group, including its members, and drops null groups.
     */
    public List<Group> transformRealmGroup(Collection<RealmGroup> realmGroupCollection) {
        List<Group> groupCollection = new ArrayList<>();
        Group group;
        for (RealmGroup realmGroup : realmGroupCollection) {
            group = transformRealmGroup(realmGroup);
            if (group != null) {
                groupCollection.add(group);
            }
        }
        return groupCollection;
    }
}
