/*
 * Opens both menus as a user would and taps their items. The first menu tints an item red while it
 * is held and opens the player count menu on release, and its second item resumes a saved game;
 * the player count menu starts gagGame with the chosen count. It also checks that the first menu's
 * ad banner sits at the bottom centre of its parent.
 */
package eu.privitec.gzone.memegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import eu.privitec.gzone.Screen;

import org.anddev.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void firstMenuOpensNewGameOrResumesWithATintedItemAndABannerAtTheBottom() throws Exception {
        final PlayerMenuDrinkingGagFirst menu = Screen.open(PlayerMenuDrinkingGagFirst.class);
        final Shape newGame = Screen.menuItem(menu, 0);
        assertEquals(0f, newGame.getRed(), 0f);

        final float[] point = Screen.centre(newGame);
        Screen.touch(menu, MotionEvent.ACTION_DOWN, point[0], point[1]);
        assertEquals(1f, newGame.getRed(), 0f);
        Screen.touch(menu, MotionEvent.ACTION_UP, point[0], point[1]);
        assertEquals(0f, newGame.getRed(), 0f);
        // The menu acts on release, not on the first touch.
        assertEquals(PlayerMenuDrinkingGag.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        final Intent resume = Screen.choose(menu, 1);
        assertEquals(gagGame.class.getName(), resume.getComponent().getClassName());
        // Resume is marked by isResume 1 and carries no player count.
        assertEquals(1, resume.getIntExtra("isResume", 0));
        assertFalse(resume.hasExtra("aPlayer"));

        final AdView ad = Screen.find(menu.getWindow().getDecorView(), AdView.class);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        // The banner's bottom equals its parent's height, so it touches the lower edge.
        assertEquals(((View) ad.getParent()).getHeight(), ad.getBottom());
    }

    @Test
    public void playerCountMenuStartsANewGameForThatManyPlayers() throws Exception {
        // Index 2 is the third item, so the game is started for 3 players.
        final Intent game = Screen.choose(Screen.open(PlayerMenuDrinkingGag.class), 2);
        assertEquals(gagGame.class.getName(), game.getComponent().getClassName());
        assertEquals(3, game.getIntExtra("aPlayer", 0));
        // A new game is marked by isResume 99.
        assertEquals(99, game.getIntExtra("isResume", 0));
    }
}
