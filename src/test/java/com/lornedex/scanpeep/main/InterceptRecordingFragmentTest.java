/*
 * Drives the recording tab of MainActivity under Robolectric while a local StandInServer handles
 * the app's HTTP traffic. Progress is watched in two places: the "count" value in the default MMKV
 * store and the id_cutdown text. Permission state is set through Robolectric shadows. Overlay
 * alerts are found among the views held by the shadow window manager. Further tests cover the
 * record-log screen's live refresh and the static cal formatter.
 */
package com.lornedex.scanpeep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lornedex.scanpeep.App;
import com.lornedex.scanpeep.MainActivity;
import com.lornedex.scanpeep.R;
import com.lornedex.scanpeep.RecordLogActivity;
import com.lornedex.scanpeep.TestSupport;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InterceptRecordingFragmentTest {

    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The same default MMKV instance the app writes, so the test can read the "count" value
     * directly.
     */
    private final MMKV kv = MMKV.defaultMMKV();

    @Before
    public void openRecordingPage() throws Exception {
        // Created before the activity, so that any request the app makes at startup already goes
        // to this server, which records what it receives.
        server = new StandInServer("official", 1).useAsProxy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Switches to the recording page; idling the main looper runs the work the click posted
        // before any test starts.
        activity.findViewById(R.id.id_tab_record).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    @After
    public void closeActivity() {
        // Runs the activity through pause, stop and destroy first, then closes the server so the
        // next test builds a new one.
        controller.pause().stop().destroy();
        server.close();
    }

    /**
     * Recording and drawing over other apps are both needed; with either missing, the start
     * buttons show a dialog instead, as the second test shows.
     */
    private static void grantBoth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * A session counts as shown only when second_page is visible and first_page is gone, not
     * merely hidden.
     */
    private boolean sessionShown() {
        return activity.findViewById(R.id.second_page).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.first_page).getVisibility() == View.GONE;
    }

    /** The recording alerts now shown over other apps. */
    private List<View> overlays() {
        // Overlays are taken from the application context's window manager, because the shadow
        // lists the views added through it.
        WindowManager windowManager = (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // Only added views that contain popup_window count, which leaves out other windows the app
        // may add.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().stream()
                .filter(view -> view.findViewById(R.id.popup_window) != null).collect(Collectors.toList());
    }

    /**
     * Records the countdown text and the stored count, then waits until both have changed, so one
     * tick moves the UI and the store together.
     */
    private void waitForTick() throws InterruptedException {
        TextView cutdown = activity.findViewById(R.id.id_cutdown);
        String before = cutdown.getText().toString();
        int count = kv.decodeInt("count");
        TestSupport.waitFor(() -> kv.decodeInt("count") > count && !cutdown.getText().toString().equals(before));
        // Sessions in a test last only seconds, so hours and minutes stay zero, for example
        // "0时0分3秒".
        assertTrue(cutdown.getText().toString().matches("0时0分\\d+秒"));
    }

    @Test
    public void eachStartButtonRunsASessionThatTicksUntilTheEndButton() throws Exception {
        grantBoth();
        // The three buttons run one after another, and each session must be ended before the next
        // starts.
        for (int button : new int[]{R.id.open_btn, R.id.hand_btn, R.id.auto_btn}) {
            activity.findViewById(button).performClick();
            assertTrue(sessionShown());
            waitForTick();
            activity.findViewById(R.id.end_lisen).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.first_page).getVisibility());
        }
        // The 200 ms pause lets any tick already under way finish before the count is sampled.
        Thread.sleep(200);
        int count = kv.decodeInt("count");
        // If any session were still running, the count would change over these 1.3 seconds.
        Thread.sleep(1300);
        assertEquals("no tick after the end button", count, kv.decodeInt("count"));
        // At least one request the server received carried this ad code in its body.
        assertTrue(TestSupport.adRequested(server, "ababa759-b5b2-4571-8870-7ff067d4a1bb"));
    }

    @Test
    public void withoutPermissionsTheDialogExplainsAndConfirmingReportsTheDenial() {
        // Nothing is granted in this test, so the click opens the explanation dialog instead of
        // starting a session.
        activity.findViewById(R.id.open_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("被永久拒绝授权，请手动授予录音和悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        // Granting only the overlay permission leads to the partial-grant toast, then the toast
        // that the feature needs both permissions.
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.auto_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("获取部分权限成功，但部分权限未正常授予"));
        assertEquals("此功能需要开启录音与悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.second_page).getVisibility());
    }

    @Test
    public void anotherAppRecordingRaisesOneAlertAndEndsOnlyAManualSession() throws Exception {
        grantBoth();
        ShadowAudioManager audio = shadowOf(activity.getSystemService(AudioManager.class));
        // Another package is shown recording from the mic; the false flag tells Robolectric not to
        // notify registered callbacks.
        audio.setActiveRecordingConfigurations(List.of(audio.createActiveRecordingConfiguration(
                1, MediaRecorder.AudioSource.MIC, "com.example.recorder")), false);

        activity.findViewById(R.id.open_btn).performClick();
        // A session from open_btn sees the other recorder: the session ends and exactly one alert
        // appears.
        TestSupport.waitFor(() -> overlays().size() == 1
                && activity.findViewById(R.id.second_page).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.first_page).getVisibility());
        // The alert's positive button removes it from the window manager.
        overlays().get(0).findViewById(R.id.positiveBtn).performClick();
        assertEquals(0, overlays().size());

        // A session from auto_btn stays running through two ticks while the other recording is
        // active.
        activity.findViewById(R.id.auto_btn).performClick();
        waitForTick();
        waitForTick();
        assertTrue(sessionShown());
        // Across both ticks there is still only one alert, so ticks do not stack new alerts.
        assertEquals(1, overlays().size());
        overlays().get(0).findViewById(R.id.negativeBtn).performClick();
        assertEquals(0, overlays().size());
    }

    @Test
    public void logButtonOpensTheRecordLogWhichShowsTheStoredCount() throws Exception {
        // The log button only starts RecordLogActivity; a separate controller opens that screen
        // below.
        activity.findViewById(R.id.log_btn).performClick();
        assertEquals(RecordLogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The count is stored before the screen is built, so its first display shows 41.
        kv.encode("count", 41);
        ActivityController<RecordLogActivity> log = Robolectric.buildActivity(RecordLogActivity.class).setup();
        TextView shown = log.get().findViewById(R.id.count_num);
        TestSupport.waitFor(() -> shown.getText().toString().equals("41次"));
        // Changing the stored value while the screen is live changes the text, so the screen
        // rereads the count on its own.
        kv.encode("count", 42);
        TestSupport.waitFor(() -> shown.getText().toString().equals("42次"));

        // Once the screen is destroyed, a later change to the count must not reach its text.
        log.pause().stop().destroy();
        kv.encode("count", 43);
        Thread.sleep(1300);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("no refresh once the screen is gone", "42次", shown.getText().toString());
    }

    @Test
    public void calSplitsSecondsIntoHoursMinutesAndSeconds() {
        assertEquals("0时0分59秒", InterceptRecordingFragment.cal(59));
        // 75 seconds is 1 minute and 15 seconds, and 3661 is 3600 + 60 + 1, so each unit is 1.
        assertEquals("0时1分15秒", InterceptRecordingFragment.cal(75));
        assertEquals("1时0分0秒", InterceptRecordingFragment.cal(3600));
        assertEquals("1时1分1秒", InterceptRecordingFragment.cal(3661));
        assertEquals("2时0分0秒", InterceptRecordingFragment.cal(7200));
    }
}
