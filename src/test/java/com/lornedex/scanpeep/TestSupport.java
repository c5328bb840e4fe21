package com.lornedex.scanpeep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The app answers on worker threads (AdRequest, sign-in) and then on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** Waits until no live thread is running code of the class named by prefix. */
    public static void waitForNoThreadIn(String prefix) throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(prefix))));
    }

    /** The first view under root that is a TextView showing text, or null. */
    public static View findViewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findViewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the ad-control server was asked about this ad code. */
    public static boolean adRequested(StandInServer server, String adCode) {
        return server.received.stream().anyMatch(r -> r.body.has("ad_code")
                && r.body.get("ad_code").getAsString().equals(adCode));
    }
}
