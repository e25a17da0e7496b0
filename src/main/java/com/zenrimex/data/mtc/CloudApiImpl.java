/*
 * Wraps a native messaging client behind RxJava streams. init loads the native libraries, prepares
 * data directories and registers four notification callbacks. After that, stateBehavior() and the
 * message, file and group relays carry pushed events to subscribers. Most request methods follow
 * one pattern: register a MtcNotify callback, pass the cookie it returns to a native call, and let
 * that callback finish the emitter; if the native call returns ZFAILED, the callback is removed
 * and the emitter errors. The state field holds the client state and is mirrored into
 * stateBehavior once that relay exists; logIn and logOut wait on it. fileCookies links transfer
 * cookies to message ids so that the shared file callback can tag its results.
 */
package com.zenrimex.data.mtc;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.entity.CloudCreateGroupResultEntity;
import com.zenrimex.data.entity.CloudFileResponseEntity;
import com.zenrimex.data.entity.CloudGroupChangedEntity;
import com.zenrimex.data.entity.CloudGroupRefreshResultEntity;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.data.entity.CloudImExtraInfoEntity;
import com.zenrimex.data.entity.CloudImInfoContentEntity;
import com.zenrimex.data.entity.CloudImReceiveEntity;
import com.zenrimex.data.entity.CloudImResponseEntity;
import com.zenrimex.data.entity.CloudUserProfileEntity;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter;
import com.zenrimex.data.entity.user.CloudUserEntity;
import com.zenrimex.data.exception.AccountKickException;
import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.data.exception.ClientInternalErrorException;
import com.zenrimex.data.exception.ClientStateConflictException;
import com.zenrimex.data.repository.datasource.AppInfoDataStore;
import com.zenrimex.domain.entity.ClientState;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.mtc.MtcNotify;
import com.cyvabex.cloud.avatar.ZpandTimer;
import com.cyvabex.cloud.lemon.MtcBuddy;
import com.cyvabex.cloud.lemon.MtcBuddyConstants;
import com.cyvabex.cloud.lemon.MtcCallDb;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcCliCfg;
import com.cyvabex.cloud.lemon.MtcCliConstants;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcFs2;
import com.cyvabex.cloud.lemon.MtcGroup;
import com.cyvabex.cloud.lemon.MtcIm;
import com.cyvabex.cloud.lemon.MtcProf;
import com.cyvabex.cloud.lemon.MtcProfDb;
import com.cyvabex.cloud.lemon.MtcProvDb;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUeConstants;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.cloud.lemon.MtcUserConstants;
import com.cyvabex.cloud.zmf.ZmfAudio;
import com.cyvabex.cloud.zmf.ZmfVideo;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 数据层
 */
@Singleton
public class CloudApiImpl implements CloudApi, MtcConstants, MtcCliConstants, MtcUeConstants, MtcUserConstants, MtcBuddyConstants {

    private static final int FIND_UID_MAX_COUNT = 1000;
    //缓存文件传输Cookie对应的imdnId
    private final SparseArray<String> fileCookies;
    /**
     * Built from the interface's simple name rather than this class's, so every log line is tagged
     * "CloudApi".
     */
    private static final String TAG = CloudApi.class.getSimpleName();
    /**
     * Container property name: setNickname, cloudUserInfo and updateCloudUser all read or write
     * user fields under this one property.
     */
    private static final String USER_PROP_INFO = "Public.Info";
    private static final String USER_PROP_NICK_NAME = "Basic.NickName";
    private static final String USER_PROP_AVATAR_THUMBNAIL = "Avatar.Thumbnail";
    private static final String USER_PROP_AVATAR_ORIGINAL = "Avatar.Original";
    /**
     * Created lazily by stateBehavior(); until then updateState only changes the state field and
     * no event is pushed.
     */
    private BehaviorRelay<ClientState> stateBehavior;
    /**
     * The message, file and group relays are also created lazily by their accessors; while one is
     * null, the matching callback drops incoming notifications instead of buffering them.
     */
    private BehaviorRelay<CloudImReceiveEntity> messageBehavior;
    private BehaviorRelay<CloudFileResponseEntity> fileBehavior;
    private BehaviorRelay<CloudGroupChangedEntity> groupBehavior;
    private final CloudEntityJsonMapper cloudEntityJsonMapper;

    /**
     * Set from init's return code in the constructor, then overwritten by every updateState call;
     * state() and a newly created stateBehavior read it.
     */
    private int state;
    private final Context context;
    final CloudResultCodeMapper cloudResultCodeMapper;

    private final AppInfoDataStore appInfo;
    private final PhoneAccountFormatter phoneAccountFormatter;
    private final AccountCache accountCache;

    /**
     * Only context is null-checked; the other dependencies are stored as given. Field initializers
     * have already run when this body starts, so the four callback fields are non-null by the time
     * init registers them.
     */
    @Inject
    CloudApiImpl(Context context, AccountCache accountCache, AppInfoDataStore appInfoDataStore,
                 FileManager fileManager, PhoneAccountFormatter phoneAccountFormatter,
                 CloudResultCodeMapper cloudResultCodeMapper,CloudEntityJsonMapper cloudEntityJsonMapper) {
        if (context == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!");
        }
        this.context = context;
        this.accountCache = accountCache;
        this.phoneAccountFormatter = phoneAccountFormatter;
        this.appInfo = appInfoDataStore;
        this.cloudResultCodeMapper = cloudResultCodeMapper;
        this.cloudEntityJsonMapper = cloudEntityJsonMapper;
        state = init(context, fileManager);
        fileCookies = new SparseArray<>();
    }

