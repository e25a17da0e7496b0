/*
 * Builds the launch-time observable by reading the client state from ClientRepository and,
 * depending on that state, either chaining the stored account into a login refresh or emitting a
 * failure CloudResult. The repositories come in through the injected constructor, and the two
 * threading objects go to the UseCase base class.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LaunchAppUseCase extends UseCase<CloudResult, Void> {
    private final AccountRepository accountRepository;
    private final ClientRepository clientRepository;
    private final UserRepository userRepository;

    @Inject
    LaunchAppUseCase(AccountRepository localAccountRepository,
                     ClientRepository clientRepository,
                     UserRepository userRepository,
                     ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = localAccountRepository;
        this.clientRepository = clientRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Void aVoid) {
        // flatMap runs the branch once for each state the client repository emits, so a state
        // stream that emits twice starts two refresh attempts whose results merge into one stream.
        return clientRepository.state().flatMap(clientState -> {
            // Refresh the login of the stored account only in client state 1, otherwise fail
            if (clientState.state == 1) {
                return accountRepository.loginedAccount().flatMap(clientRepository::refreshLogIn);
            }
            return CloudResult.failObserable(0);
        });
    }
}
