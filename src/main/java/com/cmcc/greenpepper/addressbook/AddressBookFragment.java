/*
 * Shows the address book as a RecyclerView fragment driven by AddressBookPresenter. initData
 * configures the list with its scroll and touch listeners, then registers the fragment as the
 * presenter's view, and lifecycle callbacks are forwarded to the presenter. The adapter is created
 * on the first onBuddiesModelUpdated and reused afterward. Taps and long taps are routed by
 * adapter position to navigation, the contact picker, the share sheet, calls or deletion. A
 * floating section header appears once the category rows scroll off screen.
 */
package com.cmcc.greenpepper.addressbook;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.addressbook.organize.OrganizeActivity;
import com.cmcc.greenpepper.userpicker.AddFreeContactActivity;
import com.zenrimex.common.BaseFragment;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.common.WeakReferenceHandler;
import com.zenrimex.cyvabex.model.SnsUtils;

import javax.inject.Inject;

public class AddressBookFragment extends BaseFragment implements AddressBookContract.View {

    @BindView(com.cmcc.greenpepper.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.cmcc.greenpepper.R.id.section_header)
    View mSectionHeader;

    @Inject
    AddressBookPresenter mPresenter;

    private LinearLayoutManager mLayoutManager;
    private AddressBookAdapter mAddressBookAdapter;
    /**
     * Delivers delayed refresh messages back to this fragment through onHandleMessage.
     */
    private MyHandler mHandler = new MyHandler(this);
    private ProgressDialog mProgressDialog;

    /**
     * The message code for the debounced list refresh that postChange schedules.
     */
    private static final int MSG_APPLY_CHANGE = 1002;

    @Inject
    public AddressBookFragment() {
        // empty constructor
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_buddies;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        RecyclerView.ItemDecoration itemDecoration = new BuddiesItemDecoration(getContext(), new int[]{0});
        mRecyclerView.addItemDecoration(itemDecoration);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        mRecyclerView.addOnScrollListener(mScrollListener);
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), mRecyclerView, mItemClickListener));

        // Registered last, so model updates that arrive afterward find the RecyclerView already
        // configured.
        mPresenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onBuddiesModelUpdated(BuddiesModel buddiesModel) {
        // The first update creates and attaches the adapter; later updates only swap its model.
        if (mAddressBookAdapter == null) {
            mAddressBookAdapter = new AddressBookAdapter(getContext(), buddiesModel);
            mRecyclerView.setAdapter(mAddressBookAdapter);
        } else {
            mAddressBookAdapter.updateBuddiesModel(buddiesModel);
        }
    }

    @Override
    public void onShowProgressDialog(@StringRes int stringResId) {
        // A dialog that is already showing only has its message replaced; otherwise a new
        // indeterminate dialog with no title is shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(stringResId));
        } else {
            mProgressDialog = ProgressDialog.show(getContext(), null, getString(stringResId), true);
        }
    }

    @Override
    public void onDismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared after dismissal so that the next show request creates a fresh dialog.
            mProgressDialog = null;
        }
    }

    private static final class MyHandler extends WeakReferenceHandler<AddressBookFragment> {

        MyHandler(AddressBookFragment context) {
            super(context);
        }

        @Override
        public void onHandleMessage(Message msg, @NonNull AddressBookFragment fragment) {
            // Only MSG_APPLY_CHANGE is handled; other message codes are ignored.
            switch (msg.what) {
                case MSG_APPLY_CHANGE:
                    fragment.applyChange();
                    break;
            }
        }
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                // Once the first visible row is at or past the category rows (position 2 or more
                // with two categories), the floating header is shown. Positions 0 and 1 hide it,
                // and -1, meaning no visible row, leaves it unchanged. Exceptions, such as the
                // adapter not existing yet, are printed and ignored.
                int itemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (itemPosition >= mAddressBookAdapter.CATEGORY_RES_IDS.length) {
                    mSectionHeader.setVisibility(View.VISIBLE);
                } else if (itemPosition >= 0) {
                    mSectionHeader.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private RecyclerViewClickListener.SimpleOnItemClickListener mItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions follow the adapter layout: 0 opens the organisation screen and 1 the group
            // list. Position 2 is the section header, which opens the contact picker only for the
            // listed child view ids.
            if (position == 0) {
                turnToOrganize();
            } else if (position == 1) {
                turnToGroups();
            } else if (position == 2) {
                if (view.getId() == R.id.add_contacts
                        || view.getId() == R.id.partner_group_add
                        || view.getId() == R.id.partner_group_explain) {
                    turnToChooseContact();
                }
            } else if (position > 2) {
                if (view.getId() == R.id.button) {
                    SnsUtils.showBottomSheetDialog(getActivity(), "", "", "", 1, "main_me");
                } else {
                    mPresenter.call(position);
                }
            }
        }

        @Override
        public void onItemLongClick(View view, final int position) {
            // Only contact rows offer deletion; choosing the single list item deletes using the
            // raw adapter position.
            if (position >= 3) {
                final CharSequence[] items = { getString(R.string.Delete_contact) };
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        mPresenter.deleteFreeContact(position);
                    }
                });
                builder.show();
            }
        }
    };

    private void turnToOrganize() {
        Intent intent = new Intent(getContext(), OrganizeActivity.class);
        getContext().startActivity(intent);
    }

    private void turnToGroups() {
        mNavigator.navigateToGroupList(getContext());
    }

    private void turnToChooseContact() {
        startActivity(new Intent(getActivity(), AddFreeContactActivity.class));
    }

    /**
     * Debounces refreshes: each call cancels the pending message and reschedules it 200 ms out.
     * Three calls 50 ms apart therefore yield one notifyDataSetChanged, 200 ms after the last
     * call.
     */
    private void postChange() {
        mHandler.removeMessages(MSG_APPLY_CHANGE);
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_APPLY_CHANGE), 200);
    }

    private void applyChange() {
        // The adapter is null until the first model update, so earlier messages are skipped.
        if (mAddressBookAdapter != null) {
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

    private void showErrorDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(error);
        builder.setPositiveButton(android.R.string.ok, null);
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    private void requestFriend(String userId) {
    }

    @Override
    public void onCall(String phone) {
        // ACTION_CALL places the call immediately rather than opening the dialer, which on Android
        // requires the CALL_PHONE permission.
        Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intentCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentCall);
    }

    /**
     * The floating section header opens the same contact picker as the in-list header.
     */
    @OnClick(com.cmcc.greenpepper.R.id.section_header)
    public void onSectionHeader() {
        turnToChooseContact();
    }

}
