/*
 * Supplies the subscribe step of an Observable by delegating to CloudApiImpl._lambda$null$8.
 * lambdaFactory$ fixes a CloudApiImpl and a ClientState. Each subscribe call passes that same
 * ClientState object, not a fresh one, along with the call's emitter.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CloudApiImpl$$Lambda$48 implements ObservableOnSubscribe {
    private final CloudApiImpl arg$1;
    private final ClientState arg$2;

    private CloudApiImpl$$Lambda$48(CloudApiImpl cloudApiImpl, ClientState clientState) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = clientState;
    }

    public static ObservableOnSubscribe lambdaFactory$(CloudApiImpl cloudApiImpl, ClientState clientState) {
        return new CloudApiImpl$$Lambda$48(cloudApiImpl, clientState);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Exceptions from the target propagate through the declared throws clause.
        CloudApiImpl._lambda$null$8(this.arg$1, this.arg$2, observableEmitter);
    }
}
