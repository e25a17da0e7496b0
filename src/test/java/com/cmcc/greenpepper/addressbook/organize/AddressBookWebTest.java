package com.cmcc.greenpepper.addressbook.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cmcc.webstandin.WebStandIn;
import com.zenrimex.common.AppInfoDataStoreImpl_Factory;
import com.zenrimex.common.DBThread_Factory;
import com.zenrimex.common.UIThread_Factory;
import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.cache.AccountCacheImpl_Factory;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.cache.FileManager_Factory;
import com.zenrimex.data.cache.UserCacheImpl_Factory;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper_Factory;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper_Factory;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter_Factory;
import com.zenrimex.data.entity.mapper.UserEntityDataMapper_Factory;
import com.zenrimex.data.entity.serializer.Serializer_Factory;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.mtc.CloudApiImpl_Factory;
import com.zenrimex.data.repository.AccountDataRepository_Factory;
import com.zenrimex.data.repository.UserDataRepository_Factory;
import com.zenrimex.data.repository.datasource.UserCloudDataStore_Factory;
import com.zenrimex.data.repository.datasource.UserLocalDataStore_Factory;
import com.zenrimex.data.web.RetrofitInstance_Factory;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserChangeFreeAccount;
import com.zenrimex.domain.interactor.UserChangeFreeAccount_Factory;
import com.zenrimex.domain.interactor.UserGetFreeContactList_Factory;
import com.zenrimex.domain.interactor.UserGetOrganizeMemberList_Factory;
import com.zenrimex.domain.interactor.UserGetOwn_Factory;
import com.zenrimex.domain.interactor.UseCase;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.realm.RealmHelper;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Organisation members, own organisation and free contacts through the presenter, use cases and
 * repositories (built from their Dagger factories as DaggerApplicationComponent wires them),
 * RetrofitInstance and the web server stand-in, which the address setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookWebTest {

    private AccountRepository mAccounts;
    private UserRepository mUsers;
    private ThreadExecutor mJobExecutor;
    private PostExecutionThread mUiThread;

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setUp() throws Exception {
        String directory = getClass().getResource("/web-directory.json").getPath();
        System.setProperty("greenpepper.server", "127.0.0.1:" + WebStandIn.start(0, directory));

        Context app = RuntimeEnvironment.getApplication();
        // What the application does at start.
        RealmHelper.injectContext(app);
        Provider<Context> context = () -> app;
        Provider<FileManager> fileManager = DoubleCheck.provider(FileManager_Factory.create());
        Provider cache = DoubleCheck.provider((Provider) AccountCacheImpl_Factory.create(context, fileManager));
        Provider cloudApi = DoubleCheck.provider((Provider) CloudApiImpl_Factory.create(context, cache,
                (Provider) AppInfoDataStoreImpl_Factory.create(context), fileManager,
                PhoneAccountFormatter_Factory.create(), (Provider) CloudResultCodeMapper_Factory.create(),
                (Provider) CloudEntityJsonMapper_Factory.create(Serializer_Factory.create())));
        Provider jobExecutor = DoubleCheck.provider(JobExecutor_Factory.create());
        Provider uiThread = DoubleCheck.provider(UIThread_Factory.create());
        Provider retrofit = DoubleCheck.provider(RetrofitInstance_Factory.create());
        Provider userCache = DoubleCheck.provider((Provider) UserCacheImpl_Factory.create(context, fileManager));
        mAccounts = (AccountRepository) AccountDataRepository_Factory.create(cloudApi, retrofit, cache,
                jobExecutor, uiThread).get();
        mUsers = (UserRepository) UserDataRepository_Factory.create(
                DoubleCheck.provider(UserLocalDataStore_Factory.create(context, (Provider) DoubleCheck.provider(DBThread_Factory.create()))),
                DoubleCheck.provider((Provider) UserCloudDataStore_Factory.create(retrofit, cloudApi, userCache, jobExecutor, uiThread)),
                userCache, DoubleCheck.provider((Provider) UserEntityDataMapper_Factory.create()), jobExecutor).get();
        mJobExecutor = (ThreadExecutor) jobExecutor.get();
        mUiThread = (PostExecutionThread) uiThread.get();
        // What signing in leaves in the account cache.
        ((AccountCache) cache.get()).putLoginedAccount("+8613800000001");
    }

    @Test
    public void organisationMembersAndOwnOrganisationReachTheOrganizeScreen() {
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        AtomicReference<String> title = new AtomicReference<>();
        OrganizePresenter presenter = OrganizePresenter_Factory.newOrganizePresenter(
                UserGetOwn_Factory.newUserGetOwn(mAccounts, mUsers, mJobExecutor, mUiThread),
                UserGetOrganizeMemberList_Factory.newUserGetOrganizeMemberList(mAccounts, mUsers, mJobExecutor, mUiThread));
        presenter.setView(new OrganizeContact.View() {
            @Override
            public void onTitleUpdated(String organize) {
                title.set(organize);
            }

            @Override
            public void onOrganizeMemberUpdated(List<OrganizeMemberModel> models) {
                names.clear();
                phones.clear();
                for (OrganizeMemberModel model : models) {
                    names.add(model.getName());
                    phones.add(model.getPhone());
                }
            }

            @Override
            public void onOpenUser(String phone) {
            }
        });

        await(() -> names.size() == 2 && "Sunrise University".equals(title.get()));
        assertEquals(List.of("Han Meimei", "Li Lei"), names);
        assertEquals(List.of("13800000002", "13800000001"), phones);
        presenter.destroy();
    }

    @Test
    public void freeContactAddedIsInTheNextQueryAndCannotBeAddedTwice() {
        // Signing up orders the free products, which opens the free-contact group.
        assertTrue(mAccounts.orderFreeProducts().blockingFirst().success);

        assertTrue(latest(UserChangeFreeAccount_Factory.newUserChangeFreeAccount(mAccounts, mUsers, mJobExecutor, mUiThread),
                UserChangeFreeAccount.Params.forAddContact("13900000009"), result -> true).success);
        List<User> contacts = latest(UserGetFreeContactList_Factory.newUserGetFreeContactList(mAccounts, mUsers,
                mJobExecutor, mUiThread), null, list -> !list.isEmpty());
        assertEquals("13900000009", contacts.get(0).getPhone());

        CloudResult again = latest(UserChangeFreeAccount_Factory.newUserChangeFreeAccount(mAccounts, mUsers, mJobExecutor,
                mUiThread), UserChangeFreeAccount.Params.forAddContact("13900000009"), result -> true);
        assertFalse(again.success);
        assertEquals("already a member", again.detail);
    }

    /** Runs the use case until a value meets the condition, and returns that value. */
    private static <T, P> T latest(UseCase<T, P> useCase, P params, Predicate<T> condition) {
        AtomicReference<T> value = new AtomicReference<>();
        useCase.execute(new DefaultObserver<T>() {
            @Override
            public void onNext(T next) {
                if (condition.test(next)) {
                    value.compareAndSet(null, next);
                }
            }
        }, params);
        await(() -> value.get() != null);
        useCase.dispose();
        return value.get();
    }

    /** Idles the main looper, where the use cases deliver, until the condition holds. */
    private static void await(Supplier<Boolean> condition) {
        for (int i = 0; i < 500 && !condition.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.get());
    }
}
