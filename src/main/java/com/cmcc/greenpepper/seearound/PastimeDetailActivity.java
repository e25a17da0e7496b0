/*
 * Shows the details of one pastime and lets the user toggle its favorite flag. initData binds the
 * views and builds the date format. On resume, while no model is loaded, the screen reads a
 * pastime id from the intent and the user's phone from personal-info storage, then runs
 * PastimeGetDetails. Its observer maps the entity to a PastimeDetailsModel, and fillContent writes
 * that model into the views. Tapping the like icon sends the inverted flag, and a successful
 * result flips the local flag and redraws. The model field is the shared state: null means not
 * loaded, which allows the load in onResume and blocks the like click.
 */
package com.cmcc.greenpepper.seearound;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.seearound.model.PastimeDetailsModel;
import com.zenrimex.domain.entity.Pastime;
import com.zenrimex.domain.entity.PastimeResult;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.PastimeGetDetails;
import com.zenrimex.domain.interactor.PastimeMarkFavorite;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.mapper.PastimeModelDataMapper;
import com.zenrimex.storage.PersonalInfoStorage;
import com.cyvabex.ui.MtcUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class PastimeDetailActivity extends BaseActionBarActivity {
    @BindView(R.id.active_img)
    ImageView mActiveImg;
    @BindView(R.id.activity_name)
    TextView mActivityName;
    @BindView(R.id.activity_type)
    TextView mActivityType;
    @BindView(R.id.activity_place)
    TextView mActivityPlace;
    @BindView(R.id.activity_start_time)
    TextView mActivityStartTime;
    @BindView(R.id.join_count)
    TextView mActivityJoinCount;
    @BindView(R.id.activity_sponsor)
    TextView mActivitySponsor;
    @BindView(R.id.is_like)
    ImageView mFavorIcon;
    @BindView(R.id.new_notice)
    TextView mActivityNotice;
    @BindView(R.id.activity_detail)
    TextView mActivityDetail;
    @BindView(R.id.click_to_send)
    TextView mActivityUpdateNotice;
    /**
     * Set in initData, with no time zone set, so dates are shown in the device's default zone.
     * fillContent relies on it already existing.
     */
    SimpleDateFormat mFormat ;
    @Inject
    PastimeGetDetails pastimeGetDetails;
    @Inject
    PastimeModelDataMapper pastimeModelDataMapper;
    @Inject
    PastimeMarkFavorite pastimeMarkFavorite;
    /**
     * Null until a details result maps to a non-null model. After that it stays set, so coming
     * back to the screen does not reload.
     */
    private PastimeDetailsModel pastimeDetailsModel;
    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_active_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        MtcUtils.setupToolbar(this, getString(com.cmcc.fun.R.string.activity_detail));
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load is started from onResume, guarded by the null model. It normally runs once per
        // activity instance, but if mapping produced null, each later resume sends the request
        // again.
        if (pastimeDetailsModel == null) {
            Intent intent = getIntent();
            if (intent.hasExtra("extra_pastime_id")) {
                // A missing extra is skipped by hasExtra. A stored -1 or any negative id skips the
                // request, which leaves the screen empty.
                int id = intent.getIntExtra("extra_pastime_id", -1);
                if (id >= 0) {
                    // The storage is started only to read the phone number and is stopped right
                    // after. tel remains null when no personal info exists and is passed on as
                    // null.
                    PersonalInfoRepository personalInfoRepository = PersonalInfoStorage.newInstance();
                    personalInfoRepository.start();
                    String tel =null;
                    if(personalInfoRepository.getPersonalInfo()!=null)
                        tel = String.valueOf(personalInfoRepository.getPersonalInfo().getPhone());
                    personalInfoRepository.stop();
                    pastimeGetDetails.execute(new PastimeDetailsObserver(), PastimeGetDetails.Param.forPastime(id,tel));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only the load is dropped; a favorite request already sent is left to finish.
        pastimeGetDetails.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and the method still returns the superclass result so other handling
        // runs as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.click_to_send)
    public void OnUpdateClick(View view) {
    }

    @OnClick(R.id.is_like)
    public void onClickLike(View view) {
        // Details not loaded yet
        if (pastimeDetailsModel == null)
            return;
        // Reads the phone number the same way onResume does, just before each favorite request.
        PersonalInfoRepository personalInfoRepository = PersonalInfoStorage.newInstance();
        personalInfoRepository.start();
        String tel = null;
        if(personalInfoRepository.getPersonalInfo()!=null)
            tel = String.valueOf(personalInfoRepository.getPersonalInfo().getPhone());
        personalInfoRepository.stop();
        // Sends the opposite of the current flag. The local flag is changed only in
        // PastimeLikeObserver once a successful result arrives.
        pastimeMarkFavorite.execute(new PastimeLikeObserver(),
                PastimeMarkFavorite.Param.likePastime(pastimeDetailsModel.id,  !pastimeDetailsModel.favor,tel));
    }

    private void fillContent() {
        // The placeholder image is shown until Picasso has loaded the cover URI into the view.
        Picasso.with(this).load(Uri.parse(pastimeDetailsModel.cover)).placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor).into(mActiveImg);
        mActivityType.setText(pastimeDetailsModel.typeName);
        mActivityPlace.setText(pastimeDetailsModel.location);
        // startTime is used as milliseconds since the epoch, then formatted with the pattern
        // year-month-day hour:minute.
        Date d= new Date(pastimeDetailsModel.startTime);
        mActivityStartTime.setText(mFormat.format(d));
        // A maximum of 0 shows only the sign-up count. Otherwise both numbers fill the resource
        // format; for example, 3 signed up out of 20 passes "3" and "20" in that order.
        if (pastimeDetailsModel.maxParticipant != 0)
            mActivityJoinCount.setText(String.format(getString(com.cmcc.fun.R.string.sign_up_person_count), String.valueOf(pastimeDetailsModel.participantCount), String.valueOf(pastimeDetailsModel.maxParticipant)));
        else
            mActivityJoinCount.setText("已报名" + pastimeDetailsModel.participantCount + "人");
        mActivitySponsor.setText(pastimeDetailsModel.sponsor);
        mActivityDetail.setText(pastimeDetailsModel.details);
        mFavorIcon.setSelected(pastimeDetailsModel.favor);
        mActivityName.setText(pastimeDetailsModel.name);
        // A null or empty announcement shows the no_note string instead.
        if (TextUtils.isEmpty(pastimeDetailsModel.announcement))
            mActivityNotice.setText(getString(com.cmcc.fun.R.string.no_note));
        else
            mActivityNotice.setText(pastimeDetailsModel.announcement);
    }

    /**
     * Receives the details load; completion and errors go unchanged to DefaultObserver.
     */
    private class PastimeDetailsObserver extends DefaultObserver<Pastime> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(@io.reactivex.annotations.NonNull Pastime entity) {
            // The field is assigned even when the mapper returns null, which keeps the null guard
            // in onResume open for another load.
            pastimeDetailsModel = pastimeModelDataMapper.transformDetails(entity);
            if (pastimeDetailsModel != null) {
                fillContent();
            }
        }

        @Override
        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
            super.onError(e);
        }
    }


    /**
     * Receives the favorite toggle result; completion and errors go unchanged to DefaultObserver.
     */
    private class PastimeLikeObserver extends DefaultObserver<PastimeResult> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(@io.reactivex.annotations.NonNull PastimeResult pastimeResult) {
            // A successful result flips the local flag and redraws every view, not just the icon,
            // while an unsuccessful one leaves the state unchanged. For example, favor false sends
            // true, and on success favor becomes true and the icon is selected.
            if (pastimeResult.success) {
                pastimeDetailsModel.favor = !pastimeDetailsModel.favor;
                fillContent();
            }
        }

        @Override
        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
            super.onError(e);
        }
    }
}
