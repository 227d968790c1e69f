/*
 * Launches the app from its manifest launch intent and follows the splash by idling the main
 * Looper. The image is about half faded in after 250 ms, holds at full alpha while back is
 * swallowed, then fades out and opens PlayerMenuDrinkingGagFirst with fade-in and fade-out
 * transitions.
 */
package eu.privitec.gzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import eu.privitec.gzone.memegame.PlayerMenuDrinkingGagFirst;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashFadesInHoldsFadesOutThenOpensTheFirstMenu() throws Exception {
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("eu.privitec.gzone");
        final ActivityController<splashScreen> controller = Screen.start(launch);
        final splashScreen splash = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        final Entity image = (Entity) splash.getEngine().getScene().getChild(0);

        Screen.idle(250);
        assertEquals(0.5f, image.getAlpha(), 0.1f);
        // Back is consumed, since onKeyDown returns true, and the later checks show the splash
        // still runs its full course.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Screen.idle(1250);
        assertEquals(1f, image.getAlpha(), 0f);
        // At 1.5 s the image is fully shown and nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Screen.idle(300);
        // At 1.8 s the fade-out has begun, but the activity is not finishing yet.
        assertTrue(image.getAlpha() < 1f);
        assertFalse(splash.isFinishing());

        // By 2.3 s the menu has been started and the splash is finishing.
        Screen.idle(500);
        assertEquals(PlayerMenuDrinkingGagFirst.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller.pause();
        assertEquals(R.anim.fadein, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
    }
}