    /**
     * Emits the value of state at the moment of subscription and never completes. Later changes
     * reach only stateBehavior subscribers.
     */
    @Override
    public Observable<Integer> state() {
        return Observable.create(e -> {
            log("CloudApiImpl.state:" + state);
            e.onNext(state);
        });
    }

    /**
     * Seeds the relay with the current state so that the first subscriber, like any BehaviorRelay
     * subscriber, immediately receives the latest value.
     */
    @Override
    public BehaviorRelay<ClientState> stateBehavior() {
        if (stateBehavior == null) {
            stateBehavior = BehaviorRelay.createDefault(ClientState.newState(state));
        }
        return stateBehavior;
    }

    /**
     * Returns 1 on success or a negative code for the step that failed: -4 if a native library
     * cannot be loaded, -3 if the data directories cannot be created, and -2 if the native client
     * init does not return ZOK. Each failure returns before any later step runs, so no callbacks
     * are registered.
     */
    private int init(Context context, FileManager fileManager) {
        try {
            System.loadLibrary("zmf");
            System.loadLibrary("mtc");
        } catch (UnsatisfiedLinkError e) {
            return -4;
        }
        // The data directories must exist before their paths are handed to the native config for
        // logs, profiles and the temp cache below.
        if (!fileManager.initDataDirs(context, appInfo.getAppName())) {
            return -3;
        }
        MtcCliCfg.Mtc_CliCfgSetLogDir(fileManager.getLogDir());
        MtcCliCfg.Mtc_CliCfgSetContext(context);
        ZmfAudio.initialize(context);
        // Video initialization errors are only printed, so a device without video support still
        // reaches the client init.
        try {
            ZmfVideo.initialize(context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        ZpandTimer.init(context, appInfo.getAppName());
        ZpandTimer.setWakeup(false);
        // Client init is the last step that can fail; the notify bridge and the callbacks below
        // are set up only after it returns ZOK.
        int cliResult = MtcCli.Mtc_CliInit(fileManager.getProfileDir(), null);
        if (cliResult != ZOK) {
            return -2;
        }
        log("init");
        MtcNotify.init(context);
        // JNI looks classes up by slash-separated names, so the class name is converted first,
        // e.g. "com.zenrimex.mtc.MtcNotify" becomes "com/zenrimex/mtc/MtcNotify". "notified" is the
        // method the native side calls back on that class.
        MtcCli.Mtc_CliSetJavaNotify(MtcNotify.class.getName().replace('.', '/'), "notified");
        MtcProvDb.Mtc_ProvDbSetTempDir(fileManager.getCacheDir(context));
        // Each notification category gets its own handler. The per-request callbacks added later
        // through addCallback are kept apart from these four.
        MtcNotify.setClientCallback(mClientCallback);
        MtcNotify.setImCallback(mMessageCallback);
        MtcNotify.setGroupCallback(mGroupCallback);
        MtcNotify.setFileCallback(mFileCallback);
        return 1;
    }

    /**
     * Maps client login notifications to state codes: 16 on login success, 15 on login failure, 18
     * on server logout and 19 on the logged-out notification. logIn and logOut filter on these
     * same numbers.
     */
    private MtcNotify.Callback mClientCallback = (name, cookie, info) -> {
        if (name.equals("MtcCliServerLoginOkNotification")) {
            log("mClientCallback.MtcCliServerLoginOkNotification");
            updateState(16);
            // Once logged in, an IM refresh is started with cookie 0, so no registered request
            // callback is tied to it.
            MtcIm.Mtc_ImRefresh(0);

        } else if (name.equals("MtcCliServerLoginDidFailNotification")) {
            log("mClientCallback.MtcCliServerLoginDidFailNotification");
            // Default reason used when info is not a JSON object or lacks MtcCliStatusCodeKey; the
            // parse error is printed and the default is kept.
            int reason = 57600;
            try {
                reason =
                        ((JSONObject) new JSONTokener(info).nextValue()).getInt("MtcCliStatusCodeKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The raw status code is translated by cloudResultCodeMapper inside updateState before
            // it reaches the relay.
            updateState(15, reason);
        } else if (name.equals("MtcCliServerDidLogoutNotification")) {
            log("mClientCallback.MtcCliServerDidLogoutNotification info:" + info);
            // Whichever screen logged out (the older layer's too), no account is signed in again.
            CloudApiImpl.this.accountCache.putLoginedAccount(null);
            updateState(18);
        } else if (name.equals("MtcCliServerLogoutedNotification")) {
            log("mClientCallback.MtcCliServerLogoutedNotification info:" + info);
            updateState(19);
        }
    };

    /**
     * The text and info notifications are handled the same way: info is mapped to a
     * CloudImReceiveEntity and pushed only if both the mapped value and the relay are non-null.
     */
    private MtcNotify.Callback mMessageCallback = (name, cookie, info) -> {
        if ("MtcImTextDidReceiveNotification".equals(name)) {
            log("mMessageCallback.MtcImTextDidReceiveNotification");
            CloudImReceiveEntity cloudMessage = getJsonMapper().transformCloudImEntity(info);
            if (cloudMessage != null && messageBehavior != null) {
                messageBehavior.accept(cloudMessage);
            }
        } else if("MtcImInfoDidReceiveNotification".equals(name)){
            log("mMessageCallback.MtcImInfoDidReceiveNotification");
            CloudImReceiveEntity cloudImReceiveEntity = getJsonMapper().transformCloudImEntity(info);
            if (cloudImReceiveEntity != null && messageBehavior != null) {
                messageBehavior.accept(cloudImReceiveEntity);
            }
        }
    };

    /**
     * Group change notifications are mapped and pushed to groupBehavior under the same null checks
     * as messages.
     */
    private MtcNotify.Callback mGroupCallback = (name, cookie, info) -> {
        if ("MtcGroupChangedNotification".equals(name)) {
            log("mGroupCallback.MtcGroupChangedNotification");
            CloudGroupChangedEntity cloudGroupChangedEntity = getJsonMapper().transformGroupChangedEntity(info);
            if (cloudGroupChangedEntity != null && groupBehavior != null) {
                groupBehavior.accept(cloudGroupChangedEntity);
            }
        }
    };

    /**
     * Shared handler for transfers started through uploadFile, callUploadFile or callDownloadFile,
     * which store an imdnId under their cookie. fileCookies.get returns null when no id was
     * stored. In every branch the id is read before fileCookies.remove, which must stay last or
     * results would lose their message id.
     */
    private MtcNotify.Callback mFileCallback = new MtcNotify.Callback() {
        @Override
        public void mtcNotified(String name, int cookie, String info) {
            if ("MtcFs2UploadOkNotification".equals(name)) {
                log("CloudApiImpl.mFileCallback.MtcFs2UploadOkNotification info" + info);
                // Ok and fail notifications end a transfer, so the per-cookie registration and the
                // fileCookies entry are both dropped. Progress branches keep them so that later
                // notifications can still find the id.
                MtcNotify.removeCallback(cookie, this);
                if (fileBehavior != null) {
                    fileBehavior.accept(getJsonMapper().transformImFileResult(true, info,
                            fileCookies.get(cookie),true));
                }
               fileCookies.remove(cookie);
            } else if ("MtcFs2UploadDidFailNotification".equals(name)) {
                log("CloudApiImpl.mFileCallback.MtcFs2UploadDidFailNotification info" + info);
                MtcNotify.removeCallback(cookie, this);
                if (fileBehavior != null) {
                    fileBehavior.accept(CloudFileResponseEntity.failEntity(true, fileCookies.get(cookie)));
                }
                fileCookies.remove(cookie);
            } else if ("MtcFs2UploadProgressNotification".equals(name)) {
                log("CloudApiImpl.mFileCallback.MtcFs2UploadProgressNotification info" + info);
                if (fileBehavior != null) {
                    fileBehavior.accept(getJsonMapper().transformImFileResult(false, info,
                            fileCookies.get(cookie),true));
                }
            } else if ("MtcFs2DownloadOkNotification".equals(name)) {
                log("CloudApiImpl.mFileCallback.MtcFs2DownloadOkNotification info" + info);
                if (fileBehavior != null) {
                    fileBehavior.accept(getJsonMapper().transformImFileResult(true, info,
                            fileCookies.get(cookie),false));
                }
                // In the download-ok branch the callback is removed after the result is pushed,
                // unlike the upload-ok branch; both still read the imdnId before removing it.
                MtcNotify.removeCallback(cookie, this);
                fileCookies.remove(cookie);
            } else if ("MtcFs2DownloadDidFailNotification".equals(name)) {
                log("CloudApiImpl.mFileCallback.MtcFs2DownloadDidFailNotification info" + info);
                MtcNotify.removeCallback(cookie, this);
                if (fileBehavior != null) {
                    fileBehavior.accept(CloudFileResponseEntity.failEntity(false, fileCookies.get(cookie)));
                }
                fileCookies.remove(cookie);
            } else if ("MtcFs2DownloadProgressNotification".equals(name)) {
                log("CloudApiImpl.mFileCallback.MtcFs2DownloadDidFailNotification info" + info);
                if (fileBehavior != null) {
                    fileBehavior.accept(getJsonMapper().transformImFileResult(false, info,
                            fileCookies.get(cookie),false));
                }
            }
        }
    };


    /**
     * Reads the device id from the native client and caches it in accountCache, so openAccount
     * skips this call once a non-empty id is cached.
     */
    private Observable<String> getDeviceId() {
        return Observable.create(e -> {
            String deviceId = MtcCli.Mtc_CliGetDevId();
            accountCache.putDeviceId(deviceId);
            e.onNext(deviceId);
        });
    }

    /**
     * Reads the phone stored by openAccount at call time rather than at subscription. An empty or
     * null phone yields AccountNotFoundException, so every chain built on this fails before
     * touching the native client when no account was opened.
     */
    @Override
    public Observable<String> openedAccount() {
        String account = MtcUeDb.Mtc_UeDbGetPhone();
        return StringUtils.isEmpty(account) ? Observable.error(new AccountNotFoundException()) :
                Observable.just(account);
    }

    /**
     * Formats the phone, derives the profile string from it, ensures a device id, then opens the
     * native profile. On ZOK it moves to state 2 and writes the account, network, country and
     * device settings before emitting success. Any other result errors with
     * ClientInternalErrorException and leaves the state as it was.
     */
    @Override
    public Observable<CloudResult> openAccount(String phoneNumber, String password) {
        String formattedPhone = phoneAccountFormatter.formatPhone(phoneNumber);
        String profileStr = phoneAccountFormatter.formatProfile(formattedPhone);
        log("openAccount");
        return accountCache.getDeviceId()
                .flatMap(cachedDeviceId -> {
                    if (StringUtils.isEmpty(cachedDeviceId)) {
                        return getDeviceId();
                    }
                    return Observable.just(cachedDeviceId);
                })
                .flatMap(deviceId ->
                        Observable.<CloudResult>create(e -> {
                            if (ZOK == MtcCli.Mtc_CliOpen(profileStr)) {
                                updateState(2);
                                MtcUeDb.Mtc_UeDbSetPhone(formattedPhone);
                                MtcUeDb.Mtc_UeDbSetIdType(1);
                                MtcUeDb.Mtc_UeDbSetPassword(password);
                                MtcUeDb.Mtc_UeDbSetAppKey(appInfo.getAppKey());
                                MtcCli.Mtc_CliApplyDevId(deviceId);
                                MtcUeDb.Mtc_UeDbSetNetwork("udp:203.0.113.10:8000");
                                MtcUeDb.Mtc_UeDbSetEntry(null);
                                // Drops the leading plus sign so the three country-code setters
                                // below get "86".
                                String countryCode = "+86".substring(1);
                                MtcProfDb.Mtc_ProfDbSetCountryCode(countryCode);
                                MtcUeDb.Mtc_UeDbSetAuthCountryCode(countryCode);
                                MtcCli.Mtc_CliSetDevInfo("DeviceInfo.cc", countryCode);
                                MtcCli.Mtc_CliSetDevInfo("DeviceInfo.lang", Locale.getDefault().toString());
                                MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_sw_version", Build.VERSION.RELEASE);
                                MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_model", Build.MODEL);
                                MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_vendor", Build.MANUFACTURER);
                                // The version code is turned into a decimal string, for example 42
                                // becomes "42", and that same string goes to the profile, the
                                // device info and the client config.
                                String version = String.valueOf(appInfo.getAppVersionCode());
                                MtcProfDb.Mtc_ProfDbSetAppVer(version);
                                MtcCli.Mtc_CliSetDevInfo("DeviceInfo.client_version", version);
                                MtcCliCfg.Mtc_CliCfgSetAppVer(version);
                                MtcCallDb.Mtc_CallDbSetAudioNackEnable(false);
                                // Called after all of the settings above have been written.
                                MtcProf.Mtc_ProfSaveProvision();
                                log("openAccount ok");
                                e.onNext(CloudResult.resultSuccess());
                            } else {
                                log("openAccount fail");
                                e.onError(new ClientInternalErrorException());
                            }
                        })
                );
    }

    /**
     * Emits whether the opened account exists on the server. It starts the client and queries that
     * account, and the registered callback delivers the answer.
     */
    @Override
    public Observable<Boolean> accountExist() {
        log("call accountExist");
        return openedAccount()
                .flatMap(openedAccount -> {
                    // openedAccount already errors on an empty phone, so this check only applies
                    // if that behavior changes.
                    if (StringUtils.isEmpty(openedAccount)) {
                        return Observable.error(new ClientStateConflictException());
                    }
                    return Observable.create(e -> {
                        log("accountExist create observable");
                        // Only ZFAILED counts as a start failure; any other return value goes on
                        // to the query.
                        if (ZFAILED == MtcCli.Mtc_CliStart()) {
                            log("accountExist.start fail");
                            e.onError(new ClientInternalErrorException());
                        } else {
                            log("accountExist.start ok");
                            //回调接口
                            MtcNotify.Callback callback = new CloudApiImpl$1(this, e);
                            // The cookie returned here identifies this request to the native side,
                            // and the same pair is passed to removeCallback if the query cannot be
                            // started.
                            int notifyCookie = MtcNotify.addCallback(callback);
                            if (ZFAILED == MtcUe.Mtc_UeQueryAccount(notifyCookie, 1, openedAccount)) {
                                log("call accountExist fail");
                                MtcNotify.removeCallback(notifyCookie, callback);
                                e.onError(new ClientInternalErrorException());
                            }
                            log("call accountExist ok");
                        }
                    });
                });
    }

    /**
     * Starts the client and sends a login, failing at once if either native call returns ZFAILED.
     * The result then comes from stateBehavior, which replays the latest state, so a client
     * already in state 16 reports success immediately.
     */
    @Override
    public Observable<CloudResult> logIn(int duration) {
        log("logIn");
        if (ZFAILED == MtcCli.Mtc_CliStart()) {
            return Observable.error(new ClientInternalErrorException());
        }
        if (ZFAILED == MtcCli.Mtc_CliLogin(duration, "0.0.0.0")) {
            log("call logIn fail");
            return Observable.error(new ClientInternalErrorException());
        }
        // The outer stream stays subscribed to the relay, so each later state 16, 15 or 19
        // produces another result until the subscriber disposes.
        return stateBehavior()
                .doOnNext(state -> log("logIn.listenClientState state:" + state.state))
                // 16: 已登录, 15: 登录失败, 19: 被踢下线
                .filter(clientState -> clientState.state == 16 ||
                        clientState.state == 15 ||
                        clientState.state == 19
                )
                .flatMap(clientState -> Observable.<CloudResult>create(deferred -> {
                    // Success emits resultSuccess and completes only the inner stream created for
                    // this state.
                    if (clientState.state == 16) {
                        log("logIn.STATE_LOGINED");
                        deferred.onNext(CloudResult.resultSuccess());
                        deferred.onComplete();
                    } else {
                        log("logIn.STATE_LOGIN_FAILED");
                        // State 19, or state 15 with translated code 105, is reported as
                        // AccountKickException. Any other state 15 is reported as a failed
                        // CloudResult carrying the translated code.
                        if (clientState.state == 19 ||
                                (clientState.state == 15 &&
                                        clientState.stateCode == 105)) {
                            deferred.onError(new AccountKickException());
                        }
                        // On failure the account is closed, which clears the nickname stash and
                        // sets the state to 1.
                        closeAccount();
                        deferred.onNext(CloudResult.resultFail(clientState.stateCode));
                        deferred.onComplete();
                    }
                }))
                .doOnNext(result -> {
                    // Only a successful result stores the current phone as the logged-in account.
                    // The lookup error, if any, is printed rather than passed downstream.
                    if (result.success) {
                        //Login success, cache the loginedAccount
                        openedAccount().subscribe(accountCache::putLoginedAccount,
                                Throwable::printStackTrace);
                    }
                });
    }

    /**
     * Clears the logged-in account first, then asks the native client to log out and waits for
     * state 18 on stateBehavior.
     */
    @Override
    public Observable<CloudResult> logOut() {
        log("logOut");
        accountCache.putLoginedAccount(null);
        // If the logout call itself fails, the account is closed and the error is returned at once
        // without waiting for a state.
        if (ZFAILED == MtcCli.Mtc_CliLogout()) {
            log("call logOut fail");
            closeAccount();
            return Observable.error(new ClientInternalErrorException());
        }
        // As with logIn, the relay stream does not end by itself; each state 18 emits success and
        // closes the account again.
        return stateBehavior()
                .doOnNext(state -> log("logOut.listenClientState state:" + state.state))
                // 18: 已登出
                .filter(clientState -> clientState.state == 18)
                .flatMap(clientState -> Observable.just(CloudResult.resultSuccess()))
                .doOnNext(clientState -> accountCache.putLoginedAccount(null))
                .doOnNext(result -> closeAccount());
    }

    /**
     * Requests an SMS auth code for the opened account after starting the client. The retry count
     * comes from accountCache, and the template comes from appInfo.
     */
    @Override
    public Observable<CloudResult> requestAuthCode() {
        log("requestAuthCode");
        return openedAccount()
                .flatMap(account -> {
                    if (StringUtils.isEmpty(account)) {
                        return Observable.error(new ClientStateConflictException());
                    }
                    return Observable.create(e -> {
                        if (ZFAILED == MtcCli.Mtc_CliStart()) {
                            log("requestAuthCode.start fail");
                            e.onError(new ClientInternalErrorException());
                            return;
                        }
                        log("requestAuthCode.start ok");
                        MtcNotify.Callback callback = new CloudApiImpl$2(this, e);
                        int notifyCookie = MtcNotify.addCallback(callback);
                        // The native request runs inside the retry-count subscription, so it is
                        // sent only when accountCache emits a count, once for each count emitted.
                        accountCache.getRetryAuthCount()
                                .subscribe(retryAuthCount -> {
                                    log("call requestAuthCode count:" + retryAuthCount);
                                    if (ZFAILED == MtcUe.Mtc_UeRequestAuthCode(0,
                                            notifyCookie,
                                            1,
                                            account,
                                            2000,
                                            retryAuthCount,
                                            "sms",
                                            appInfo.getSignUpSMSTemplate())) {
                                        log("call requestAuthCode fail");
                                        e.onError(new ClientInternalErrorException());
                                        MtcNotify.removeCallback(notifyCookie, callback);
                                    }
                                });
                        log("call requestAuthCode ok");
                    });
                });
    }

    /**
     * Creates the server account for the opened phone with the given auth code and the password
     * that openAccount stored in the native database.
     */
    @Override
    public Observable<CloudResult> createAccountWithAuthCode(String authCode) {
        log("createAccountWithAuthCode");
        return openedAccount()
                .flatMap(account -> {
                    if (StringUtils.isEmpty(account)) {
                        return Observable.error(new ClientStateConflictException());
                    }
                    return Observable.create(e -> {
                        MtcNotify.Callback callback = new CloudApiImpl$3(this, e);
                        int notifyCookie = MtcNotify.addCallback(callback);
                        //Create the account
                        if (ZFAILED == MtcUe.Mtc_UeCreateWithAuthCode(notifyCookie, authCode, 1,
                                account, MtcUeDb.Mtc_UeDbGetPassword())) {
                            log("call createAccountWithAuthCode fail");
                            e.onError(new ClientInternalErrorException());
                            MtcNotify.removeCallback(notifyCookie, callback);
                        }
                        log("call createAccountWithAuthCode ok");
                    });
                });
    }

    /**
     * Sends the auth code for the opened phone to the native password-fetch request; the
     * registered callback reports the outcome.
     */
    @Override
    public Observable<CloudResult> fetchPasswordWithAuthCode(String authCode) {
        log("fetchPasswordWithAuthCode");
        return openedAccount()
                .flatMap(account -> {
                    if (StringUtils.isEmpty(account)) {
                        return Observable.error(new ClientStateConflictException());
                    }
                    return Observable.create(e -> {
                        MtcNotify.Callback callback = new CloudApiImpl$4(this, e);
                        int notifyCookie = MtcNotify.addCallback(callback);
                        //Fetch the Password
                        if (ZFAILED == MtcUe.Mtc_UeFetchPassword(notifyCookie, authCode, 1,
                                account)) {
                            log("call fetchPasswordWithAuthCode fail");
                            e.onError(new ClientInternalErrorException());
                            MtcNotify.removeCallback(notifyCookie, callback);
                        }
                        log("call fetchPasswordWithAuthCode ok");
                    });
                });
    }

    /**
     * Reopens the native profile for the formatted account and then runs logIn with duration 0, so
     * the result follows the same state rules as logIn.
     */
    @Override
    public Observable<CloudResult> refreshLogIn(String account) {
        String formattedPhone =
                phoneAccountFormatter.formatPhone(account);
        String profileStr = phoneAccountFormatter.formatProfile(formattedPhone);
        return Observable.<Boolean>create(e -> {
            log("ClientApiImpl.refreshLogIn");
            if (ZFAILED == MtcCli.Mtc_CliOpen(profileStr)) {
                log("refreshLogIn open account fail");
                e.onError(new ClientInternalErrorException());
            }
            e.onNext(true);
        }).flatMap(v -> logIn(0));
    }

    /**
     * Sends the nickname as {"Basic.NickName": nickname} under the Public.Info property. The
     * callback is registered only after the JSON is built, so a JSONException leaves nothing to
     * remove.
     */
    @Override
    public Observable<CloudResult> setNickname(String nickname) {
        return Observable.create(e -> {
            MtcNotify.Callback callback = new CloudApiImpl$5(this, e);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(USER_PROP_NICK_NAME, nickname);
                int notifyCookie = MtcNotify.addCallback(callback);
                log("setNickname:" + jsonObject.toString());
                if (ZFAILED == MtcUe.Mtc_UeSetProperty(notifyCookie,
                        USER_PROP_INFO, jsonObject.toString())) {
                    log("call setNickname failed");
                    MtcNotify.removeCallback(notifyCookie, callback);
                    e.onError(new ClientInternalErrorException());
                }
            } catch (JSONException j) {
                j.printStackTrace();
                e.onError(new ClientInternalErrorException());
            }
        });
    }

    /**
     * Resolves a phone number in two steps: a user-id query by URI, then, if an id came back, a
     * property query that fills in the Public.Info fields. Both steps start from an entity holding
     * the number without country code.
     */
    @Override
    public Observable<CloudUserEntity> cloudUserInfo(String phoneNumber) {
        String phoneUri = phoneAccountFormatter.formatUri(phoneNumber);
        String formatPhoneNumber = phoneAccountFormatter.formatPhoneWithoutCC(phoneNumber);
        return Observable.<String>create(e -> {
            MtcNotify.Callback callback = new CloudApiImpl$6(this, phoneUri, e);
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcBuddy.Mtc_BuddyQueryUserId(notifyCookie, phoneUri)) {
                MtcNotify.removeCallback(notifyCookie, callback);
                e.onError(new ClientInternalErrorException());
            }
            //Use the Mtc_BuddyQueryProperty to query user name/nickname/avatar url etc.
        }).flatMap(info -> {
            // An empty answer from the id query means no user was found, so the entity is returned
            // with no uid and no property query is made.
            if (StringUtils.isEmpty(info)) {
                return Observable.just(new CloudUserEntity(formatPhoneNumber));
            }
            // The uid is set before the property query, so the second callback receives an entity
            // that already carries it.
            return Observable.create(e -> {
                CloudUserEntity entity = new CloudUserEntity(formatPhoneNumber);
                entity.setUid(info);
                MtcNotify.Callback callback = new CloudApiImpl$7(this, entity, e);
                int notifyCookie = MtcNotify.addCallback(callback);
                if (ZFAILED == MtcBuddy.Mtc_BuddyQueryProperty(notifyCookie, phoneUri, USER_PROP_INFO)) {
                    MtcNotify.removeCallback(notifyCookie, callback);
                    e.onError(new ClientInternalErrorException());
                }
            });
        });
    }

    /**
     * Updates Public.Info with the mapped profile. A null inner publicInfoEntity errors before any
     * native call.
     */
    @Override
    public Observable<CloudResult> updateCloudUser(CloudUserProfileEntity publicInfoEntity) {
        return Observable.create(e -> {
            if (publicInfoEntity.publicInfoEntity == null) {
                e.onError(new ClientInternalErrorException());
                return;
            }
            MtcNotify.Callback callback = new CloudApiImpl$8(this, e);
            // Builds a one-element array, for example
            // [{"MtcUePropertyNameKey":"Public.Info","MtcUePropertyValueKey":"..."}], and sends it
            // as a string to the set-properties call.
            JSONArray array = new JSONArray();
            try {
                JSONObject object = new JSONObject();
                object.put("MtcUePropertyNameKey", USER_PROP_INFO);
                object.put("MtcUePropertyValueKey",
                        getJsonMapper().transformCloudUserProfileEntity
                                (publicInfoEntity.publicInfoEntity));
                array.put(object);
            } catch (JSONException ex) {
                ex.printStackTrace();
                e.onError(new ClientInternalErrorException());
            }
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcUe.Mtc_UeSetProperties(notifyCookie, array.toString())) {
                log("call CloudApiImpl.updateCloudUser fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                e.onError(new ClientInternalErrorException());
            }
        });
    }

    /**
     * Clears the stashed nickname and sets state 1. No native call is made here.
     */
    @Override
    public void closeAccount() {
        log("closeAccount");
        accountCache.putNicknameStash(null);
        updateState(1);
    }

    /**
     * Created without a default value, so subscribers receive nothing until the first message
     * notification arrives after the relay exists.
     */
    @Override
    public BehaviorRelay<CloudImReceiveEntity> messageBehavior() {
        if (messageBehavior == null) {
            messageBehavior = BehaviorRelay.create();
        }
        return messageBehavior;
    }

    /**
     * Sends plain text to a peer uid, with nickname and session id packed into the extra-info
     * JSON; the registered callback emits the send response.
     */
    @Override
    public Observable<CloudImResponseEntity> sendTextMessage(String peerUid, final String content, String sessionId, String nickName) {
        return Observable.create(emitter -> {
            String extraInfo = getJsonMapper().transformExtraInfo(CloudImExtraInfoEntity.forImText(nickName, sessionId));
            MtcNotify.Callback callback = new CloudApiImpl$9(this, emitter);
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcIm.Mtc_ImSendText(notifyCookie, peerUid, content, extraInfo)) {
                log("call sendTextMessage fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                emitter.onError(new ClientInternalErrorException());
            }
        });
    }

    @Override
    public Observable<CloudImResponseEntity> sendInfoMessage(String peerUid, String content, String imdnId,
                                                             String displayName) {
        return null;
    }

    /**
     * Sends a typed info message. Both the content and the extra info are mapped to JSON strings
     * before the native call.
     */
    @Override
    public Observable<CloudImResponseEntity> sendFileInfo(String peerUid, String mType,
                                                          final CloudImInfoContentEntity content, CloudImExtraInfoEntity imExtraInfo) {
        return Observable.create(emitter -> {
            String infoContent = getJsonMapper().transformInfoContent(content);
            String extraInfo = getJsonMapper().transformExtraInfo(imExtraInfo);
            MtcNotify.Callback callback = new CloudApiImpl$10(this, emitter);
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcIm.Mtc_ImSendInfo(notifyCookie, peerUid, mType, infoContent, extraInfo)) {
                log("call sendTextMessage fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                emitter.onError(new ClientInternalErrorException());
            }
        });
    }


    /**
     * Relay shared by every transfer that mFileCallback reports; the imdnId on each result tells
     * subscribers which message it belongs to.
     */
    @Override
    public Observable<CloudFileResponseEntity> fileBehavior() {
        if (fileBehavior == null) {
            fileBehavior = BehaviorRelay.create();
        }
        return fileBehavior;
    }

    /**
     * Uploads a file and completes the returned stream with the final result; failure
     * notifications end it with ClientInternalErrorException.
     */
    @Override
    public Observable<CloudFileResponseEntity> uploadFile(String uid, String filePath,
                                                          int validity, String imdnId) {
        log("call CloudApiImpl.uploadFileForIm");
        return Observable.create(e -> {
            MtcNotify.Callback callback = new MtcNotify.Callback() {
                @Override
                public void mtcNotified(String name, int cookie, String info) {
                    // The upload-ok notification emits one result and completes, and the failure
                    // notification ends with an error; progress notifications are ignored here.
                    if ("MtcFs2UploadOkNotification".equals(name)) {
                        log("CloudApiImpl.uploadFile.MtcFs2UploadOkNotification info" + info);
                        CloudFileResponseEntity entity = getJsonMapper().transformFileResult(
                                true, info,true);
                        e.onNext(entity);
                        e.onComplete();
                    } else if ("MtcFs2UploadDidFailNotification".equals(name)) {
                        log("CloudApiImpl.uploadFile.MtcFs2UploadDidFailNotification info" + info);
                        e.onError(new ClientInternalErrorException());
                    }
                }
            };
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcFs2.Mtc_Fs2Upload(notifyCookie, uid, filePath, validity)) {
                log("call CloudApiImpl.uploadFileForIm fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                e.onError(new ClientInternalErrorException());
                return;
            }
            // The imdnId is stored only after the upload has started, and only when non-empty, so
            // a failed start leaves no entry behind.
            if (!StringUtils.isEmpty(imdnId)) {
                fileCookies.put(notifyCookie, imdnId);
            }
        });
    }

    /**
     * Starts an upload and emits just the notify cookie, then completes. Progress and results for
     * that cookie are then available only through fileBehavior, tagged with imdnId.
     */
    @Override
    public Observable<Integer> callUploadFile(String uid, String filePath,
                                              int validity, String imdnId) {
        log("call callUploadFile.downloadFile");
        return Observable.<Integer>create(donwloadOperation -> {
            MtcNotify.Callback callback = new MtcNotify.Callback() {
                @Override
                public void mtcNotified(String name, int cookie, String info) {

                }
            };
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcFs2.Mtc_Fs2Upload(notifyCookie, uid, filePath, validity)) {
                log("call CloudApiImpl.callUploadFile fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                donwloadOperation.onError(new ClientInternalErrorException());
                return;
            }
            if (!StringUtils.isEmpty(imdnId)) {
                fileCookies.put(notifyCookie, imdnId);
            }
            // The cookie is emitted only after the start succeeds and the imdnId has been stored.
            donwloadOperation.onNext(notifyCookie);
            donwloadOperation.onComplete();
        });
    }

    /**
     * Downloads to localPath. Progress results are emitted as they arrive, and the ok notification
     * emits the final result and completes.
     */
    @Override
    public Observable<CloudFileResponseEntity> downloadFile(String serverUri, String localPath) {
        log("call CloudApiImpl.downloadFile");
        return Observable.create(donwloadOperation -> {

            MtcNotify.Callback callback = new MtcNotify.Callback() {
                @Override
                public void mtcNotified(String name, int cookie, String info) {
                    //日志打印并发送结果
                    if ("MtcFs2DownloadOkNotification".equals(name)) {
                        log("CloudApiImpl.downloadFile.MtcFs2DownloadOkNotification info" + info);
                        donwloadOperation.onNext(getJsonMapper().transformFileResult(true, info, false));
                        donwloadOperation.onComplete();
                    } else if ("MtcFs2DownloadDidFailNotification".equals(name)) {
                        log("CloudApiImpl.downloadFile.MtcFs2DownloadDidFailNotification info" + info);
                        donwloadOperation.onError(new ClientInternalErrorException());
                    } else if ("MtcFs2DownloadProgressNotification".equals(name)) {
                        log("CloudApiImpl.downloadFile.MtcFs2DownloadDidFailNotification info" + info);
                        donwloadOperation.onNext(getJsonMapper().transformFileResult(false, info, false));
                    }
                }
            };

            int notifyCookie = MtcNotify.addCallback(callback);

            if (ZFAILED == MtcFs2.Mtc_Fs2Download(notifyCookie, serverUri, localPath)) {
                log("call CloudApiImpl.downloadFile fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                donwloadOperation.onError(new ClientInternalErrorException());
            }
        });
    }

    /**
     * Download counterpart of callUploadFile: it emits the cookie once the download has started
     * and leaves the reporting to mFileCallback through fileCookies.
     */
    @Override
    public Observable<Integer> callDownloadFile(String serverUri, String localPath, String imdnId) {
        return Observable.<Integer>create(donwloadOperation -> {
            MtcNotify.Callback callback = new MtcNotify.Callback() {
                @Override
                public void mtcNotified(String name, int cookie, String info) {

                }
            };

            int notifyCookie = MtcNotify.addCallback(callback);

            if (ZFAILED == MtcFs2.Mtc_Fs2Download(notifyCookie, serverUri, localPath)) {
                log("call CloudApiImpl.callDownloadFile fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                donwloadOperation.onError(new ClientInternalErrorException());
                return;
            }
            if (!StringUtils.isEmpty(imdnId)) {
                fileCookies.put(notifyCookie, imdnId);
            }
            donwloadOperation.onNext(notifyCookie);
            donwloadOperation.onComplete();
        });
    }

    /**
     * Lazily created like the message relay, with no default value.
     */
    @Override
    public BehaviorRelay<CloudGroupChangedEntity> groupBehavior() {
        if (groupBehavior == null) {
            groupBehavior = BehaviorRelay.create();
        }
        return groupBehavior;
    }

    /**
     * Refreshes a group starting from startSeqId; the registered callback emits the refresh
     * result.
     */
    @Override
    public Observable<CloudGroupRefreshResultEntity> refreshGroup(String groupId, long startSeqId) {
        return Observable.create(e -> {
            MtcNotify.Callback callback = new CloudApiImpl$11(this, e);
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcGroup.Mtc_GroupRefresh(notifyCookie, groupId, startSeqId)) {
                log("call refreshGroup fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                e.onError(new ClientInternalErrorException());
            }
        });
    }

    /**
     * Creates a group with the given name and the relation entities mapped to a JSON array. A
     * JSONException while building the request info errors before any callback is registered.
     */
    @Override
    public Observable<CloudCreateGroupResultEntity> createGroup(String groupName, Collection<CloudGroupRelationEntity> relationEntities) {
        return Observable.create(e -> {
            MtcNotify.Callback callback = new CloudApiImpl$12(this, e);
            JSONObject requestInfo = new JSONObject();
            try {
                // The request info is sent as the string {"Permission":2}.
                requestInfo.put("Permission", 2);
            } catch (JSONException error) {
                e.onError(new ClientInternalErrorException());
                return;
            }
            int notifyCookie = MtcNotify.addCallback(callback);
            if (ZFAILED == MtcGroup.Mtc_GroupCreate(notifyCookie, 0, groupName,
                    requestInfo.toString(),
                    getJsonMapper().transformGroupRelationArray(relationEntities))) {
                log("call createGroup fail");
                MtcNotify.removeCallback(notifyCookie, callback);
                e.onError(new ClientInternalErrorException());
            }
        });
    }

    /**
     * Stores the state and pushes it with the login-fail reason translated by
     * cloudResultCodeMapper; the client callback uses this for state 15.
     */
    private void updateState(int state, int stateCode) {
        this.state = state;
        if (stateBehavior != null) {
            stateBehavior.accept(ClientState.newState(state, cloudResultCodeMapper.translateLoginFailReason(stateCode)));
        }
    }

    /**
     * Same as the two-argument form, but pushes code 0 without translating it.
     */
    final void updateState(int state) {
        this.state = state;
        if (stateBehavior != null) {
            stateBehavior.accept(ClientState.newState(state, 0));
        }
    }

    /**
     * Package-visible accessor, so code outside this class can map notification JSON with the same
     * mapper.
     */
    final CloudEntityJsonMapper getJsonMapper() {
        return cloudEntityJsonMapper;
    }

    /**
     * Prefixes each message with the current thread's name, which shows whether a line came from a
     * native notification or from a subscriber thread.
     */
    final void log(String msg) {
        Log.d(TAG, "Thread:" + Thread.currentThread().getName() + " message:" + msg);
    }

}
