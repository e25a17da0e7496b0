/*
 * Keeps chat-message and group-change listeners running in a started background service that
 * clients cannot bind to. Dagger fills the three use-case fields in super.onCreate, and then both
 * listeners are executed with no parameters. onDestroy disposes all three use cases.
 * LaunchAppObserver stops the service on a failed launch result or on an AccountNotFoundException.
 */
package com.cmcc.greenpepper;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.interactor.ChatListenMessageEvent;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.GroupListenChangeEvent;
import com.zenrimex.domain.interactor.LaunchAppUseCase;

import dagger.android.DaggerService;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class GreenPepperService extends DaggerService {

    @Inject
    LaunchAppUseCase mLaunchAppUseCase;
    @Inject
    ChatListenMessageEvent mChatListenMessageEvent;
    @Inject
    GroupListenChangeEvent mGroupListenChangeEvent;

    @Override
    public void onCreate() {
        // This must run first, because DaggerService injects the fields here and the execute calls
        // below would otherwise dereference null fields.
        super.onCreate();
        Log.d("CloudApi", "Thread:" + Thread.currentThread().getName() + " GreenPepperService.onCreate");
        mChatListenMessageEvent.execute(new DefaultObserver<>(), null);
        mGroupListenChangeEvent.execute(new DefaultObserver<>(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("CloudApi", "Thread:" + Thread.currentThread().getName() + " GreenPepperService.onDestroy");
        mLaunchAppUseCase.dispose();
        mChatListenMessageEvent.dispose();
        mGroupListenChangeEvent.dispose();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // which may then be null, is never read.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final class LaunchAppObserver extends DefaultObserver<CloudResult> {

        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            Log.d("CloudApi", "Thread:" + Thread.currentThread().getName() + " GreenPepperService.LaunchAppObserver.onNext:" + cloudResult.success);
            // A successful result leaves the service running; only a failed one stops it.
            if (!cloudResult.success) {
                stopSelf();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Log.d("CloudApi", "Thread:" + Thread.currentThread().getName() + " GreenPepperService.LaunchAppObserver.onError:" + e);
            // Any other error type is only logged, and the service keeps running.
            if (e instanceof AccountNotFoundException) {
                stopSelf();
            }
        }
    }

}
