package eu.privitec.gzone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, as Android would: the launcher activity from the manifest, then the
 * activity that the splash opens. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("eu.privitec.gzone");
        final Activity splash = Screen.start(launch).get();
        System.out.println("Showing: " + splash.getClass().getName());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Screen.idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        final Activity menu = Screen.start(next).get();
        System.out.println("Showing: " + menu.getClass().getName());
    }
}
