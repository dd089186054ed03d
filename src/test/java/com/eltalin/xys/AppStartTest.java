/*
 * Drives the launch flow on Robolectric's main looper, with TestApp.idle moving time on: a first
 * start goes splash, guide, main, and a later start goes splash, main. A create listener on
 * ShadowMediaPlayer collects every player the app makes, so their states can be checked.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.eltalin.xys.controller.GuideActivity;
import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.controller.SplashActivity;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsGuideThatFadesPlaysAndSkipsToMain() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        // At 1900 ms the splash has started nothing; 100 ms later, 2000 ms in all, it is finishing
        // and has started the guide.
        TestApp.idle(1900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        TestApp.idle(100);
        assertTrue(splash.isFinishing());
        GuideActivity guide = TestApp.next(splash);
        ImageView picture = (ImageView) guide.findViewById(R.id.guide_image);

        TestApp.idle(100);
        // 100 ms into the guide, its first player is playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        TestApp.idle(500);
        // By 600 ms the picture is fully opaque and the player has reached the END state, which
        // follows a release.
        assertEquals(255, picture.getImageAlpha());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // After 2400 ms more, the loop gives the fade out up to 200 rounds of 5 ms real sleep plus
        // 10 ms of looper time, and stops as soon as alpha reaches 0.
        TestApp.idle(2400);
        for (int i = 0; i < 200 && picture.getImageAlpha() > 0; i++) {
            Thread.sleep(5);
            TestApp.idle(10);
        }
        assertEquals(0, picture.getImageAlpha());

        // The skip text is found from the guide's root view and tapped.
        TestApp.tap(guide.findViewById(R.id.guide_skip).getRootView(), "跳过");
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class, TestApp.next(guide).getClass());
    }

    @Test
    public void laterStartGoesStraightToMainAndBackOnTheSplashEndsIt() {
        // The guide is launched once first, so the splashes below are later starts.
        TestApp.launch(GuideActivity.class, null);
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.idle(500);
        // Pressing back on the splash and then destroying it cancels its pending start: 2000 ms
        // later nothing has been started.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        TestApp.idle(2000);
        assertNull(shadowOf(left.get()).peekNextStartedActivity());

        SplashActivity splash = TestApp.launch(SplashActivity.class, null);
        // A later start still waits 2000 ms, then opens MainActivity directly.
        TestApp.idle(2000);
        assertEquals(MainActivity.class, TestApp.next(splash).getClass());
    }
}
