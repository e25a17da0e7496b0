/*
 * Mutable holder for the address book screen: organization name, member and group counts, a free
 * contact support flag and the free contact list. All of these have defaults, so a view can show
 * it before any load finishes.
 */
package com.cmcc.greenpepper.addressbook;

import java.util.ArrayList;
import java.util.List;

public class BuddiesModel {
    /**
     * Default name shown until the own user's organization replaces it.
     */
    private String organizeName = "我的组织";
    private int organizeMemberCount = 0;
    private int groupCount = 0;
    private boolean isSupportFreeContact = false;

    private List<FreeContactModel> freeContactList;

    public BuddiesModel() {
        freeContactList = new ArrayList<>();
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public int getOrganizeMemberCount() {
        return organizeMemberCount;
    }

    public void setOrganizeMemberCount(int organizeMemberCount) {
        this.organizeMemberCount = organizeMemberCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public boolean isSupportFreeContact() {
        return isSupportFreeContact;
    }

    public void setSupportFreeContact(boolean supportFreeContact) {
        isSupportFreeContact = supportFreeContact;
    }

    /**
     * Returns the live list rather than a copy, so callers such as the presenter clear it and read
     * it directly.
     */
    public List<FreeContactModel> getFreeContactList() {
        return freeContactList;
    }

    public void addFreeContactModel(FreeContactModel freeContactModel) {
        freeContactList.add(freeContactModel);
    }
}
