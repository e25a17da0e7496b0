package com.zenrimex.storage;

import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.PersonalInfo;

/**
 * The signed-in user's own PersonalInfo row in the account's Realm. Call start before use and stop
 * after, on the same thread.
 */
public class PersonalInfoStorage extends AbstractRealmStorage implements PersonalInfoRepository {

    public static PersonalInfoStorage newInstance() {
        return new PersonalInfoStorage();
    }

    private PersonalInfoStorage() {
    }

    /**
     * The stored row, live until stop; null before the first sign in stored one.
     */
    @Override
    public PersonalInfo getPersonalInfo() {
        checkRealm();
        return mRealm.where(PersonalInfo.class).findFirst();
    }

    @Override
    public void setPersonalInfo(PersonalInfo personalInfo) {
        checkRealm();
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(personalInfo));
    }

    /**
     * A student record (non-null) certifies the user as a student and fills in the school details;
     * null takes the student certification away. Nothing happens while no row is stored.
     */
    @Override
    public void updatePersonalInfo(BuddyInfo buddyInfo) {
        checkRealm();
        mRealm.executeTransaction(realm -> {
            PersonalInfo info = realm.where(PersonalInfo.class).findFirst();
            if (info == null) {
                return;
            }
            if (buddyInfo == null) {
                info.removeCertification(PersonalInfo.CERTIFICATION_STUDENT);
                return;
            }
            info.setName(buddyInfo.getName());
            info.setUniversity(buddyInfo.getUniversity());
            info.setSchool(buddyInfo.getSchool());
            info.setClazz(buddyInfo.getClazz());
            info.setProvince(buddyInfo.getProvince());
            info.setCity(buddyInfo.getCity());
            info.setDistrict(buddyInfo.getDistrict());
            info.setIsGzMobile(buddyInfo.getIsGzMobile());
            info.setWelfareCount(buddyInfo.getWelfareCount());
            info.addCertification(PersonalInfo.CERTIFICATION_STUDENT);
        });
    }
}
