/*
 * Callbacks the multi-call presenter uses to drive its screen: title and status notes, the call
 * timer, join and leave notices, button states, the menu, and dialogs.
 */
package com.zenrimex.jccomponent.multicall;

import android.content.DialogInterface;
import android.view.Menu;

import com.zenrimex.jccomponent.base.meeting.BaseMeetingContract;

/**
 * Contract of the multi-party call screen.
 */
public interface MultiCallContract {

    interface View extends BaseMeetingContract.View {
        void onLeft();

        /**
         * Dialog texts are passed as string resource ids.
         */
        void onShowAlertDialog(int titleId, int messageId, int positiveTextId,
                               DialogInterface.OnClickListener positiveClick,
                               int negativeTextId, DialogInterface.OnClickListener negativeClick);

        void onSetupMenu(Menu menu, boolean videoCall, boolean addMemberEnable);

        void onSetGroupTitle(String groupTitle);

        void onSetJoiningNote();

        void onSetWaitingParticipantNote();

        /**
         * started is a SystemClock.elapsedRealtime() value taken when the call first had another
         * participant.
         */
        void onStartChronometer(long started);

        void onStopChronometer();

        /**
         * nickname is already resolved: either the app handler's name or the user id.
         */
        void onNotifyParticipantJoin(String nickname);

        void onNotifyParticipantLeft(String nickname);

        /**
         * enable says whether the button can be used; on is its current toggle state.
         */
        void onMuteButtonStateChanged(boolean enable, boolean on);

        void onSpeakerButtonStateChanged(boolean enable, boolean on);

        void onEndButtonStateChanged(boolean enable);
    }
}
