package com.cmcc.greenpepper.home2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.addressbook.AddressBookFragment;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.chat.ConversationListFragment;
import com.cmcc.greenpepper.me.MeFragment;
import com.cmcc.greenpepper.me.WelfareActivity;
import com.cmcc.greenpepper.seearound.SeeAroundFragment;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.Lazy;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import javax.inject.Inject;

/**
 * Home screen with four tabs (chats, buddies, see around, me), one shown at a time. It reacts to
 * what HomePresenter reports about the account and the client.
 */
public class HomeActivity extends BaseActionBarActivity implements HomeContract.View {

    private static final int[] TAB_IDS = {R.id.tab_chats, R.id.tab_buddies, R.id.tab_see_around, R.id.tab_me};

    @Inject
    HomePresenter mHomePresenter;

    @Inject
    Lazy<AddressBookFragment> mLazyBuddiesFragment;

    @Inject
    Lazy<SeeAroundFragment> mLazySeeAroundFragment;

    @Inject
    Lazy<MeFragment> mLazyMeFragment;

    @Inject
    Lazy<ConversationListFragment> mLazyConversationListFragment;

    /**
     * True while a home screen is in the foreground.
     */
    public static boolean sResumed;

    private Badge mBadge;

    /**
     * Starts a fresh home screen, also from a non-activity context.
     */
    public static void restart(Context context) {
        new Navigator().navigateToRestartHome(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHomePresenter.navigateTab(tab);
                }
            });
        }
        mBadge = new QBadgeView(this).bindTarget(findViewById(R.id.tab_chats));
        mBadge.setBadgeGravity(Gravity.END | Gravity.TOP);

        // Must come before setView, whose own-user query decides on the welfare prompt.
        if (getIntent().getBooleanExtra(Navigator.EXTRA_FIRST_SIGN_UP, false)) {
            mHomePresenter.firstSignIn();
        }
        mHomePresenter.setView(this);
        openChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openChat(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sResumed = true;
        mHomePresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sResumed = false;
        mHomePresenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomePresenter.destroy();
    }

    @Override
    public void onBackPressed() {
        if (findViewById(R.id.container_see_around).getVisibility() == View.VISIBLE
                && mLazySeeAroundFragment.get().canGoBack()) {
            mLazySeeAroundFragment.get().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onChatsFragmentVisibilityChanged(int visibility) {
        showTab(0, R.id.container_chats, mLazyConversationListFragment, visibility);
    }

    @Override
    public void onBuddiesFragmentVisibilityChanged(int visibility) {
        showTab(1, R.id.container_buddies, mLazyBuddiesFragment, visibility);
    }

    @Override
    public void onSeeAroundFragmentVisibilityChanged(int visibility) {
        showTab(2, R.id.container_see_around, mLazySeeAroundFragment, visibility);
    }

    @Override
    public void onMeFragmentVisibilityChanged(int visibility) {
        showTab(3, R.id.container_me, mLazyMeFragment, visibility);
    }

    @Override
    public void onShowWelfare() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Welfare)
                .setMessage(R.string.Welfare_prompt)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(HomeActivity.this, WelfareActivity.class));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onShowNewMessageCount(int count) {
        mBadge.setBadgeNumber(count);
    }

    @Override
    public void onShowClientInvalid(int state) {
        Toast.makeText(this, getString(R.string.Client_invalid, state), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShowAccountKicked() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.Account_kicked)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onShowAccountNotFound();
                    }
                })
                .show();
    }

    @Override
    public void onShowAccountNotFound() {
        mNavigator.navigateToLauncher(this);
        finish();
    }

    /**
     * Shows or hides a tab's container. A tab's fragment is built and added the first time it is
     * shown.
     */
    private void showTab(int tab, int containerId, Lazy<? extends Fragment> fragment, int visibility) {
        findViewById(containerId).setVisibility(visibility);
        findViewById(TAB_IDS[tab]).setSelected(visibility == View.VISIBLE);
        if (visibility == View.VISIBLE && getSupportFragmentManager().findFragmentById(containerId) == null) {
            getSupportFragmentManager().beginTransaction().add(containerId, fragment.get()).commit();
        }
    }

    private void openChat(Intent intent) {
        // The older layer's main intent names a group by "group_id" (joined, or of a notice).
        String uid = intent.hasExtra(Navigator.EXTRA_UID) ? intent.getStringExtra(Navigator.EXTRA_UID) : intent.getStringExtra("group_id");
        if (uid != null) {
            intent.removeExtra(Navigator.EXTRA_UID);
            intent.removeExtra("group_id");
            mNavigator.navigateToChat(this, uid);
        }
    }
}
