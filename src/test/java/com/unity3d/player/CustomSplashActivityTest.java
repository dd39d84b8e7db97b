/*
 * Robolectric tests that start CustomSplashActivity from the package's launch intent and check its
 * screen and later behaviour. JUnit builds a new test instance for each method, so every test gets
 * a fresh activity from the fields. Views hidden or properties overridden in one test therefore do
 * not carry into another.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import com.google.firebase.messaging.MessageForwardingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import sd.custom.android.res.R;

@RunWith(RobolectricTestRunner.class)
public class CustomSplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The activity comes from the manifest's launcher entry rather than being named directly, and
     * the first test asserts that this entry is CustomSplashActivity.
     */
    private final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    /**
     * setup() drives the activity through create, start and resume, so the content and window are
     * in their launch state before any test reads them.
     */
    private final ActivityController<CustomSplashActivity> controller =
            Robolectric.buildActivity(CustomSplashActivity.class, launch).setup();
    private final CustomSplashActivity activity = controller.get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    @Test
    public void launchLaysColourAndSplashOverThePlayer() {
        assertEquals(CustomSplashActivity.class.getName(), launch.getComponent().getClassName());
        // Children are read by index, so order matters: the player sits at the bottom, then the
        // colour layer, then the splash image on top.
        assertEquals(3, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        ImageView colour = (ImageView) content.getChildAt(1);
        assertEquals(0xFF1A237E, ((ColorDrawable) colour.getBackground()).getColor());
        ImageView splash = (ImageView) content.getChildAt(2);
        // The shadow records which resource id the drawable was loaded from, which the drawable
        // itself does not expose.
        assertEquals(R.drawable.splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.FIT_CENTER, splash.getScaleType());

        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Color.TRANSPARENT, window.getNavigationBarColor());
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Masking keeps only the three immersive bits, so other visibility flags do not fail the
        // check.
        assertEquals(immersive, window.getDecorView().getSystemUiVisibility() & immersive);
    }

    @Test
    public void hideSplashFromAnotherThreadHidesBothViewsOnce() throws Exception {
        View colour = content.getChildAt(1), splash = content.getChildAt(2);
        Thread game = new Thread(activity::HideSplash);
        game.start();
        game.join();
        // The views are still visible after the thread ends because HideSplash leaves the change
        // to the main looper, which runs it only when idled.
        assertEquals(View.VISIBLE, splash.getVisibility());
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.GONE, colour.getVisibility());
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());

        // Showing the splash again and calling HideSplash a second time checks that the hide takes
        // effect only once.
        splash.setVisibility(View.VISIBLE);
        activity.HideSplash();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.getVisibility());
    }

    @Test
    public void newIntentIsForwardedToMessaging() {
        Uri data = Uri.parse("game://push/7");
        controller.newIntent(new Intent().setData(data).putExtra("title", "Hi").putExtra("count", 3));

        // The forwarded intent is expected to carry the original data and extras unchanged.
        Intent forwarded = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MessageForwardingService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("com.google.android.c2dm.intent.RECEIVE", forwarded.getAction());
        assertEquals(data, forwarded.getData());
        assertEquals("Hi", forwarded.getStringExtra("title"));
        assertEquals(3, forwarded.getIntExtra("count", 0));
    }

    @Test
    public void getSyspropReadsTheRegionOrGivesEmpty() {
        // With no override, the property is absent and the method returns the empty string rather
        // than null.
        assertEquals("", activity.getSysprop());
        ShadowSystemProperties.override("ro.miui.region", "CN");
        assertEquals("CN", activity.getSysprop());
        assertTrue(ShadowLog.getLogsForTag("PREINSTALL").get(1).msg.endsWith("ro.miui.region = CN"));
    }
}
