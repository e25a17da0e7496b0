package com.zenrimex.jccomponent.multicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cmcc.greenpepper.GreenPepperApplication;
import com.cyvabex.R;
import com.zenrimex.jccomponent.JCEngineManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;
import com.zenrimex.jccomponent.multicall.model.JCParticipantExtraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A group chat's call (as ChatPresenter.tryCall asks for it) opens the multi-call screen, which
 * joins the group's room and waits for the others; mute toggles, and ending leaves and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class MultiCallActivityTest {

    @Test
    public void groupCallJoinsTheRoomAndEndLeavesIt() {
        shadowOf(Looper.getMainLooper()).idle();
        JCMultiCallInfo info = new JCMultiCallInfo("group-1");
        info.setTitle("Team");
        info.setVideoEnabled(true);
        JCMultiCallManager.getInstance().joinRoom(info, new JCMultiCallManager.JCMultiCallEventHandler() {
            @Override
            public void onRequestAddParticipant() {
            }

            @Override
            public JCParticipantExtraInfo onRequestParticipantInfo(String userId) {
                return new JCParticipantExtraInfo();
            }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiCallActivity.class.getName(), intent.getComponent().getClassName());

        MultiCallActivity activity = Robolectric.buildActivity(MultiCallActivity.class, intent).setup().get();
        JCEngineManager.JCEngine engine = JCEngineManager.getInstance().getJCEngine();
        assertEquals("group-1", engine.getRoomId());
        assertEquals("Team", activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.Waiting_note),
                ((TextView) activity.findViewById(R.id.multi_call_chronometer)).getText().toString());

        activity.findViewById(R.id.multi_call_button_mute).performClick();
        assertTrue(engine.isMuted());
        assertTrue(activity.findViewById(R.id.multi_call_button_mute).isSelected());

        activity.findViewById(R.id.multi_call_button_end).performClick();
        assertFalse(engine.isInRoom());
        assertTrue(activity.isFinishing());
    }
}
