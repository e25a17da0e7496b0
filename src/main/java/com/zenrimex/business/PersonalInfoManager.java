/*
 * Keeps the local personal-info record in step with the server profile. load registers this object
 * as a profile listener, reads the UE phone (without "+86"), any pending nickname and the
 * new-registration flag, and creates the local record only when none exists. It then starts an
 * asynchronous buddy-info fetch for the user's own phone. The update methods send partial
 * ProfileBeans to ProfileManager. Results arrive in onGetProfile and onSetProfile, which copy
 * fields into the first PersonalInfo in Realm inside one transaction.
 */
package com.zenrimex.business;

import com.zenrimex.domain.excutor.impl.ThreadExecutor;
import com.zenrimex.domain.interactors.RetrieveBuddyInfoInteractor;
import com.zenrimex.domain.interactors.impl.RetrieveBuddyInfoInteractorImpl;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.domain.threading.MainThreadImpl;
import com.zenrimex.cyvabex.profile.ProfileBean;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.storage.PersonalInfoStorage;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.MtcProfDb;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUeDb;

import io.realm.Realm;

public class PersonalInfoManager implements ProfileManager.ProfileListener {

    /**
     * Filled in by load, and true only when "extra_new_registered" is stored as exactly "true";
     * markRegistered stores "false" so later loads also read false.
     */
    private boolean mIsNewRegistered;

    public static PersonalInfoManager getInstance() {
        return PersonalInfoManagerHolder.INSTANCE;
    }

    private static final class PersonalInfoManagerHolder {
        private static final PersonalInfoManager INSTANCE = new PersonalInfoManager();
    }

    public boolean isNewRegistered() {
        return mIsNewRegistered;
    }

    public void markRegistered() {
        MtcProfDb.Mtc_ProfDbSetExtParm("extra_new_registered", "false");
        mIsNewRegistered = false;
    }

    /**
     * The local record has to exist before the profile callbacks can write anything, because both
     * callbacks only update a record they find in Realm.
     */
    public void load() {
        ProfileManager.getInstance().addListener(this);

        // 同步Ue信息
        String phone = MtcUeDb.Mtc_UeDbGetPhone();
        // Example: "+86123" becomes "123"; a phone with any other prefix is kept unchanged.
        if (!StringUtils.isEmpty(phone) && phone.startsWith("+86")) {
            phone = phone.substring(3);
        }

        // 本地缓存的昵称，存在的话再次更新到服务器
        String nickname = MtcProfDb.Mtc_ProfDbGetExtParm("extra_nickname");
        mIsNewRegistered = StringUtils.equals("true", MtcProfDb.Mtc_ProfDbGetExtParm("extra_new_registered"));

        // 仓库
        PersonalInfoRepository newInfoRepository = PersonalInfoStorage.newInstance();
        // Each start here is paired with the stop below, and the write happens between them.
        newInfoRepository.start();
        PersonalInfo personalInfo = newInfoRepository.getPersonalInfo();

        // 首次登陆成功，注册本地个人数据
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
            personalInfo.setUid(MtcUe.Mtc_UeGetUid());
            personalInfo.setPhone(phone);
            // -1 marks the gender as unknown; onGetProfile skips a -1 gender from the server, so a
            // valid local value is never replaced by it.
            personalInfo.setGender(-1);
            personalInfo.addCertification(0);

            // 如果有缓存的昵称，直接使用，否则从资料中获取
            if (StringUtils.isEmpty(nickname)) {
                // Saved before onGetProfile runs, because that callback looks the record up with
                // findFirst and writes nothing if it finds none.
                newInfoRepository.setPersonalInfo(personalInfo);
                // 使用缓存的资料
                onGetProfile(true, ProfileManager.getInstance().getCachedProfile());
                // 从服务器刷新
                refreshProfile();
            } else {
                // 完成后置空
                MtcProfDb.Mtc_ProfDbSetExtParm("extra_nickname", "");
                // 昵称不为空，本次登录前已经设置过，直接使用
                personalInfo.setNickname(nickname);
                // 发送更新到服务器
                updateNickname(nickname);
                // Saved after setNickname, so the stored record already has the cached nickname
                // before any server reply arrives.
                newInfoRepository.setPersonalInfo(personalInfo);
            }
        }
        newInfoRepository.stop();

