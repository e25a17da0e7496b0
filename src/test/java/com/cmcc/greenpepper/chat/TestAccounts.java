package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.zenrimex.common.AppInfoDataStoreImpl_Factory;
import com.zenrimex.common.UIThread_Factory;
import com.zenrimex.data.cache.AccountCacheImpl_Factory;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.cache.FileManager_Factory;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper_Factory;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper_Factory;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter_Factory;
import com.zenrimex.data.entity.serializer.Serializer_Factory;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.mtc.CloudApiImpl_Factory;
import com.zenrimex.data.repository.AccountDataRepository_Factory;
import com.zenrimex.data.repository.ClientDataRepository_Factory;
import com.zenrimex.data.web.RetrofitInstance_Factory;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Signs accounts up in the cloud SDK stand-in through the account and client repositories, as the
 * sign-up screens do, leaving the last one logged in; and waits for the app's asynchronous work.
 */
public final class TestAccounts {

    private TestAccounts() {
    }

    /**
     * Signs each phone up with a fixed password, the last one staying logged in; returns their
     * cloud uids.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String[] signUp(String... phones) {
        Context app = RuntimeEnvironment.getApplication();
        // What Android answers for a path of the app's internal storage; the Robolectric host
        // answers null, which the second CloudApiImpl of a process (the app's own) would fail on.
        ShadowEnvironment.setExternalStorageState(app.getFilesDir(), Environment.MEDIA_UNKNOWN);
        Provider<Context> context = () -> app;
        Provider<FileManager> fileManager = DoubleCheck.provider(FileManager_Factory.create());
        Provider cache = DoubleCheck.provider((Provider) AccountCacheImpl_Factory.create(context, fileManager));
        Provider cloudApi = DoubleCheck.provider((Provider) CloudApiImpl_Factory.create(context, cache,
                (Provider) AppInfoDataStoreImpl_Factory.create(context), fileManager,
                PhoneAccountFormatter_Factory.create(), (Provider) CloudResultCodeMapper_Factory.create(),
                (Provider) CloudEntityJsonMapper_Factory.create(Serializer_Factory.create())));
        Provider jobExecutor = DoubleCheck.provider(JobExecutor_Factory.create());
        Provider uiThread = DoubleCheck.provider(UIThread_Factory.create());
        AccountRepository accounts = (AccountRepository) AccountDataRepository_Factory.create(cloudApi,
                RetrofitInstance_Factory.create(), cache, jobExecutor, uiThread).get();
        ClientRepository client = (ClientRepository) ClientDataRepository_Factory.create(cloudApi, jobExecutor,
                uiThread).get();
        String[] uids = new String[phones.length];
        for (int i = 0; i < phones.length; i++) {
            if (i > 0) {
                first(client.logOut());
            }
            first(accounts.initializeAccount(phones[i], "password1", "Nick " + i, false));
            first(accounts.requestAuthCode(false, false));
            first(accounts.verifyAuthCode(smsCode()));
            assertTrue(first(client.logIn()).success);
            uids[i] = first(((CloudApi) cloudApi.get()).cloudUserInfo(phones[i])).getUid();
        }
        return uids;
    }

    /** Idles the main looper, where the use cases deliver, until the condition holds. */
    public static void await(Supplier<Boolean> condition) {
        for (int i = 0; i < 500 && !condition.get(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.get());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String smsCode() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("CloudStandIn");
        Matcher code = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(sms.get(sms.size() - 1).msg);
        assertTrue(code.find());
        return code.group();
    }

    private static <T> T first(Observable<T> observable) {
        TestObserver<T> observer = observable.take(1).test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            idle();
            observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return observer.values().isEmpty() ? null : observer.values().get(0);
    }
}
