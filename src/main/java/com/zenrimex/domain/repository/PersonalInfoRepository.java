package com.zenrimex.domain.repository;

import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.PersonalInfo;

/**
 * The signed-in user's own record. Call start() before use and stop() after.
 */
public interface PersonalInfoRepository {

    void start();

    void stop();

    PersonalInfo getPersonalInfo();

    void setPersonalInfo(PersonalInfo personalInfo);

    /**
     * Copies the student details the server keeps for the own phone into the own record.
     */
    void updatePersonalInfo(BuddyInfo buddyInfo);
}
