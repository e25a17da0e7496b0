package com.zenrimex.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cmcc.fun.R;
import com.zenrimex.common.AppInfoDataStoreImpl_Factory;
import com.zenrimex.common.UIThread_Factory;
import com.zenrimex.data.cache.AccountCacheImpl_Factory;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.cache.FileManager_Factory;
import com.zenrimex.data.entity.CloudImReceiveEntity;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper_Factory;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper_Factory;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter_Factory;
import com.zenrimex.data.entity.serializer.Serializer_Factory;
import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.mtc.CloudApiImpl_Factory;
import com.zenrimex.data.web.RetrofitInstance_Factory;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper_Factory;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Sign-up, sign-in and sign-out through the account and client repositories and CloudApiImpl,
 * built from their Dagger factories as DaggerApplicationComponent wires them, down to the cloud
 * SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {

    private Context mContext;
    private CloudApi mCloudApi;
    private AccountRepository mAccounts;
    private ClientRepository mClient;

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        Provider<Context> context = () -> mContext;
        Provider<FileManager> fileManager = DoubleCheck.provider(FileManager_Factory.create());
        Provider cache = DoubleCheck.provider((Provider) AccountCacheImpl_Factory.create(context, fileManager));
        Provider cloudApi = DoubleCheck.provider((Provider) CloudApiImpl_Factory.create(context, cache,
                (Provider) AppInfoDataStoreImpl_Factory.create(context), fileManager,
                PhoneAccountFormatter_Factory.create(), (Provider) CloudResultCodeMapper_Factory.create(),
                (Provider) CloudEntityJsonMapper_Factory.create(Serializer_Factory.create())));
        Provider jobExecutor = DoubleCheck.provider(JobExecutor_Factory.create());
        Provider uiThread = DoubleCheck.provider(UIThread_Factory.create());
        mCloudApi = (CloudApi) cloudApi.get();
        mAccounts = (AccountRepository) AccountDataRepository_Factory.create(cloudApi, RetrofitInstance_Factory.create(), cache,
                jobExecutor, uiThread).get();
        mClient = (ClientRepository) ClientDataRepository_Factory.create(cloudApi, jobExecutor, uiThread).get();
    }

    @Test
    public void signUpWithTheCodeFromTheSmsThenLogIn() {
        assertTrue(first(mAccounts.initializeAccount("13800001001", "password1", "Nick", false)).success);
        assertTrue(first(mAccounts.requestAuthCode(false, false)).success);
        assertEquals(3, (int) mCloudApi.state().blockingFirst());

        CloudResult wrongCode = first(mAccounts.verifyAuthCode("000000".equals(smsCode()) ? "111111" : "000000"));
        assertEquals(mContext.getString(R.string.Incorrect_verification_code),
                reasons().translateAccountCode(wrongCode.code));

        assertTrue(first(mAccounts.verifyAuthCode(smsCode())).success);
        assertTrue(first(mClient.logIn()).success);
        assertEquals(16, (int) mCloudApi.state().blockingFirst());
        assertEquals("+8613800001001", first(mAccounts.loginedAccount()));
    }

    @Test
    public void signInAgainWithRightAndWrongPasswordThenSignOut() {
        signUp("13800001002", "password2");
        assertTrue(first(mClient.logOut()).success);

        run(mAccounts.initializeAccount("13800001099", "password2", null, true))
                .assertError(AccountNotFoundException.class);

        assertTrue(first(mAccounts.initializeAccount("13800001002", "wrong-password", null, true)).success);
        CloudResult refused = first(mClient.logIn());
        assertFalse(refused.success);
        assertEquals(mContext.getString(R.string.Password_error_description),
                reasons().translateClientCode(refused.code));
        assertEquals(1, (int) mCloudApi.state().blockingFirst());

        assertTrue(first(mAccounts.initializeAccount("13800001002", "password2", null, true)).success);
        assertTrue(first(mClient.logIn()).success);
        assertEquals("+8613800001002", first(mAccounts.loginedAccount()));

        assertTrue(first(mClient.logOut()).success);
        assertEquals(1, (int) mCloudApi.state().blockingFirst());
        run(mAccounts.loginedAccount()).assertError(AccountNotFoundException.class);
    }

    @Test
    public void textReachesThePeerWhenItLogsIn() {
        signUp("13800001003", "password3");
        assertTrue(first(mClient.logOut()).success);
        signUp("13800001004", "password4");
        String peerUid = first(mCloudApi.cloudUserInfo("13800001003")).getUid();
        assertTrue(first(mCloudApi.sendTextMessage(peerUid, "hello", "imdn-1", "Bob")).success);
        assertTrue(first(mClient.logOut()).success);

        TestObserver<CloudImReceiveEntity> received = mCloudApi.messageBehavior().take(1).test();
        first(mAccounts.initializeAccount("13800001003", "password3", null, true));
        assertTrue(first(mClient.logIn()).success);
        shadowOf(Looper.getMainLooper()).idle();
        CloudImReceiveEntity message = received.assertValueCount(1).values().get(0);
        assertEquals("hello", message.text);
        assertEquals("imdn-1", message.imdnId);
        assertEquals("Bob", message.displayName);
    }

    private void signUp(String phone, String password) {
        first(mAccounts.initializeAccount(phone, password, "Nick", false));
        first(mAccounts.requestAuthCode(false, false));
        first(mAccounts.verifyAuthCode(smsCode()));
        assertTrue(first(mClient.logIn()).success);
    }

    private UseCaseReasonMapper reasons() {
        return UseCaseReasonMapper_Factory.create(() -> mContext).get();
    }

    /** The code of the latest SMS the stand-in wrote to the log. */
    private static String smsCode() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("CloudStandIn");
        Matcher code = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(sms.get(sms.size() - 1).msg);
        assertTrue(code.find());
        return code.group();
    }

    private static <T> T first(Observable<T> observable) {
        return run(observable).assertNoErrors().assertValueCount(1).values().get(0);
    }

    /** Subscribes and idles the main looper (where the SDK stand-in posts) until a value or an error. */
    private static <T> TestObserver<T> run(Observable<T> observable) {
        TestObserver<T> observer = observable.take(1).test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return observer;
    }
}
