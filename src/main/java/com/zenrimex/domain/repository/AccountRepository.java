/*
 * Declares the account calls the domain layer needs, each as an RxJava Observable: reading the
 * logged-in or opened account, creating an account or nickname, requesting and verifying an auth
 * code, ordering free products and removing an account.
 */
package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.CloudResult;

import io.reactivex.Observable;

/*
 * Account repository
 */
public interface  AccountRepository {

    Observable<String> loginedAccount();


    Observable<String> openedAccount();

    Observable<CloudResult> initializeAccount(String nickname, String psd, String phone, boolean isSigIn);

    Observable<CloudResult> initializeNickname();

    Observable<CloudResult> requestAuthCode(boolean isClickSenCode, boolean isTimeOut);

    Observable<CloudResult> verifyAuthCode(String code);

    Observable<CloudResult> orderFreeProducts();

    Observable<CloudResult> destroyAccount(String nickname);

}
