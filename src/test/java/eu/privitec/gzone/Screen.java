package eu.privitec.gzone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user would: starts the activities it asks for, touches the screen and lets time pass. */
public final class Screen {

    private Screen() {
    }

    /** Builds, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(final Intent pIntent) throws ClassNotFoundException {
        final Class<T> activityClass = (Class<T>) Class.forName(pIntent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, pIntent).setup();
    }

    /** Starts the app's activity of that class, as an intent naming it would. */
    public static <T extends Activity> T open(final Class<T> pActivity) {
        return Robolectric.buildActivity(pActivity, new Intent(RuntimeEnvironment.getApplication(), pActivity)).setup().get();
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> ActivityController<T> startNext(final Activity pFrom) throws ClassNotFoundException {
        return start(shadowOf(pFrom).getNextStartedActivity());
    }

    public static void idle(final long pMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
    }

    public static <T extends View> T find(final View pRoot, final Class<T> pType) {
        if (pType.isInstance(pRoot)) {
            return pType.cast(pRoot);
        }
        if (pRoot instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pRoot).getChildCount(); i++) {
                final T found = find(((ViewGroup) pRoot).getChildAt(i), pType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends a touch to the render surface at the screen point that shows the scene point. */
    public static void touch(final BaseGameActivity pActivity, final int pAction, final float pSceneX, final float pSceneY) {
        final View view = find(pActivity.getWindow().getDecorView(), RenderSurfaceView.class);
        final Camera camera = pActivity.getEngine().getCamera();
        final float x = (pSceneX - camera.getMinX()) / camera.getWidth() * view.getWidth();
        final float y = (pSceneY - camera.getMinY()) / camera.getHeight() * view.getHeight();
        final MotionEvent event = MotionEvent.obtain(0, 0, pAction, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The menu item at the index, in the order the menu lists them. */
    public static Shape menuItem(final BaseGameActivity pMenu, final int pIndex) {
        return (Shape) pMenu.getEngine().getScene().getChildScene().getChild(pIndex);
    }

    public static float[] centre(final Shape pShape) {
        return pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
    }

    /** Taps the menu item at the index and returns the intent that the menu sends. */
    public static Intent choose(final BaseGameActivity pMenu, final int pIndex) {
        final float[] point = centre(menuItem(pMenu, pIndex));
        tap(pMenu, point[0], point[1]);
        return shadowOf(pMenu).getNextStartedActivity();
    }

    public static void tap(final BaseGameActivity pActivity, final float pSceneX, final float pSceneY) {
        touch(pActivity, MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
        touch(pActivity, MotionEvent.ACTION_UP, pSceneX, pSceneY);
    }
}
