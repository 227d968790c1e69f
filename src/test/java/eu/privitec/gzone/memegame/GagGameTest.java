/*
 * Plays gagGame through its menus and touches, idling the main Looper so token moves can run, and
 * checks moves, penalties, turn passing, zoom, finishing, saving and resuming, the side logo and
 * the rotated overlay. Helpers read the game back from the scene: children are found by gagGame's
 * attach order, and a token's square is found by matching its position against that player's
 * coordinate table. Each test starts its own game, and the fields controller, game and players
 * hold it, so the child indexes that depend on the player count stay right.
 */
package eu.privitec.gzone.memegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.ads.AdView;

import eu.privitec.gzone.Screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GagGameTest {

    /** Squares moved for each dice face. */
    private static final int[] AMOUNT = { -1, 0, 1, 2, 3, 0 };
    /**
     * Toast of a new game; a roll of face 0, which leaves the token on the start, shows it again.
     */
    private static final String START_TEXT = "All drink before rolling the dice";

    private ActivityController<gagGame> controller;
    private gagGame game;
    /**
     * Set by startGame; every helper that computes a dice or finish index depends on it.
     */
    private int players;

    /** Starts a game the way the player count menu does. */
    private void newGame(final int pPlayers) throws Exception {
        // Menu item index is the count less one: item 0 starts a game for 1 player.
        startGame(Screen.choose(Screen.open(PlayerMenuDrinkingGag.class), pPlayers - 1), pPlayers);
    }

    private void startGame(final Intent pIntent, final int pPlayers) throws Exception {
        controller = Screen.start(pIntent);
        game = controller.get();
        players = pPlayers;
    }

    /** Scene children in gagGame's attach order: board, marker, each token and its banner, small dice, Next, large dice, finish. */
    private Entity child(final int pIndex) {
        return (Entity) game.getEngine().getScene().getChild(pIndex);
    }

    private AnimatedSprite token(final int pPlayer) {
        // Player p's token is child 2p and its banner 2p+1, so player 1 has 2 and 3, after the
        // board at 0 and the marker at 1.
        return (AnimatedSprite) child(2 * pPlayer);
    }

    private Entity banner(final int pPlayer) {
        return child(2 * pPlayer + 1);
    }

    private AnimatedSprite largeDice() {
        // With n players the tokens and banners fill 2 to 2n+1, so the small dice is 2+2n, Next
        // 3+2n and the large dice 4+2n; for 1 player these are 4, 5 and 6, and the finish is 7.
        return (AnimatedSprite) child(4 + 2 * players);
    }

    private int[][] table(final int pPlayer) {
        // Players count from 1, so player 1 takes index 0 of the eight tables.
        return new int[][][] { game.positionArrayPlayer1, game.positionArrayPlayer2, game.positionArrayPlayer3, game.positionArrayPlayer4,
                game.positionArrayPlayer5, game.positionArrayPlayer6, game.positionArrayPlayer7, game.positionArrayPlayer8 }[pPlayer - 1];
    }

    private int square(final int pPlayer) {
        final int[][] table = table(pPlayer);
        for (int i = 0; i < table.length; i++) {
            // Positions must match a table entry exactly; a token in mid-move or off every square
            // gives -1.
            if (table[i][0] == token(pPlayer).getX() && table[i][1] == token(pPlayer).getY()) {
                return i;
            }
        }
        return -1;
    }

    private void place(final int pPlayer, final int pSquare) {
        // Sets the position at once, with no animation, so the next move starts from that square.
        token(pPlayer).setPosition(table(pPlayer)[pSquare][0], table(pPlayer)[pSquare][1]);
    }

    /** Taps the large dice and returns the face that came up. */
    private int roll() {
        // The large dice sits at scene point 360,245; the face is read from the small dice, and
        // the roll test checks that the large dice shows the same face.
        Screen.tap(game, 360, 245);
        return ((AnimatedSprite) child(2 + 2 * players)).getCurrentTileIndex();
    }

    private void tapNext() {
        // Scene point of the Next button.
        Screen.tap(game, 397, 250);
    }

    /** The red marker lies on the tile under the player's foot (12,31 in the token). */
    private void assertMarkerOn(final int pPlayer) {
        // A short idle gives the engine a few updates to move the marker first.
        Screen.idle(50);
        // Snaps the foot point down to a 100-unit tile: a token at 130,250 has its foot at 142,281
        // and puts the marker at 100,200.
        assertEquals((int) (token(pPlayer).getX() + 12) / 100 * 100, child(1).getX(), 0f);
        assertEquals((int) (token(pPlayer).getY() + 31) / 100 * 100, child(1).getY(), 0f);
    }

    private View view(final Class<? extends View> pType) {
        return Screen.find(game.getWindow().getDecorView(), pType);
    }

    @Test
    public void newGamePutsEveryTokenOnTheStartWithPlayerOneUp() throws Exception {
        newGame(3);
        for (int player = 1; player <= 3; player++) {
            assertEquals(0, square(player));
            assertEquals(player == 1, banner(player).isVisible());
        }
        assertEquals(START_TEXT, ShadowToast.getTextOfLatestToast());
        assertTrue(largeDice().isVisible());
        assertMarkerOn(1);
    }

    @Test
    public void rollMovesTheCurrentTokenByTheFace() throws Exception {
        newGame(1);
        final int face = roll();
        assertEquals(face, largeDice().getCurrentTileIndex());
        assertFalse(largeDice().isVisible());
        assertFalse(banner(1).isVisible());
        // The ad banner is hidden while the token moves; the Next test shows it visible again.
        assertEquals(View.INVISIBLE, view(AdView.class).getVisibility());

        Screen.idle(4000);
        // Face 0 means -1, held at the start, so from square 0 the token stays on 0; face 3 gives
        // target 2.
        final int target = Math.max(0, AMOUNT[face]);
        assertEquals(target, square(1));
        // The toast depends on the square reached, and on square 0 on the face too.
        final String[] texts = { face == 1 ? "The others drink" : face == 5 ? "You drink" : START_TEXT, "Every player drinks", "Choose who drinks",
                "You are lucky, you only have to drink one" };
        assertEquals(texts[target], ShadowToast.getTextOfLatestToast());
        if (target > 0) {
            // After a move the token stays on tile 9, still so 500 ms later.
            assertEquals(9, token(1).getCurrentTileIndex());
            Screen.idle(500);
            assertEquals(9, token(1).getCurrentTileIndex());
        }
        assertMarkerOn(1);
    }

    @Test
    public void nextPassesTheTurnAfterSendingAPenalisedPlayerBack() throws Exception {
        newGame(2);
        roll();
        Screen.idle(4000);
        // Square 9 is a penalty square, so Next sends player 1 back to 7 while passing the turn to
        // player 2.
        place(1, 9);
        tapNext();
        assertTrue(banner(2).isVisible());
        assertFalse(banner(1).isVisible());
        assertTrue(largeDice().isVisible());
        assertEquals(View.VISIBLE, view(AdView.class).getVisibility());
        // 1.5 s lets the move back finish.
        Screen.idle(1500);
        assertEquals(7, square(1));
        assertEquals(0, square(2));
    }

    @Test
    public void tapOnTheBoardZoomsInAndTheNextTapZoomsOut() throws Exception {
        newGame(1);
        roll();
        final ZoomCamera camera = (ZoomCamera) game.getEngine().getCamera();
        // With the dice hidden, a tap on the board halves the view: the 700-wide camera shows 350
        // units centred on the tap.
        Screen.tap(game, 450, 320);
        assertEquals(450, camera.getCenterX(), 0f);
        assertEquals(320, camera.getCenterY(), 0f);
        assertEquals(350, camera.getWidth(), 0f);
        // A lone ACTION_UP handed straight to the scene handler leaves the zoom as it is.
        game.onSceneTouchEvent(game.getEngine().getScene(), new TouchEvent(MotionEvent.ACTION_UP, 450, 320));
        assertEquals(350, camera.getWidth(), 0f);

        // While zoomed, Next only zooms back to the whole board and keeps the dice hidden; the
        // second Next shows it again.
        tapNext();
        assertFalse(largeDice().isVisible());
        assertEquals(350, camera.getCenterX(), 0f);
        assertEquals(250, camera.getCenterY(), 0f);
        assertEquals(700, camera.getWidth(), 0f);

        tapNext();
        assertTrue(largeDice().isVisible());
    }

    @Test
    public void reachingSquareThirtyShowsTheFinishWhoseTouchEndsTheGame() throws Exception {
        newGame(1);
        // For one player the finish is child 5+2n, that is 7.
        final Entity finish = child(7);
        assertFalse(finish.isVisible());
        place(1, 28);
        // Calls the roll handler directly with face 3, which moves 2 squares, so from 28 the token
        // ends on square 30.
        game.setActPlayerListener(token(1), 3);
        Screen.idle(2500);
        assertEquals(30, square(1));
        assertEquals("Congrats!!! Everyone drinks!", ShadowToast.getTextOfLatestToast());
        assertTrue(finish.isVisible());
        // Any tap on the shown finish ends the activity.
        Screen.tap(game, 100, 100);
        assertTrue(game.isFinishing());
    }

    /** Leaves a 3-player game with player 2 on square 5 and player 3 on square 3, player 1 up. */
    private void leaveAGame() throws Exception {
        newGame(3);
        place(2, 5);
        place(3, 3);
        // Pausing saves the game to preferences.
        controller.pause();
    }

    @Test
    public void leavingTheGameSavesItsState() throws Exception {
        leaveAGame();
        final SharedPreferences prefs = game.getSharedPreferences("eu.privitec.gzone.preferences", Context.MODE_PRIVATE);
        // nop holds the player count, popN1 the square of player N+1 counted from zero, and apt
        // holds 2 here; the resume test then finds player 2's banner shown.
        assertEquals(3, prefs.getInt("nop", 0));
        assertEquals(0, prefs.getInt("pop01", -1));
        assertEquals(5, prefs.getInt("pop11", -1));
        assertEquals(3, prefs.getInt("pop21", -1));
        assertEquals(2, prefs.getInt("apt", 0));
    }

    @Test
    public void resumeRebuildsTheSavedGame() throws Exception {
        leaveAGame();
        // Item 1 of the first menu resumes; the count 3 only sets the child indexes for the
        // helpers.
        startGame(Screen.choose(Screen.open(PlayerMenuDrinkingGagFirst.class), 1), 3);
        assertEquals(0, square(1));
        assertEquals(5, square(2));
        assertEquals(3, square(3));
        assertFalse(banner(1).isVisible());
        assertTrue(banner(2).isVisible());
        assertFalse(banner(3).isVisible());
    }

    @Test
    public void gameShownAgainGoesOnWithThePlayerWhoWasUp() throws Exception {
        newGame(3);
        roll();
        Screen.idle(4000);
        // Squares for players 2 and 3; index 0 is not used by the loop.
        final int[] squares = { 0, 5, 14 };
        for (int player = 2; player <= 3; player++) {
            place(player, squares[player - 1]);
            tapNext();
            // Pausing and resuming after each Next must keep the player who is up, the marker on
            // them and a working dice.
            controller.pause().resume();
            assertMarkerOn(player);
            final int face = roll();
            Screen.idle(4000);
            assertEquals(squares[player - 1] + AMOUNT[face], square(player));
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void logoOnAWideScreenOpensTheMakersPage() throws Exception {
        newGame(1);
        // On 800x480 dp the logo is present, pinned right and centred vertically.
        final ImageView logo = (ImageView) view(ImageView.class);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) logo.getLayoutParams()).gravity);
        logo.performClick();
        final Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://boardgame-maker.example/en.php", page.getDataString());
    }

    @Test
    public void logoShowsOnlyWhereTheLongSideIsAtLeastOneAndAHalfTimesTheShort() throws Exception {
        newGame(1);
        // The default qualifiers give no logo; portrait 480x800 has a ratio of about 1.67 and
        // shows it, while 1024x768 at 1.33 does not.
        assertNull(view(ImageView.class));
        RuntimeEnvironment.setQualifiers("w480dp-h800dp");
        newGame(1);
        assertNotNull(view(ImageView.class));
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp");
        newGame(1);
        assertNull(view(ImageView.class));
    }

    @Test
    public void tempPathPullsBackTargetsPastTheEndAndStaysOnTheStart() throws Exception {
        newGame(1);
        place(1, 28);
        // The path's second point is the target; 3 squares from 28 or from 29 would pass square
        // 30, so the path ends on 30.
        PathModifier.Path path = game.tempPath(token(1), 3);
        assertEquals(table(1)[30][0], path.getCoordinatesX()[1], 0f);
        assertEquals(table(1)[30][1], path.getCoordinatesY()[1], 0f);
        place(1, 29);
        path = game.tempPath(token(1), 3);
        assertEquals(table(1)[30][0], path.getCoordinatesX()[1], 0f);
        assertEquals(table(1)[30][1], path.getCoordinatesY()[1], 0f);
        place(1, 0);
        // Moving -1 from the start gives no path at all.
        assertNull(game.tempPath(token(1), -1));
    }

    @Test
    public void eachFaceMovesItsAmount() throws Exception {
        newGame(1);
        for (int face = 0; face < 6; face++) {
            place(1, 5);
            // Feeds each face straight to the roll handler from square 5, giving 4, 5, 6, 7 and 8,
            // and for face 5 staying on 5.
            game.setActPlayerListener(token(1), face);
            Screen.idle(3500);
            assertEquals("face " + face, 5 + AMOUNT[face], square(1));
        }
    }

    @Test
    public void penaltySquaresSendThePlayerBackInsteadOfTheRoll() throws Exception {
        newGame(1);
        // Each pair is a penalty square and the square the player goes to instead of moving by
        // face 4.
        final int[][] penalties = { { 9, 7 }, { 12, 11 }, { 21, 18 }, { 25, 22 }, { 29, 24 } };
        for (final int[] penalty : penalties) {
            place(1, penalty[0]);
            game.setActPlayerListener(token(1), 4);
            Screen.idle(1500);
            assertEquals("square " + penalty[0], penalty[1], square(1));
        }
    }

    @Test
    public void rotatedOverlayMeasuresSwappedAndDrawsTurned() {
        // Built without setup, so the activity only serves as the overlay's outer instance and
        // context.
        final gagGame outer = Robolectric.buildActivity(gagGame.class).get();
        final gagGame.RotatedOverlay overlay = outer.new RotatedOverlay(outer, null);
        overlay.addView(new View(outer), new FrameLayout.LayoutParams(30, 80));
        // The child's 30x80 comes back swapped as 80x30: the width takes the child's height.
        overlay.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        assertEquals(80, overlay.getMeasuredWidth());
        assertEquals(30, overlay.getMeasuredHeight());

        overlay.layout(0, 0, 80, 30);
        final List<String> calls = new ArrayList<String>();
        // A Canvas that only records rotate and translate shows onDraw turning by -90 degrees and
        // then shifting by minus the overlay height, 30, so a point (x, y) lands at (y, 30-x)
        // inside the 80x30 area.
        overlay.onDraw(new Canvas() {
            @Override
            public void rotate(final float pDegrees) {
                calls.add("rotate " + pDegrees);
            }

            @Override
            public void translate(final float pX, final float pY) {
                calls.add("translate " + pX + " " + pY);
            }
        });
        assertEquals(Arrays.asList("rotate -90.0", "translate -30.0 0.0"), calls);
    }
}
