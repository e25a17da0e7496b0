package com.cmcc.greenpepper.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperService;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.cmcc.greenpepper.login.SignInActivity;
import com.cmcc.webstandin.WebStandIn;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.zenrimex.common.AppInfoDataStoreImpl_Factory;
import com.zenrimex.common.UIThread_Factory;
import com.zenrimex.data.cache.AccountCacheImpl_Factory;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.cache.FileManager_Factory;
import com.zenrimex.data.cache.GroupCacheImpl_Factory;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper_Factory;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper_Factory;
import com.zenrimex.data.entity.mapper.GroupEntityDataMapper_Factory;
import com.zenrimex.data.entity.mapper.GroupJsonEntityMapper_Factory;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter_Factory;
import com.zenrimex.data.entity.serializer.Serializer_Factory;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.mtc.CloudApiImpl_Factory;
import com.zenrimex.data.repository.AccountDataRepository_Factory;
import com.zenrimex.data.repository.ClientDataRepository_Factory;
import com.zenrimex.data.repository.datasource.GroupCloudDataStore;
import com.zenrimex.data.repository.datasource.GroupCloudDataStore_Factory;
import com.zenrimex.data.web.RetrofitInstance_Factory;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: CloudApiImpl, the account and client repositories and the group store,
 * built from their Dagger factories as DaggerApplicationComponent wires them; accounts signed up in
 * the cloud SDK stand-in through them, as the sign-up screens do; signing in and opening a chat
 * through the app's screens; the web stand-in; waiting for the app's asynchronous work; tapping a
 * list row as a finger does.
 */
public final class TestScreens {

    public final CloudApi mCloudApi;
    public final AccountRepository mAccounts;
    public final ClientRepository mClient;
    public final GroupCloudDataStore mGroups;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TestScreens() {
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
        mCloudApi = (CloudApi) cloudApi.get();
        mAccounts = (AccountRepository) AccountDataRepository_Factory.create(cloudApi,
                RetrofitInstance_Factory.create(), cache, jobExecutor, uiThread).get();
        mClient = (ClientRepository) ClientDataRepository_Factory.create(cloudApi, jobExecutor, uiThread).get();
        mGroups = (GroupCloudDataStore) GroupCloudDataStore_Factory.create(cloudApi, (Provider) GroupCacheImpl_Factory.create(context, fileManager),
                GroupEntityDataMapper_Factory.create(), GroupJsonEntityMapper_Factory.create(Serializer_Factory.create()),
                jobExecutor, uiThread).get();
    }

    /** Signs each new phone up with a fixed password, the last one staying logged in; returns their cloud uids. */
    public String[] signUp(String... phones) {
        String[] uids = new String[phones.length];
        for (int i = 0; i < phones.length; i++) {
            if (i > 0) {
                first(mClient.logOut());
            }
            CloudResult opened = first(mAccounts.initializeAccount(phones[i], "password1", "Nick " + i, false));
            assertTrue("a new phone", opened != null && opened.success);
            first(mAccounts.requestAuthCode(false, false));
            first(mAccounts.verifyAuthCode(smsCode()));
            assertTrue(first(mClient.logIn()).success);
            first(mAccounts.initializeNickname());
            // What signing up does once logged in; the web stand-in of this test starts empty.
            first(mAccounts.orderFreeProducts());
            uids[i] = first(mCloudApi.cloudUserInfo(phones[i])).getUid();
        }
        return uids;
    }

    /**
     * Signs the phone, signed up before, in through the app's sign-in screen, with the app's message service
     * created as Android creates the service its start asks for; returns the home screen shown.
     */
    public static HomeActivity signIn(String phone) {
        Robolectric.buildService(GreenPepperService.class).create();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) signIn.findViewById(R.id.et_password)).setText("password1");
        signIn.findViewById(R.id.btn_next).performClick();
        await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
    }

    /** Opens the chat with the peer as the Navigator does. */
    public static ChatActivity openChat(String peerUid, String peerPhone) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator().navigateToChat(from, peerUid, peerPhone);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the web stand-in and points the address setting at it. Its directory is empty without
     * phones, else Sunrise University with Li Lei, a local-carrier member, at the first phone and
     * Han Meimei at the second, the pastime type Sports and the city Guangzhou. Returns the
     * server's "host:port".
     */
    public static String startWebStandIn(String... phones) throws IOException {
        String directory = null;
        if (phones.length > 0) {
            File file = File.createTempFile("directory", ".json");
            file.deleteOnExit();
            // A member's sex (1 female) is its isGdMobile value: Li Lei is a woman, Han Meimei a man.
            String member = "{\"memberName\":\"%s\",\"phone\":\"%s\",\"isGdMobile\":%d,\"sex\":%<d}";
            Files.writeString(file.toPath(), "{\"organizes\":[{\"orgId\":7,\"organizeName\":\"Sunrise University\","
                    + "\"members\":[" + String.format(member, "Li Lei", phones[0], 1)
                    + (phones.length > 1 ? "," + String.format(member, "Han Meimei", phones[1], 0) : "") + "]}],"
                    + "\"pastimeTypes\":[{\"id\":1,\"name\":\"Sports\"}],\"cities\":[{\"id\":20,\"name\":\"Guangzhou\","
                    + "\"universities\":[{\"id\":1,\"name\":\"Sunrise University\"}]}]}");
            directory = file.getPath();
        }
        String server = "127.0.0.1:" + WebStandIn.start(0, directory);
        System.setProperty("greenpepper.server", server);
        return server;
    }

    /**
     * Answers the image picker that the activity started last with a small PNG picture, as a user
     * picks one; returns the picture's file.
     */
    public static File pickPicture(Activity activity) throws IOException {
        File picture = File.createTempFile("picture", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(picture.getPath()));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        return picture;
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

    /** Idles first, so that Butter Knife takes a click again after the last one, and taps the view. */
    public static void tap(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-sized area and taps the middle of the row at the position. */
    public static void tapRow(RecyclerView list, int position) {
        tapRow(list, position, View.NO_ID);
    }

    /** Taps the middle of the view with the id in the row at the position (the row for NO_ID). */
    public static void tapRow(RecyclerView list, int position, int id) {
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        View target = id == View.NO_ID ? row : row.findViewById(id);
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        for (View view = target; view != list; view = (View) view.getParent()) {
            x += view.getLeft();
            y += view.getTop();
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lays the list out on a phone-sized area, so that its rows are bound. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The first view of the type in the tree below view, view itself included; null if none. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The code of the latest SMS the cloud SDK stand-in wrote to the log. */
    public static String smsCode() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("CloudStandIn");
        Matcher code = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(sms.get(sms.size() - 1).msg);
        assertTrue(code.find());
        return code.group();
    }

    /** The first value of the observable, or null after an error, idling the main looper meanwhile. */
    public static <T> T first(Observable<T> observable) {
        TestObserver<T> observer = observable.take(1).test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            idle();
            observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return observer.values().isEmpty() ? null : observer.values().get(0);
    }
}
