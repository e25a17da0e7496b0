/*
 * Realm row of one group member: uid, URI, display name, relation type and two avatar URLs. Each
 * public getter and setter goes through the matching realmGet$/realmSet$ accessor of the Realm
 * proxy interface instead of the field, so on a managed instance, whose Realm proxy overrides
 * those accessors, the value is read from or written to the stored row. On an unmanaged instance
 * the accessors shown here use the plain fields. The static name check stands apart from any
 * instance.
 */
package com.zenrimex.model;

import io.realm.GroupMemberRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one member of a ServerGroup (the older group store). relationType 257 marks the
 * group owner.
 */
public class GroupMember extends RealmObject implements GroupMemberRealmProxyInterface {

    private String uid;
    private String uri;
    private String displayName;
    /**
     * ServerGroup.getSelfRelationType reads this for the signed-in uid, and isSelfGroupOwner
     * compares the result with ServerGroup.OWNER_RELATION_TYPE.
     */
    private int relationType;
    private String avatarUrl;
    private String avatarThumbnailUrl;

    public String getUid() {
        return realmGet$uid();
    }

    /**
     * On a managed instance, as with every setter here, this must run inside a Realm write
     * transaction, or Realm throws IllegalStateException.
     */
    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getUri() {
        return realmGet$uri();
    }

    public void setUri(String uri) {
        realmSet$uri(uri);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public int getRelationType() {
        return realmGet$relationType();
    }

    public void setRelationType(int relationType) {
        realmSet$relationType(relationType);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public String getAvatarThumbnailUrl() {
        return realmGet$avatarThumbnailUrl();
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        realmSet$avatarThumbnailUrl(avatarThumbnailUrl);
    }

    /**
     * A name is valid with 1 to 64 characters.
     */
    public static boolean isNameValid(String name) {
        // The length counts UTF-16 chars: null and "" fail, a 64-character name passes, and 65
        // characters fail.
        return name != null && name.length() > 0 && name.length() <= 64;
    }

    @Override
    public String realmGet$avatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public int realmGet$relationType() {
        return relationType;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public void realmSet$avatarThumbnailUrl(String value) {
        avatarThumbnailUrl = value;
    }

    @Override
    public void realmSet$avatarUrl(String value) {
        avatarUrl = value;
    }

    @Override
    public void realmSet$displayName(String value) {
        displayName = value;
    }

    @Override
    public void realmSet$relationType(int value) {
        relationType = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

    @Override
    public void realmSet$uri(String value) {
        uri = value;
    }

}
