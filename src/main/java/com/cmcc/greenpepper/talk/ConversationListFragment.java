package com.cmcc.greenpepper.talk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.GeneralItemDecoration;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.common.BaseFragment;
import com.zenrimex.cyvabex.common.WeakReferenceHandler;
import com.zenrimex.cyvabex.im.JusImManager;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcCallDelegate;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

public class ConversationListFragment extends BaseFragment {

    private ConversationListAdapter mAdapter;
    private MyHandler mHandler = new MyHandler(this);
    private static final int ADAPTER_APPLY_NOTIFY = 1001;
    private Realm mRealm;
    private RealmResults<RealmConversations> mRealmConversations;
    private RealmResults<ServerGroup> mServerGroup;
    private static final String[] SORT_ARGS = {"isStick", "updateTime"};
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private OnConversationChangeListener mConversationListener;

    private RealmChangeListener<RealmResults<RealmConversations>> mChangeListener = new
            RealmChangeListener<RealmResults<RealmConversations>>() {
        @Override
        public void onChange(RealmResults<RealmConversations> element) {
            if (mAdapter != null) {
                mHandler.removeMessages(ADAPTER_APPLY_NOTIFY);
                mHandler.sendMessageDelayed(Message.obtain(mHandler, ADAPTER_APPLY_NOTIFY), 200);
                //计算未读数
                int unReadCount = 0;
                for (int i = 0; i < element.size(); i++) {
                    unReadCount += element.get(i).getUnReadCount();
                }
                if (mConversationListener != null) {
                    mConversationListener.onConversationChanged(unReadCount);
                }
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_conversations, container, false);
        mRealm = RealmHelper.getInstance();
        mRealmConversations = mRealm.where(RealmConversations.class).findAllSorted(SORT_ARGS, new Sort[]{Sort
                .DESCENDING, Sort
                .DESCENDING});
        mServerGroup = mRealm.where(ServerGroup.class).findAll();
        mServerGroup.addChangeListener(new RealmChangeListener<RealmResults<ServerGroup>>() {
            @Override
            public void onChange(RealmResults<ServerGroup> serverGroups) {
                mHandler.sendMessageDelayed(Message.obtain(mHandler, ADAPTER_APPLY_NOTIFY), 200);
            }
        });
        mRealmConversations.addChangeListener(mChangeListener);
        mAdapter = new ConversationListAdapter(getActivity(), mRealmConversations, mServerGroup);
        mServerGroup.addChangeListener(new RealmChangeListener<RealmResults<ServerGroup>>() {
            @Override
            public void onChange(RealmResults<ServerGroup> groups) {
                mAdapter.setServerGroup(groups);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mEmptyView = view.findViewById(R.id.empty_view);
        TextView tvEmptyTitle = (TextView) view.findViewById(R.id.tv_empty_title);
        tvEmptyTitle.setText(R.string.Welcome_to_greenpepper);
        TextView tvEmptySummary = (TextView) view.findViewById(R.id.tv_empty_summary);
        tvEmptySummary.setVisibility(View.INVISIBLE);
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getActivity(), mRecyclerView,
                mOnItemClickListener));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new GeneralItemDecoration(getContext()));
    }


    private class MyHandler extends WeakReferenceHandler<ConversationListFragment> {

        public MyHandler(ConversationListFragment context) {
            super(context);
        }

        @Override
        public void onHandleMessage(Message msg, @NonNull ConversationListFragment fragment) {
            switch (msg.what) {
                case ADAPTER_APPLY_NOTIFY:
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mRealmConversations == null || mRealmConversations.isEmpty()) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    }

    public interface OnConversationChangeListener {
        void onConversationChanged(int unReadCount);
    }

    private RecyclerViewClickListener.SimpleOnItemClickListener mOnItemClickListener = new
            RecyclerViewClickListener.SimpleOnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    final RealmConversations conversations = mRealmConversations.get(position);
                    if (conversations != null) {
                        switch (view.getId()) {
                            case R.id.iv_video_call:
                                MtcCallDelegate.call(conversations.getUri(),true,"invoke");
                                break;
                            default:
                                MtcUser.Mtc_UserGetId(conversations.getUri());
                                String uid = conversations.getUid();
                                String sessionId = conversations.getUri();
                                if (TextUtils.equals(uid, sessionId)) {
                                    //是群
                                    boolean isGroupInMyGroup = JusImUtils
                                            .isGroupInMyGroup(mServerGroup, uid);
                                    if (isGroupInMyGroup) {
                                        ChatActivity.launch(getContext(), uid);
                                    } else {
                                        JusImManager.getInstance().deleteConversation(uid);
                                        JusImManager.getInstance().deleteMsg(uid);
                                        Toast.makeText(getActivity(), getString(R.string.not_in_group), Toast
                                                .LENGTH_SHORT).show();
                                    }
                                } else {
                                    //单聊
                                    JusImManager.getInstance().deleteConversation(uid);
                                    JusImManager.getInstance().deleteMsg(uid);
                                    Toast.makeText(getActivity(), getString(R.string.not_your_friend), Toast
                                            .LENGTH_SHORT).show();
                                }

                                break;
                        }
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    final RealmConversations conversations = mRealmConversations.get(position);
                    if (conversations != null) {
                        final CharSequence items[];
                        if (conversations.isStick()) {
                            items = new CharSequence[]{getString(R.string.Remove_conversations), getString(R.string
                                    .unstick_conversations)};
                        } else {
                            items = new CharSequence[]{getString(R.string.Remove_conversations), getString(R.string
                                    .stick_conversations)};
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                if (item == 0) {
                                    JusImManager.getInstance().deleteConversation(conversations.getUid());
                                    JusImManager.getInstance().deleteMsg(conversations.getUid());
                                }
                                if (item == 1) {
                                    mRealm.beginTransaction();
                                    if (conversations.isStick()) {
                                        conversations.setStick(false);
                                    } else {
                                        conversations.setStick(true);
                                    }
                                    mRealm.commitTransaction();
                                }
                            }
                        });
                        builder.show();
                    }
                }
            };

    @Override
    public void onDestroyView() {
        if (mRealm != null) {
            mRealm.close();
        }
        super.onDestroyView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnConversationChangeListener) {
            mConversationListener = (OnConversationChangeListener) context;
        }
    }
}
