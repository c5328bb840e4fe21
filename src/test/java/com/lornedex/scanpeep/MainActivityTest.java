/*
 * Exercises MainActivity: the five-tab strip against its ViewPager2, the My page's link to
 * LoginActivity, the banner, exit and resume ads, the rewarded video, the members-only dialog and
 * the px to dp helper. Ad behaviour is steered through the server set up in startServer, through
 * its ad version limit, or by replacing the private mTTAdNative field with a proxy. Ad requests
 * are recognised by slot id through TestSupport.adRequested. Because the ad steps complete
 * asynchronously, these tests wait with TestSupport.waitFor instead of asserting at once.
 */
package com.lornedex.scanpeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both arrays are indexed by page, so TAB_ICONS[i] and TAB_LABELS[i] belong to page i and must
     * follow the pages' order in the pager.
     */
    private static final int[] TAB_ICONS = {R.id.tab_iv_safe, R.id.tab_iv_redfind, R.id.tab_iv_record,
            R.id.tab_iv_study, R.id.tab_iv_my};
    private static final int[] TAB_LABELS = {R.id.text_safe, R.id.text_redfind, R.id.text_record,
            R.id.text_study, R.id.text_my};

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The app's version code is 1, so ads are on.
        server = new StandInServer("official", 1).useAsProxy();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Exactly one icon and label pair may be selected: for page 2, entries 0, 1, 3 and 4 must be
     * unselected and entry 2 selected, with the pager on item 2.
     */
    private static void assertOnlyTabSelected(MainActivity activity, int page) {
        ViewPager2 pager = activity.findViewById(R.id.id_viewpager);
        assertEquals(page, pager.getCurrentItem());
        for (int i = 0; i < TAB_ICONS.length; i++) {
            assertEquals(i == page, activity.findViewById(TAB_ICONS[i]).isSelected());
            assertEquals(i == page, activity.findViewById(TAB_LABELS[i]).isSelected());
        }
    }

    @Test
    public void tabTapAndSwipeSelectTheirPageAndHighlightOneTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOnlyTabSelected(activity, 0);

        activity.findViewById(R.id.id_tab_record).performClick();
        // Idling the main looper runs the posted page change and selection updates before anything
        // is checked.
        shadowOf(activity.getMainLooper()).idle();
        assertOnlyTabSelected(activity, 2);

        ViewPager2 pager = activity.findViewById(R.id.id_viewpager);
        // Setting the pager directly acts like a swipe, showing that the highlight follows page
        // changes and not only tab taps.
        pager.setCurrentItem(3);
        shadowOf(activity.getMainLooper()).idle();
        assertOnlyTabSelected(activity, 3);
    }

    @Test
    public void myPageUserRowOpensLoginAndShowsStoredNickname() {
        // The nickname is stored before the activity is built, so My.onResume finds it when the
        // page comes up.
        MMKV.defaultMMKV().encode("nickname", "小明");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.id_tab_my).performClick();
        shadowOf(activity.getMainLooper()).idle();

        assertEquals("小明", ((TextView) activity.findViewById(R.id.user_name_text)).getText().toString());
        activity.findViewById(R.id.user_info).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerFillsItsSlotAndItsCloseCollapsesTheSlot() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout slot = activity.findViewById(R.id.express_container);
        TestSupport.waitFor(() -> slot.getChildCount() == 1);

        // The close control is found by its text inside the ad view the slot received.
        View close = TestSupport.findViewWithText(slot, "关闭");
        close.performClick();
        assertEquals(0, slot.getChildCount());
        // Both checks are needed: the slot must lose its child and also shrink to height 0 so it
        // takes no space.
        assertEquals(0, slot.getLayoutParams().height);
    }

    @Test
    public void backPressFinishesAtOnceWhenTheExitAdIsOff() throws Exception {
        // With the limit at 0 instead of 1 the exit ad is off, so back press must finish without
        // loading anything.
        server.setAdVersionLimit(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        TestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void backPressFinishesWhenTheExitAdCloses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        TestSupport.waitFor(activity::isFinishing);
        // Finishing alone would also pass with no ad; this confirms the exit-ad slot was actually
        // requested.
        assertTrue(TestSupport.adRequested(server, "f94ccba8-4936-43ee-945b-3a1145335abd"));
    }

    @Test
    public void backPressFinishesWhenTheExitAdFailsToLoad() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An ad service with no fill: every load reports an error on the main thread.
        Field adNative = MainActivity.class.getDeclaredField("mTTAdNative");
        adNative.setAccessible(true);
        // Every method on the proxy treats its second argument as the full-screen video listener,
        // so it only fits calls shaped like loading a full-screen video with a slot and a
        // listener.
        adNative.set(activity, Proxy.newProxyInstance(TTAdNative.class.getClassLoader(),
                new Class<?>[]{TTAdNative.class}, (proxy, method, args) -> {
                    // Posting instead of calling onError directly delivers the error later on the
                    // main thread, after the load call has returned.
                    new Handler(Looper.getMainLooper()).post(() ->
                            ((TTAdNative.FullScreenVideoAdListener) args[1]).onError(20001, "no fill"));
                    return null;
                }));
        activity.onBackPressed();
        TestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void resumeAdIsAskedForOnlyOnAReturnFromTheBackground() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first launch asks only for the start slot; the sleep gives any resume-ad request
        // time to arrive before its absence is asserted.
        TestSupport.waitFor(() -> TestSupport.adRequested(server, "535cbd1b-ab4c-47ce-a6a5-85aa2fe8f1a2"));
        Thread.sleep(300);
        assertFalse(TestSupport.adRequested(server, "d72a5214-6d66-427d-b6d8-631149023432"));

        // pause, stop, restart and resume take App's started-activity count from 1 to 0, which
        // marks a trip to the background, and back to 1, which sets active, so isActive is true on
        // this resume and the resume ad is requested.
        controller.pause().stop().restart().resume();
        TestSupport.waitFor(() -> TestSupport.adRequested(server, "d72a5214-6d66-427d-b6d8-631149023432"));
    }

    @Test
    public void createVideoShowsTheRewardedVideo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.createVideo();
        // The close toast is waited for because it comes last; by then the show and verify toasts
        // have already appeared, so plain asserts suffice.
        TestSupport.waitFor(() -> ShadowToast.showedToast("广告关闭"));
        assertTrue(ShadowToast.showedToast("广告显示"));
        assertTrue(ShadowToast.showedToast("广告验证"));
    }

    @Test
    public void membersPromptIgnoresBackAndEachControlDismissesItWithItsToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mDiialogShow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该功能是会员专享功能，升级会员可解锁全部功能！",
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());

        // Both the down and the up event are sent; setCanotBackPress's key listener consumes every
        // back key, so the dialog stays up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("退出了--伤心", ShadowToast.getTextOfLatestToast());

        // The clicks below go to the dialog object fetched earlier, so this passes only if
        // mDiialogShow shows that same instance again.
        activity.mDiialogShow();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("关闭了--伤心", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void pxtodipRoundsToTheNearestDp() {
        // Built without setup, since pxtodip only needs the context's display density.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // At 420dpi the density is 2.625: 1080 / 2.625 = 411.43 rounds to 411, and 1083 / 2.625 =
        // 412.57 rounds to 413, where truncation would give 412.
        assertEquals(411, MainActivity.pxtodip(activity, 1080));
        assertEquals(413, MainActivity.pxtodip(activity, 1083));
    }
}
