/*
 * Carries out account operations by chaining reactive calls across a cloud client, a local account
 * cache and a CMCC web API, returning each outcome as an Observable of CloudResult or a value.
 * Several operations first read a numeric client state from cloudApi.state() and fail with
 * ClientStateConflictException when it is not in the allowed set. initializeAccount stashes the
 * nickname in the cache, and initializeNickname later reads that stash back. verifyAuthCode reads
 * the new-register flag from the cache to pick between creating an account and fetching a
 * password. Several pipelines subscribe on the post-execution thread's scheduler and deliver
 * results on a scheduler built from the thread executor.
 */
package com.zenrimex.data.repository;

import android.util.Log;

import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.exception.AccountAlreadyExistException;
import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.data.exception.ClientParamInvalidException;
import com.zenrimex.data.exception.ClientStateConflictException;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.web.CMCCApi;
import com.zenrimex.data.web.RetrofitInstance;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.utils.PhoneNumberUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountDataRepository implements AccountRepository {

    /**
     * The tag is built from the interface's simple name, so log lines carry AccountRepository
     * rather than this class's name.
     */
    private static final String TAG = AccountRepository.class.getSimpleName();

    private final CloudApi cloudApi;
    private final CMCCApi cmccApi;
    private final AccountCache accountCache;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    @Inject AccountDataRepository(CloudApi cloudApi,
                                  RetrofitInstance retrofitInstance,
                                  AccountCache accountCache,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        this.cloudApi = cloudApi;
        // Only the CMCC API is kept; the RetrofitInstance itself is not stored.
        this.cmccApi = retrofitInstance.getCMCCApi();

        this.accountCache = accountCache;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    //the account logined in cache
    @Override public Observable<String> loginedAccount() {
        log("loginedAccount");
        return accountCache.getLoginedAccount();
    }

    //the account opened in cloud
    @Override public Observable<String> openedAccount() {
        log("openedAccount");
        return cloudApi.openedAccount();
    }

    @Override public Observable<CloudResult> initializeAccount(String account, String password,
                                                               String nickname, boolean exist) {
        // Only states 1 or 2 may open an account. The XOR compares whether the account exists with
        // what the caller expected. For example, ret true and exist false gives
        // AccountAlreadyExistException, and ret false and exist true gives
        // AccountNotFoundException. Matching values succeed and stash the nickname, while any
        // error clears the stash.
        return cloudApi.state()
                .doOnNext(state -> log("initializeAccount.state:" + state))
                .flatMap(state -> (state == 1) || (state == 2) ?
                        Observable.just(state) : Observable.error(new ClientStateConflictException()))
                .flatMap(state -> cloudApi.openAccount(account, password))
                .flatMap(result -> cloudApi.accountExist())
                .flatMap(ret -> ret ^ exist ? (ret ?
                        Observable.error(new AccountAlreadyExistException()) :
                        Observable.error(new AccountNotFoundException())) :
                        Observable.just(CloudResult.resultSuccess()))
                .doOnNext(result -> accountCache.putNicknameStash(nickname))
                .doOnError(throwable -> accountCache.putNicknameStash(null))
                .doOnError(throwable -> {
                    // A state conflict is raised before openAccount runs, so there is nothing to
                    // close. Any later error, including one from openAccount itself, closes the
                    // account.
                    if (!(throwable instanceof ClientStateConflictException)) {
                        cloudApi.closeAccount();
                    }
                })
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    @Override public Observable<CloudResult> destroyAccount(String account) {
        // The account is closed only when the opened account equals the argument. A mismatch is
        // reported as resultFail(0) rather than as an error, and the close call's result is not
        // waited on.
        return cloudApi.openedAccount()
                .flatMap(openedAccount -> {
                    if (StringUtils.equals(openedAccount, account)) {
                        cloudApi.closeAccount();
                        return Observable.just(CloudResult.resultSuccess());
                    } else {
                        return Observable.just(CloudResult.resultFail(0));
                    }
                });
    }

    @Override public Observable<CloudResult> requestAuthCode(boolean isFake, boolean isReset) {
        // An auth code may be requested only in states 2 or 3.
        return cloudApi.state()
                .flatMap(state -> (state == 3) ||
                        (state == 2) ?
                        Observable.just(state) : Observable.error(new ClientStateConflictException()))
                .flatMap(state -> cloudApi.requestAuthCode())
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    @Override public Observable<CloudResult> verifyAuthCode(String verificationCode) {

        // An empty code closes the account and errors before the cloud state is read. Otherwise
        // the emitted true only triggers the check that the state is exactly 3.
        return Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            if (StringUtils.isEmpty(verificationCode)) {
                cloudApi.closeAccount();
                e.onError(new ClientParamInvalidException());
            } else {
                e.onNext(true);
            }
        }).flatMap(ret -> checkState(3))
                .flatMap(state -> accountCache.isNewRegister())
                .flatMap(newRegister -> newRegister ?
                        cloudApi.createAccountWithAuthCode(verificationCode) :
                        cloudApi.fetchPasswordWithAuthCode(verificationCode))
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    @Override public Observable<CloudResult> initializeNickname() {
        // An empty stash yields resultFail(0) without calling the cloud. Otherwise the stashed
        // nickname is sent to setNickname.
        return accountCache.getNicknameStash()
                .flatMap(s -> StringUtils.isEmpty(s) ? Observable.just(CloudResult.resultFail(0)) : cloudApi.setNickname(s))
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    @Override public Observable<CloudResult> orderFreeProducts() {
        // With no logged-in account this fails with AccountNotFoundException. Otherwise a free
        // contact is created with the number stripped of its country code, and then createFreePro
        // is called with the full account. The contact call's result only triggers that second
        // call, whose isSuccess maps to success or resultFail(10).
        return accountCache.getLoginedAccount()
                .flatMap(account -> StringUtils.isEmpty(account) ?
                        Observable.error(new AccountNotFoundException()) :
                        cmccApi.createFreeContact("createrichman",
                                "85817", PhoneNumberUtils.removePhoneCountryCode(account))
                                .flatMap(ret -> cmccApi.createFreePro(account))
                                .map(ret -> ret.isSuccess() ?
                                        CloudResult.resultSuccess() :
                                        CloudResult.resultFail(10)));
    }

    /**
     * Passes the state through only on an exact match. For example, checkState(3) with a current
     * state of 2 emits ClientStateConflictException.
     */
    private Observable<Integer> checkState(int state) {
        return cloudApi.state()
                .flatMap(ret -> ret == state ?
                        Observable.just(ret) : Observable.error(new ClientStateConflictException()));
    }

    private void log(String content) {
        // The current thread name is logged so each step shows which scheduler it ran on.
        Log.d(TAG, "Thread:" + Thread.currentThread().getName() + " message:" + content);
    }
}
