package com.cmcc.greenpepper.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.storage.PersonalInfoStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "me" presenter shows the own record stored at sign in and follows the student record the
 * buddy info refresh writes into it later.
 */
@RunWith(RobolectricTestRunner.class)
public class MePresenterTest {

    @Test
    public void showsTheOwnRecordAndFollowsTheStudentCertification() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.zenrimex.CLIENT_CACHE", Context.MODE_PRIVATE).edit()
                .putString("key_logined_account", "me" + System.nanoTime()).commit();
        RealmHelper.injectContext(context);
        PersonalInfo own = new PersonalInfo();
        own.setUid("u1");
        own.setPhone("13800000001");
        own.setNickname("Lei");
        PersonalInfoRepository repository = PersonalInfoStorage.newInstance();
        repository.start();
        repository.setPersonalInfo(own);
        repository.stop();

        View view = new View();
        MePresenter presenter = new MePresenter(view);
        presenter.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lei", view.mName);
        assertFalse(view.mVerified);
        assertNull(view.mSchool);

        BuddyInfo student = new BuddyInfo();
        student.setUniversity("Univ");
        student.setClazz("Class 1");
        updatePersonalInfo(student);
        assertTrue(view.mVerified);
        assertEquals("Univ/Class 1", view.mSchool);

        updatePersonalInfo(null);
        assertFalse(view.mVerified);
        presenter.stop();
    }

    /**
     * As RetrieveBuddyInfoInteractorImpl writes the result for the own phone.
     */
    private static void updatePersonalInfo(BuddyInfo buddyInfo) {
        PersonalInfoRepository repository = PersonalInfoStorage.newInstance();
        repository.start();
        repository.updatePersonalInfo(buddyInfo);
        repository.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static class View implements MeContract.View {
        String mName;
        String mSchool;
        boolean mVerified;

        @Override
        public void onDisplayNameUpdated(String displayName) {
            mName = displayName;
        }

        @Override
        public void onSchoolInfoUpdated(String schoolName, String schoolClazz) {
            mSchool = schoolName == null ? null : schoolName + "/" + schoolClazz;
        }

        @Override
        public void onVerifyStateUpdated(boolean verified) {
            mVerified = verified;
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void onSetAvatar(String thumbnailUrl) {
        }

        @Override
        public void onWelfareEnabled(boolean enabled) {
        }

        @Override
        public void onThumbUpdated(String thumbnail) {
        }

        @Override
        public void onSetWelfareCount(int count) {
        }

        @Override
        public void setPresenter(MeContract.Presenter presenter) {
        }
    }
}
