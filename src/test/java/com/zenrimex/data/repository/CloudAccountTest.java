package com.zenrimex.data.repository;

import static com.cmcc.greenpepper.chat.TestScreens.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcc.greenpepper.chat.TestScreens;
import com.zenrimex.data.entity.CloudImReceiveEntity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A text sent through CloudApiImpl to a peer that is not logged in reaches the peer's message
 * stream when it logs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {

    @Test
    public void textReachesThePeerWhenItLogsIn() throws Exception {
        TestScreens.startWebStandIn();
        TestScreens cloud = new TestScreens();
        String peerUid = cloud.signUp("13800001003", "13800001004")[0];
        assertTrue(first(cloud.mCloudApi.sendTextMessage(peerUid, "hello", "imdn-1", "Bob")).success);
        assertTrue(first(cloud.mClient.logOut()).success);

        // Subscribed before the login so the delivered message is caught; take(1) ends the stream
        // after it.
        TestObserver<CloudImReceiveEntity> received = cloud.mCloudApi.messageBehavior().take(1).test();
        // Switches the account to the peer's phone, the first one signed up, before logging in.
        first(cloud.mAccounts.initializeAccount("13800001003", "password1", null, true));
        assertTrue(first(cloud.mClient.logIn()).success);
        // Runs pending work so the delivery reaches the observer before the assertions.
        TestScreens.idle();
        CloudImReceiveEntity message = received.assertValueCount(1).values().get(0);
        assertEquals("hello", message.text);
        assertEquals("imdn-1", message.imdnId);
        assertEquals("Bob", message.displayName);
    }
}
