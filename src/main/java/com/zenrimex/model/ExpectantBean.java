package com.zenrimex.model;

/**
 * A person of the device's address book (a contact id and a number) as a possible buddy: a cloud
 * user when the uid is known, a friend when the server lists him as one.
 */
public class ExpectantBean {

    private long contactId;
    private String name;
    private String accountId;
    private String uri;
    private String uid;
    private boolean friend;
    private String friendName;
    private String avatarThumbnailUrl;
    private boolean multiple;

    public long getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the phone number.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getUri() {
        return uri;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFriend() {
        return friend;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    /**
     * @return true when the contact has more than one number, so the number must be shown.
     */
    public boolean isMultiple() {
        return multiple;
    }
}
