/*
 * Builds the observable that yields a filtered list of users for whoever is logged in. The account
 * repository supplies the logged-in account, then the user repository is queried for that
 * account's certified-user list using the search key held in Params. The two executors go straight
 * to the UseCase superclass.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class UserGetOrganizeMemberList extends UseCase<List<User>, UserGetOrganizeMemberList.Params> {

    private final AccountRepository accountRepository;
    private final UserRepository userRepository;

    @Inject
    UserGetOrganizeMemberList(AccountRepository accountRepository,
                              UserRepository userRepository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<List<User>> buildUseCaseObservable(Params params) {
        // A null Params fails here, before any repository is touched. Use forAll rather than null
        // to list everyone.
        Preconditions.checkNotNull(params);
        return accountRepository.loginedAccount()
                .flatMap(account -> userRepository.certifiedUserList(account, params.searchKey));
    }

    public static final class Params {
        private final String searchKey;

        private Params(String searchKey) {
            this.searchKey = searchKey;
        }

        public static Params forSearchKey(String searchKey) {return new Params(searchKey);}
        /**
         * The all-members case is sent as an empty search key, not as null.
         */
        public static Params forAll() {return new Params("");}
    }
}
