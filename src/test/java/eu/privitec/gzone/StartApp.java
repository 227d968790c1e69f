package eu.privitec.gzone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    public void start() {
        ShadowLog.stream = System.out;
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("eu.privitec.gzone");
        final Activity splash = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        System.out.println("Showing: " + splash.getClass().getName());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        final Activity menu = Robolectric.buildActivity(launchClass(next), next).setup().get();
        System.out.println("Showing: " + menu.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(final Intent pIntent) {
        try {
            return (Class<? extends Activity>) Class.forName(pIntent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
