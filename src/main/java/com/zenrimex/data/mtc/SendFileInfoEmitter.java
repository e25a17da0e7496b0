package com.zenrimex.data.mtc;

import com.zenrimex.data.entity.CloudImExtraInfoEntity;
import com.zenrimex.data.entity.CloudImInfoContentEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source holding content and extraInfo by reference, plus two Strings. Changes made to those
 * objects before subscription are seen by the handler.
 */
final class SendFileInfoEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final CloudImInfoContentEntity content;
    private final CloudImExtraInfoEntity extraInfo;
    private final String first;
    private final String second;

    private SendFileInfoEmitter(CloudApiImpl cloudApiImpl, CloudImInfoContentEntity content, CloudImExtraInfoEntity extraInfo, String first, String second) {
        this.cloudApiImpl = cloudApiImpl;
        this.content = content;
        this.extraInfo = extraInfo;
        this.first = first;
        this.second = second;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance  the {@link CloudApiImpl} the subscription is forwarded to.
     * @param content   message content.
     * @param extraInfo extra message info.
     * @param first     first captured argument.
     * @param second    second captured argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final CloudImInfoContentEntity content, final CloudImExtraInfoEntity extraInfo, final String first, final String second) {
        return new SendFileInfoEmitter(instance, content, extraInfo, first, second);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // The argument order is content, extraInfo, first, second, then the emitter. The two
        // Strings can be swapped without a compile error. This runs again on each subscription,
        // and only the handler drives the emitter.
        CloudApiImpl._lambda$sendFileInfo$31(cloudApiImpl, content, extraInfo, first, second, observableEmitter);
    }
}
