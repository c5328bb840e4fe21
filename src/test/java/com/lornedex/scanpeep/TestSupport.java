package com.lornedex.scanpeep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The app answers on worker threads (AdRequest, sign-in) and then on the main looper. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until condition holds, failing after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
}
