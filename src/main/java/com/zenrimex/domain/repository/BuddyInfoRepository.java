package com.zenrimex.domain.repository;

import com.zenrimex.model.BuddyInfo;

import java.util.List;

/**
 * Stored buddies by source: 0 schoolmates, 1 members of the own free-contact group. Call start()
 * before use and stop() after.
 */
public interface BuddyInfoRepository {

    void start();

    void stop();

    List<BuddyInfo> getBuddyInfosBySource(int source);

    void insertOrUpdateBuddyInfos(List<BuddyInfo> buddyInfos);

    void removeBuddyInfo(BuddyInfo buddyInfo);

    void removeBuddyInfoByPhone(String phone);

    void removeAllBuddyInfosBySource(int source);
}
