/*
 * Walks the app from its launcher the way a person would and prints each screen's texts instead of
 * asserting. Screens are followed through TestApp.next, and shown picks a showing dialog over the
 * activity window for both reading and tapping.
 */
package com.eltalin.xys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eltalin.xys.controller.GuideActivity;
import com.eltalin.xys.controller.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app (and its stand-in server) at its launcher, lets the splash pass (and skips the
 * guide of the first start), prints the shown screen, then makes the taps named in -Dxys.taps
 * (texts, comma-separated), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = TestApp.launch(SplashActivity.class, null);
        print(screen);
        // Two seconds of looper time let the splash start its next screen; if it has not, next
        // throws.
        TestApp.idle(2000);
        screen = TestApp.next(screen);
        if (screen instanceof GuideActivity) {
            print(screen);
            TestApp.tap(shown(screen), "跳过");
            screen = TestApp.next(screen);
        }
        settle(screen);
        print(screen);
        // An unset property gives [""] and "a,,b" gives an empty middle entry; both empties are
        // skipped.
        for (String text : System.getProperty("xys.taps", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            System.out.println("tap: " + text);
            // A text that is not in the dialog is looked for in the activity window beneath it.
            TestApp.tap(TestApp.texts(shown(screen)).contains(text) ? shown(screen)
                    : screen.getWindow().getDecorView(), text);
            settle(screen);
            // peek leaves the intent queued, so TestApp.next can still take it.
            Intent started = shadowOf(screen).peekNextStartedActivity();
            if (started != null) {
                screen = TestApp.next(screen);
                settle(screen);
            }
            print(screen);
        }
    }

    /** Lets the screen load from the server until what it shows stays the same. */
    private static void settle(Activity screen) {
        String last = "";
        // Stops after five unchanged reads in a row or after 200 rounds; an empty text list prints
        // as "[]", never "", so the first read always resets same and a still screen stops on the
        // sixth round.
        for (int same = 0, i = 0; same < 5 && i < 200; i++) {
            TestApp.idle(100);
            String now = TestApp.texts(shown(screen)).toString();
            same = now.equals(last) ? same + 1 : 0;
            last = now;
            try {
                // idle only moves the looper clock; this real pause gives other threads time to
                // work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View shown(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : screen.getWindow().getDecorView();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + TestApp.texts(screen.getWindow().getDecorView()));
        // The two views differ only while a dialog is showing.
        if (shown(screen) != screen.getWindow().getDecorView()) {
            System.out.println("== dialog: " + TestApp.texts(shown(screen)));
        }
    }
}
