/*
 * Wraps the repository's system contact list as a use case. Running it through UseCase.execute()
 * fetches the list on the thread executor and delivers it on the post-execution thread.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Emits the numbers of the device's address book as users, once.
 */
public class UserGetContactList extends UseCase<List<User>, Void> {

    private final UserRepository userRepository;

    @Inject
    UserGetContactList(UserRepository userRepository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        // The executors go to UseCase, which applies them in execute(), and this class keeps only
        // the repository.
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    Observable<List<User>> buildUseCaseObservable(Void params) {
        // The params are unused, so execute() can be passed null.
        return this.userRepository.systemContactList();
    }
}
