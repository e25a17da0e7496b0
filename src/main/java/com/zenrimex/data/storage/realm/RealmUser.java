/*
 * Holds one user record for Realm storage, keyed by phone, with contact, certification, avatar,
 * organization, type and sort data. Every public getter and setter goes through a realmGet$ or
 * realmSet$ accessor instead of touching a field. On this class those accessors only read or write
 * the matching Java field. Routing all access through them means a subclass that overrides them,
 * as Realm's managed proxies do, changes where every value is read and written without changing
 * the public methods. The mobile flag is stored as an int that the boolean methods convert, and
 * the cloud-user test is worked out from uid rather than stored.
 */
package com.zenrimex.data.storage.realm;

import com.zenrimex.utils.StringUtils;

import io.realm.RealmObject;
import io.realm.RealmUserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The proxy interface makes the realmGet$ and realmSet$ methods the single entry points for field
 * access, so adding or removing a field means adding or removing its accessor pair too.
 */
public class RealmUser extends RealmObject implements RealmUserRealmProxyInterface {

    //region: Static final fields

    public static final String TABLE_NAME = "user";
    /**
     * Each FIELD_ string equals the name of the private field it refers to, so renaming a field
     * means changing its constant as well, or the two no longer agree.
     */
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_IS_CONTACT = "isContact";
    public static final String FIELD_IS_FREE_CONTACT = "isFreeContact";
    public static final String FIELD_IS_CERTIFIED_USER = "isCertifiedUser";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_NICKNAME = "nickname";
    public static final String FIELD_AVATAR_URL = "avatarUrl";
    public static final String FIELD_AVATAR_THUMBNAIL_URL = "avatarThumbnailUrl";
    public static final String FIELD_WELFARE_COUNT = "welfareCount";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_CERTIFIED_NAME = "certifiedName";
    public static final String FIELD_IS_GDMOBILE = "isGdMobile";
    public static final String FIELD_SORT_KEY = "sortKey";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_ORG_ID = "orgId";
    public static final String FIELD_ORGANIZE = "organize";
    public static final String FIELD_EXTRA_INFO = "extraInfo";

    // endregion

    //region: Fields

    @PrimaryKey()
    private String phone;
    /**
     * These three flags start as false on a new object until a setter runs.
     */
    private boolean isCertifiedUser;        // 是否认证用户
    private boolean isContact;              // 是否联系人
    private boolean isFreeContact;          // 是否免费联系人
    private String uid;
    private String nickname;
    private String avatarUrl;
    // 头像缩略图
    private String avatarThumbnailUrl;
    private int welfareCount;
    /**
     * A plain int with no range check; the setter stores any value it is given.
     */
    private int gender;
    // 实名认证的名字
    private String certifiedName;
    /**
     * Kept as an int rather than a boolean. isGdMobile() reads only 1 as true, so 0 (the default)
     * and any other number, such as 2, read as false, while getIsGdMobile() returns the raw
     * number.
     */
    private int isGdMobile;

    // 排序用的 key
    private String sortKey;

    // 用户类型
    private int type;
    // 部门 id
    private int orgId;
    // 部门名称
    private String organize;
    // 附加信息
    private String extraInfo;

    // endregion

