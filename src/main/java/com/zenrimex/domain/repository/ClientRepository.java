/*
 * Declares client session calls as Observables: log in with or without a token, log out, and read
 * or keep watching the client state.
 */
package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.ClientState;
import com.zenrimex.domain.entity.CloudResult;

import io.reactivex.Observable;

public interface ClientRepository {

    Observable<CloudResult> refreshLogIn(String token);

    Observable<CloudResult> logIn();

    Observable<CloudResult> logOut();

    Observable<ClientState> listenClientState();

    Observable<ClientState> state();
}
