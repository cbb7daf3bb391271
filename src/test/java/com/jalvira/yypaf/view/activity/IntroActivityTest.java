/*
 * Drives IntroActivity and its AdGDTFragment under Robolectric, where the SplashAD in use always
 * reports no ad on the main looper. Granted permissions are set on the shadow application before
 * each activity starts, and started Intents are taken from its queue. The tests pin the timing.
 * With all permissions, main opens exactly two seconds after the ad request. With one permission
 * missing, it opens at once. A dismissal while paused waits for resume.
 */
package com.jalvira.yypaf.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.jalvira.yypaf.R;
import com.jalvira.yypaf.view.fragment.AdGDTFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the fragment's System.currentTimeMillis follows Robolectric's clock.
@Config(instrumentedPackages = "com.jalvira.yypaf.view.fragment")
public class IntroActivityTest {
    /**
     * The four permissions the tests treat as required; the second test leaves out
     * READ_EXTERNAL_STORAGE.
     */
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private ShadowApplication app(String... granted) {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        app.grantPermissions(granted);
        return app;
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call checks a newer start; a
     * null result fails here with a NullPointerException.
     */
    private static void assertOpensMain(ShadowApplication app) {
        Intent next = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withAllPermissionsWaitsTwoSecondsAfterNoAdThenOpensMain() {
        ShadowApplication app = app(ALL);
        // The clock is read just before setup. The test expects no start 1999 ms after it and a
        // start at 2000 ms.
        long requested = SystemClock.uptimeMillis();
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        ShadowLooper.idleMainLooper(requested + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(app.getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertOpensMain(app);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void withAPermissionMissingOpensMainAtOnce() {
        ShadowApplication app = app(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        // Nothing is idled, so the jump must already have happened during setup.
        assertOpensMain(app);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void adCallbacksShowSkipCountDownAndJumpOnDismissal() {
        ShadowApplication app = app(ALL);
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity intro = controller.get();
        AdGDTFragment fragment = (AdGDTFragment) intro.getFragmentManager().findFragmentById(android.R.id.content);
        TextView skip = intro.findViewById(R.id.skip_view);

        // Listener callbacks are called directly, since the SplashAD used here only ever reports
        // no ad.
        fragment.onADPresent();
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.splash_holder).getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());
        // 2600 ms remaining is expected to show as 3 seconds.
        fragment.onADTick(2600);
        assertEquals("点击跳过 3", skip.getText().toString());

        // A dismissal while paused must not start main; the jump must happen on resume instead.
        controller.pause();
        fragment.onADDismissed();
        assertNull(app.getNextStartedActivity());
        controller.resume();
        assertOpensMain(app);

        // A later dismissal while resumed is expected to open main again right away.
        fragment.onADDismissed();
        assertOpensMain(app);
    }
}
