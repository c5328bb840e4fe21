/*
 * Checks that an ordinary launch brings up the main screen: five pages in the pager, a filled
 * banner slot and the expected tab and button labels. It reaches the launcher activity only
 * through the package manager's launch intent, so moving or renaming the launcher in the manifest
 * needs no change here. Before that it confirms App.onCreate ran, through the static WeChat API
 * object and the stored application context. The texts are gathered only after the banner arrives,
 * so anything the ad view shows is among them.
 */
package com.lornedex.scanpeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Starts the app as Android does: the Application named in the manifest, then the launcher
 * activity found through the manifest's launcher intent. It prints the texts the main screen
 * shows and saves a picture of it as target/main-screen.png; README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherActivityShowsTheMainScreen() throws Exception {
        // try-with-resources closes the server even when an assertion throws partway through.
        try (StandInServer server = new StandInServer("official", 1).useAsProxy()) {
            App app = (App) RuntimeEnvironment.getApplication();
            assertNotNull(App.mWXapi);
            assertEquals(app, App.getAppContext());

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException at once if the manifest's launcher component is
            // not an Activity, rather than failing later inside buildActivity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            FrameLayout banner = activity.findViewById(R.id.express_container);
            // The ad view is added to the slot asynchronously, so the test waits for exactly one
            // child before reading the screen.
            TestSupport.waitFor(() -> banner.getChildCount() == 1);

            ViewPager2 pager = activity.findViewById(R.id.id_viewpager);
            assertEquals(5, pager.getAdapter().getItemCount());
            View decor = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectShownTexts(decor, texts);
            System.out.println("Main screen shows: " + texts);
            // containsAll ignores order and extra entries, so new labels on the screen do not
            // break the test; only a missing one does.
            assertTrue(texts.containsAll(List.of("检测", "红外", "防录音", "技巧", "我的", "立即检测", "广告")));

            // NATIVE graphics mode, set on the class, is what makes this draw produce real pixels
            // from the decor view's laid-out size.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            // A relative path resolves against the working directory, so the target directory must
            // already exist or FileOutputStream throws.
            File file = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file.getAbsolutePath());
        }
    }

    /**
     * Walks the view tree depth first and records each shown, non-empty TextView in visit order;
     * Buttons count too, being TextViews, while views on pages not currently shown fail isShown
     * and are skipped.
     */
    private static void collectShownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
