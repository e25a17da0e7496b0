package com.zenrimex.domain.interactors.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.webstandin.WebStandIn;
import com.zenrimex.domain.excutor.impl.ThreadExecutor;
import com.zenrimex.domain.interactors.WelfareInteractor;
import com.zenrimex.domain.threading.MainThreadImpl;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The welfare claim of the welfare screen, through the interactor's raw OkHttp request to the web
 * server stand-in that the address setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareInteractorImplTest {

    @Before
    public void setUp() throws Exception {
        String directory = getClass().getResource("/web-directory.json").getPath();
        System.setProperty("greenpepper.server", "127.0.0.1:" + WebStandIn.start(0, directory));
    }

    @Test
    public void aLocalNumberClaimsOnceAnOtherNumberNever() {
        assertEquals("1 ", claim("+8613800000001"));
        assertEquals("0 already claimed", claim("+8613800000001"));
        assertEquals("-2 not a local-carrier number", claim("+8613800000002"));
        assertEquals("failed 1", claim(""));
    }

    /** The state code and message the callback gets on the main thread. */
    private static String claim(String phone) {
        AtomicReference<String> result = new AtomicReference<>();
        new WelfareInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), () -> phone,
                new WelfareInteractor.Callback() {
                    @Override
                    public void onGetWelfareSuccess(int stateCode, String message) {
                        result.set(stateCode + " " + message);
                    }

                    @Override
                    public void onGetWelfareFailed(int responseResult, String message) {
                        result.set("failed " + responseResult);
                    }
                }).execute();
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }
}