        // 同步服务器信息
        final String finalPhone = phone;
        // The fetch targets the user's own stripped phone, passes a null callback, and hands the
        // result path to a fresh PersonalInfoStorage.
        new RetrieveBuddyInfoInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new RetrieveBuddyInfoInteractor.RequestModel() {
            @Override
            public String onGetTargetPhone() {
                return finalPhone;
            }
        }, null, PersonalInfoStorage.newInstance()).execute();


    }

    public void refreshProfile() {
        ProfileManager.getInstance().getProfile();
    }

    public void updateNickname(String nickName) {
        ProfileBean cachedBean = new ProfileBean();
        cachedBean.setNickname(nickName);
        ProfileManager.getInstance().updateProfile(cachedBean);
    }

    /**
     * Only 0 and 1 are sent. Other values, a missing local record, or a record certified as
     * student send nothing, but the repository is still started and stopped.
     */
    public void updateGender(int gender) {
        if (gender == 1 || gender == 0) {
            PersonalInfoRepository personalInfoRepository = PersonalInfoStorage.newInstance();
            personalInfoRepository.start();
            PersonalInfo personalInfo = personalInfoRepository.getPersonalInfo();
            if (null != personalInfo) {
                if (!personalInfo.isCertificationStudent()) {
                    ProfileBean cachedBean = new ProfileBean();
                    cachedBean.setGender(gender);
                    ProfileManager.getInstance().updateProfile(cachedBean);
                }
            }
            personalInfoRepository.stop();
        }
    }

    /**
     * Sets both URLs on the bean returned by getCachedProfile and sends that whole bean, so its
     * other fields go along with the avatar change.
     */
    public void updateAvatar(String avatarUrl, String avatarThumbnailUrl) {
        ProfileBean bean = ProfileManager.getInstance().getCachedProfile();
        bean.setAvatarUrl(avatarUrl);
        bean.setAvatarThumbnailUrl(avatarThumbnailUrl);
        ProfileManager.getInstance().updateProfile(bean);
    }

    @Override
    public void onGetProfile(boolean success, ProfileBean bean) {
        if (success && null != bean) {
            Realm realm = RealmHelper.getInstance();
            PersonalInfo personalInfo = realm
                    .where(PersonalInfo.class)
                    .findFirst();
            if (null != personalInfo) {
                realm.beginTransaction();
                if (null != bean.getNickname()) {
                    personalInfo.setNickname(bean.getNickname());
                }
                if (-1 != bean.getGender()) {
                    personalInfo.setGender(bean.getGender());
                }
                if (null != bean.getAvatarUrl()) {
                    personalInfo.setAvatarUrl(bean.getAvatarUrl());
                }
                if (null != bean.getAvatarThumbnailUrl()) {
                    personalInfo.setAvatarThumbnailUrl(bean.getAvatarThumbnailUrl());
                }
                realm.commitTransaction();
            }
            realm.close();
        }
    }

    @Override
    public void onSetProfile(boolean success) {
        if (success) {
            Realm realm = RealmHelper.getInstance();
            ProfileBean bean = ProfileManager.getInstance().getCachedProfile();
            PersonalInfo personalInfo = realm.where(PersonalInfo.class).findFirst();
            if (null != bean && null != personalInfo) {
                realm.beginTransaction();
                personalInfo.setNickname(bean.getNickname());
                int gender = bean.getGender();
                if (gender >= 0) {
                    personalInfo.setGender(gender);
                }
                String avatarUrl = bean.getAvatarUrl();
                if (null != avatarUrl) {
                    personalInfo.setAvatarUrl(avatarUrl);
                }
                String avatarThumbnailUrl = bean.getAvatarThumbnailUrl();
                if (null != avatarThumbnailUrl) {
                    personalInfo.setAvatarThumbnailUrl(avatarThumbnailUrl);
                }
                realm.commitTransaction();
            }
            realm.close();
        }
    }
}
