/*
 * Tests AdRequest.AdControlVisible through ask(). ask() blocks for up to ten seconds for onFinish
 * and returns null if no answer arrives. The answer follows the server's version limit and is true
 * whenever the server fails or cannot be reached. At the end, the test waits until no thread runs
 * code from AdRequest's nested classes.
 */
package com.lornedex.scanpeep.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.lornedex.scanpeep.TestSupport;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    private static Boolean ask() throws InterruptedException {
        // Capacity one, because each call should deliver a single answer; onError adds nothing, so
        // an error leaves poll to time out.
        BlockingQueue<Boolean> answer = new ArrayBlockingQueue<>(1);
        new AdRequest().AdControlVisible("074b49d3-171e-4eba-8d75-aa9e8bd5d960", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean adControl) {
                answer.add(adControl);
            }

            @Override
            public void onError(Exception e) {
            }
        });
        return answer.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void switchFollowsTheVersionLimitAndIsOnWhenTheServerFails() throws Exception {
        int port;
        // The app's version code is 1.
        try (StandInServer server = new StandInServer("official", 1).useAsProxy()) {
            // The port is kept so the proxy can later point at it after this server is closed.
            port = server.port();
            assertEquals(true, ask());
            // A version limit of 0 turns the answer to false.
            server.setAdVersionLimit(0);
            assertEquals(false, ask());
            server.setAdControlFails(true);
            assertEquals(true, ask());
        }
        // A server made with different arguments still yields true.
        try (StandInServer otherChannel = new StandInServer("another", 0).useAsProxy()) {
            assertEquals(true, ask());
        }
        // Standard Java proxy properties, here aimed at the closed server's port, so the
        // connection fails and the answer must still be true.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            assertEquals(true, ask());
        } finally {
            // Cleared in finally, so later tests do not inherit the proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        TestSupport.waitForNoThreadIn("com.lornedex.scanpeep.utils.AdRequest$");
    }
}
