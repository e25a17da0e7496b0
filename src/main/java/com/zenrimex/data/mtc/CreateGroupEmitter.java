package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collection;

/**
 * Holds members by reference as a raw Collection. Its element types are unchecked, and changes
 * made to it before subscription are seen by the handler.
 */
final class CreateGroupEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String first;
    private final Collection members;

    private CreateGroupEmitter(CloudApiImpl cloudApiImpl, String first, Collection members) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.members = members;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    captured string argument.
     * @param members  captured collection argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first, final Collection members) {
        return new CreateGroupEmitter(instance, first, members);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Each subscription passes the same members object, so it sees the collection's contents
        // at that moment. This class never emits or completes, so the handler drives the emitter.
        CloudApiImpl._lambda$createGroup$41(cloudApiImpl, first, members, observableEmitter);
    }
}
