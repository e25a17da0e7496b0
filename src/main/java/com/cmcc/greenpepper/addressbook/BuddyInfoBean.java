/*
 * Carries one buddy's contact data (number, URI, names, uid, friend and request flags, gender and
 * avatar links) and can be passed between Android components as a Parcelable. Instances come from
 * a bare number, from an ExpectantBean, or from a Parcel through CREATOR. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order, or values land in the wrong
 * fields.
 */
package com.cmcc.greenpepper.addressbook;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrimex.model.ExpectantBean;

public class BuddyInfoBean implements Parcelable {
    /**
     * Android uses this to rebuild beans from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<BuddyInfoBean> CREATOR = new Parcelable.Creator<BuddyInfoBean>() {
        @Override
        public BuddyInfoBean createFromParcel(Parcel in) {
            return new BuddyInfoBean(in);
        }

        @Override
        public BuddyInfoBean[] newArray(int size) {
            return new BuddyInfoBean[size];
        }
    };
    private String number;
    private String uri;
    private String name;
    private String nickName;
    private String uid;
    private boolean isServerFriend;
    private boolean isRequesting;

    /**
     * Set to -1 when the bean is built from an ExpectantBean.
     */
    private int gender;

    //头像
    private String avatarUrl;
    private String avatarThumbnailUrl;

    public BuddyInfoBean(String number) {
        this.number = number;
    }

    public BuddyInfoBean(ExpectantBean bean) {
        this.uid = bean.getUid();
        this.number = bean.getAccountId();
        this.uri = bean.getUri();
        // Non-friends get an empty name rather than null, while the friend flag below records the
        // same condition.
        this.name = bean.isFriend() ? bean.getFriendName() : "";
        this.isServerFriend = bean.isFriend();
        this.gender = -1;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, two flag bytes, then gender.
     */
    private BuddyInfoBean(Parcel in) {
        this.number = in.readString();
        this.uri = in.readString();
        this.name = in.readString();
        this.nickName = in.readString();
        this.uid = in.readString();
        // A flag byte counts as true for any non-zero value, matching the 1 or 0 that
        // writeToParcel writes.
        this.isServerFriend = in.readByte() != 0;
        this.isRequesting = in.readByte() != 0;
        // readByte returns a signed byte, so a gender of -1 written as a byte reads back as -1.
        this.gender = in.readByte();

    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setServerFriend(boolean serverFriend) {
        isServerFriend = serverFriend;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNumber() {
        return number;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUid() {
        return uid;
    }

    /**
     * True whenever a uid is set, for example after the ExpectantBean constructor copies a
     * non-null uid. It is false for beans built from a bare number until setUid is called.
     */
    public boolean isCyvabex() {
        return uid != null;
    }

    public boolean isServerFriend() {
        return isServerFriend;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(uri);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(uid);
        dest.writeByte((byte) (isServerFriend ? 1 : 0));
        dest.writeByte((byte) (isRequesting ? 1 : 0));
        // Gender is narrowed to a byte, so values from -128 to 127 come back unchanged.
        dest.writeByte((byte) gender);

    }
}
