/*
 * Plain holder for a group member's uid, phone, display name and relation type.
 */
package com.zenrimex.domain.entity;

/**
 * A member of a {@link Group}; the relation type tells the owner (257) from the others (259).
 */
public class GroupMember {

    /**
     * No equals or hashCode is defined, so two members with the same uid are distinct in
     * collections and compare by identity.
     */
    private String uid;
    private String phone;
    private String displayName;
    private int relationType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }
}