    public RealmUser() {
        // On a plain new RealmUser this test is false and the constructor does nothing; only an
        // instance that is a RealmObjectProxy gets its object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //region: Getters and Setters

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * isContact() pairs with setIsContact(), not setContact(); isFreeContact and isCertifiedUser
     * follow the same naming.
     */
    public boolean isContact() {
        return realmGet$isContact();
    }

    public void setIsContact(boolean isContact) {
        realmSet$isContact(isContact);
    }

    public boolean isFreeContact() {
        return realmGet$isFreeContact();
    }

    public void setIsFreeContact(boolean isFreeContact) {
        realmSet$isFreeContact(isFreeContact);
    }

    public boolean isCertifiedUser() {
        return realmGet$isCertifiedUser();
    }

    public void setIsCertifiedUser(boolean isCertifiedUser) {
        realmSet$isCertifiedUser(isCertifiedUser);
    }

    /**
     * Worked out from uid on every call, so there is no stored flag to keep in sync: setUid
     * changes this result at once.
     */
    public boolean isCloudUser() {
        // uid 不为空, 表示是云用户
        return !StringUtils.isEmpty(realmGet$uid());
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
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

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public String getCertifiedName() {
        return realmGet$certifiedName();
    }

    public void setCertifiedName(String certifiedName) {
        realmSet$certifiedName(certifiedName);
    }

    /**
     * Example: after setGdMobile(true) the stored int is 1 and this returns true; after
     * setGdMobile(2) this returns false, though getIsGdMobile() returns 2.
     */
    public boolean isGdMobile() {
        return realmGet$isGdMobile() == 1;
    }

    public int getIsGdMobile() {
        return realmGet$isGdMobile();
    }

    /**
     * Maps true to 1 and false to 0, the only two values this overload can store.
     */
    public void setGdMobile(boolean gzMobile) {
        realmSet$isGdMobile(gzMobile ? 1 : 0);
    }

    /**
     * Stores the number unchanged; nothing here limits it to 0 or 1.
     */
    public void setGdMobile(int gzMobile) {
        realmSet$isGdMobile(gzMobile);
    }

    public int getWelfareCount() {
        return realmGet$welfareCount();
    }

    public void setWelfareCount(int welfareCount) {
        realmSet$welfareCount(welfareCount);
    }

    public String getExtraInfo() {
        return realmGet$extraInfo();
    }

    public void setExtraInfo(String extraInfo) {
        realmSet$extraInfo(extraInfo);
    }

    public String getOrganize() {
        return realmGet$organize();
    }

    public void setOrganize(String organize) {
        realmSet$organize(organize);
    }

    public int getOrgId() {
        return realmGet$orgId();
    }

    public void setOrgId(int orgId) {
        realmSet$orgId(orgId);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Returns whatever was last stored; nothing in this class works out the key from the nickname
     * or the phone.
     */
    public String getSortKey() {
        return realmGet$sortKey();
    }

    public void setSortKey(String sortKey) {
        realmSet$sortKey(sortKey);
    }

    // endregion

    //region: Realm proxy accessors

    @Override
    public String realmGet$avatarThumbnailUrl() {
        // Each realmGet$ method on this class returns its field directly with no conversion; any
        // mapping, such as int to boolean for isGdMobile, lives in the public methods above.
        return avatarThumbnailUrl;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public String realmGet$certifiedName() {
        return certifiedName;
    }

    @Override
    public String realmGet$extraInfo() {
        return extraInfo;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public boolean realmGet$isCertifiedUser() {
        return isCertifiedUser;
    }

    @Override
    public boolean realmGet$isContact() {
        return isContact;
    }

    @Override
    public boolean realmGet$isFreeContact() {
        return isFreeContact;
    }

    @Override
    public int realmGet$isGdMobile() {
        return isGdMobile;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public int realmGet$orgId() {
        return orgId;
    }

    @Override
    public String realmGet$organize() {
        return organize;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$sortKey() {
        return sortKey;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public int realmGet$welfareCount() {
        return welfareCount;
    }

    /**
     * The realmSet$ methods assign without checks, so null strings and any int value are stored
     * exactly as passed.
     */
    @Override
    public void realmSet$avatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    @Override
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void realmSet$certifiedName(String certifiedName) {
        this.certifiedName = certifiedName;
    }

    @Override
    public void realmSet$extraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$isCertifiedUser(boolean isCertifiedUser) {
        this.isCertifiedUser = isCertifiedUser;
    }

    @Override
    public void realmSet$isContact(boolean isContact) {
        this.isContact = isContact;
    }

    @Override
    public void realmSet$isFreeContact(boolean isFreeContact) {
        this.isFreeContact = isFreeContact;
    }

    @Override
    public void realmSet$isGdMobile(int isGdMobile) {
        this.isGdMobile = isGdMobile;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$orgId(int orgId) {
        this.orgId = orgId;
    }

    @Override
    public void realmSet$organize(String organize) {
        this.organize = organize;
    }

    @Override
    public void realmSet$phone(String phone) {
        // Assigns the primary-key field like any other; this class does not check phone for null
        // or uniqueness.
        this.phone = phone;
    }

    @Override
    public void realmSet$sortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$uid(String uid) {
        // Changing uid here also changes what isCloudUser() returns, since that method tests this
        // field.
        this.uid = uid;
    }

    @Override
    public void realmSet$welfareCount(int welfareCount) {
        this.welfareCount = welfareCount;
    }

    // endregion

}
