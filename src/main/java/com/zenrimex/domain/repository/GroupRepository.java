/*
 * Declares group operations as Observables: listing groups with an optional refresh, reading,
 * updating, creating and removing one group, and listening for group notifications.
 */
package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.entity.GroupNotify;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public interface GroupRepository {

    Observable<List<Group>> groups(boolean needRefresh);

    Observable<Group> group(String groupId);

    Observable<Group> updateGroup(Group newGroup);

    Observable<Group> createGroup(String name, Collection<GroupMember> contactList);

    Observable<GroupNotify> listenGroupNotify();

    Observable<String> removeGroup(String jid);


}
