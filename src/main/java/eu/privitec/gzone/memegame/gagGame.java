/*
 * Runs a board drinking game for up to eight players inside an AndEngine activity: a TMX map draws
 * a 33-square spiral track, each player's token walks along its own coordinate table, and an ad
 * banner plus, on wider screens, a logo sit over the game surface. A turn goes like this: the
 * large dice is touched, its frames spin a random number of times, a PathModifier moves the acting
 * token, a toast shows the task of the arrival square, and a press on the next button hands over
 * the turn; some squares then trigger an extra backward move. playerInAction and actPlayer form
 * the shared turn state: setActPlayer keeps the sprite in step with the number, and
 * getActPlayerWayPoints picks the table from the number, so they must change together. On pause
 * the player count, each token's square and the turn to resume with go to shared preferences, and
 * a launch with isResume 1 rebuilds the board from them.
 */
package eu.privitec.gzone.memegame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import eu.privitec.gzone.R;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXProperties;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTileProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.constants.Constants;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Acts as its own scene touch listener: onSceneTouchEvent toggles a 2x camera zoom, while the
 * dice, next button and finish image handle their own touches as registered touch areas.
 */
public class gagGame extends BaseGameActivity implements Scene.IOnSceneTouchListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 700;
	private static final int CAMERA_HEIGHT = 500;

	// ===========================================================
	// Fields
	// ===========================================================

	private TMXTiledMap mTMXTiledMap;
	protected int mCactusCount;

	/**
	 * Kept as a field so onSceneTouchEvent can change its center and zoom factor after the engine
	 * is built.
	 */
	private ZoomCamera mZoomCamera;

	/**
	 * Each player's sprite sheet and turn banner textures are created and loaded only when
	 * amountOfPlayers reaches that player's number, so the fields for absent players stay null.
	 */
	private Texture mTexturePlayer1;
	private Texture mTextureTurnPlayer1;
	private Texture mTexturePlayer2;
	private Texture mTextureTurnPlayer2;
	private Texture mTexturePlayer3;
	private Texture mTextureTurnPlayer3;
	private Texture mTexturePlayer4;
	private Texture mTextureTurnPlayer4;
	private Texture mTexturePlayer5;
	private Texture mTextureTurnPlayer5;
	private Texture mTexturePlayer6;
	private Texture mTextureTurnPlayer6;
	private Texture mTexturePlayer7;
	private Texture mTextureTurnPlayer7;
	private Texture mTexturePlayer8;
	private Texture mTextureTurnPlayer8;

	/**
	 * Each sheet is cut into 3 columns by 4 rows, 12 frames; getDirection loops one three-frame
	 * group, 0-2, 3-5, 6-8 or 9-11, per walking direction.
	 */
	private TiledTextureRegion mPlayerTextureRegion1;
	private TextureRegion mPlayerTurnTextureRegion1;
	private TiledTextureRegion mPlayerTextureRegion2;
	private TextureRegion mPlayerTurnTextureRegion2;
	private TiledTextureRegion mPlayerTextureRegion3;
	private TextureRegion mPlayerTurnTextureRegion3;
	private TiledTextureRegion mPlayerTextureRegion4;
	private TextureRegion mPlayerTurnTextureRegion4;
	private TiledTextureRegion mPlayerTextureRegion5;
	private TextureRegion mPlayerTurnTextureRegion5;
	private TiledTextureRegion mPlayerTextureRegion6;
	private TextureRegion mPlayerTurnTextureRegion6;
	private TiledTextureRegion mPlayerTextureRegion7;
	private TextureRegion mPlayerTurnTextureRegion7;
	private TiledTextureRegion mPlayerTextureRegion8;
	private TextureRegion mPlayerTurnTextureRegion8;

	/**
	 * Small dice that only displays the result: cut 3 by 2 into six frames, and the frame index
	 * 0-5 is the roll value that getAmountToGo turns into squares.
	 */
	private Texture mTextureDice;
	private TiledTextureRegion mDiceTextureRegion;

	/**
	 * Large dice the players touch to roll; it has the same six-frame layout as the small one, so
	 * its final frame index can be copied straight across.
	 */
	private Texture mTextureLargeDice;
	private TiledTextureRegion mDiceLargeTextureRegion;

	private Texture mFinishImg;
	private TextureRegion mFinishImgTextureRegion;

	/**
	 * Maps a board square index to player 1's token position, 33 squares on a 100 px grid: along
	 * the bottom row from the right, up the left column, right along the top, down the right
	 * column, then an inner loop ending at index 32. Every other player's table is this one
	 * shifted by 0, 32 or 64 px on each axis, so up to eight tokens share a square without
	 * overlapping; player 2 on square 10 is at (36, 4) against player 1's (4, 4). Finishing a move
	 * on index 30 shows the finish image.
	 */
	protected int[][] positionArrayPlayer1 = { { 604, 404 }, { 504, 404 },// 0,1
					{ 404, 404 }, { 304, 404 }, { 204, 404 }, { 104, 404 },// 2-5
					{ 4, 404 }, { 4, 304 }, { 4, 204 }, { 4, 104 }, { 4, 4 },// 6-10
					{ 104, 4 }, { 204, 4 }, { 304, 4 }, { 404, 4 }, { 504, 4 },// 11-15
					{ 604, 4 }, { 604, 104 }, { 604, 204 }, { 604, 304 },// 16-19
					{ 504, 304 }, { 404, 304 }, { 304, 304 }, { 204, 304 },// 20-23
					{ 104, 304 }, { 104, 204 }, { 104, 104 }, { 204, 104 },// 24-27
					{ 304, 104 }, { 404, 104 }, { 504, 104 }, { 504, 204 },// 28-31
					{ 404, 204 } };
	/**
	 * Player 1's table shifted 32 px right.
	 */
	protected int[][] positionArrayPlayer2 = { { 636, 404 }, { 536, 404 },// 0,1
					{ 436, 404 }, { 336, 404 }, { 236, 404 }, { 136, 404 },// 2-5
					{ 36, 404 }, { 36, 304 }, { 36, 204 }, { 36, 104 }, { 36, 4 },// 6-10
					{ 136, 4 }, { 236, 4 }, { 336, 4 }, { 436, 4 }, { 536, 4 },// 11-15
					{ 636, 4 }, { 636, 104 }, { 636, 204 }, { 636, 304 },// 16-19
					{ 536, 304 }, { 436, 304 }, { 336, 304 }, { 236, 304 },// 20-23
					{ 136, 304 }, { 136, 204 }, { 136, 104 }, { 236, 104 },// 24-27
					{ 336, 104 }, { 436, 104 }, { 536, 104 }, { 536, 204 },// 28-31
					{ 436, 204 } };
	/**
	 * Player 1's table shifted 64 px right.
	 */
	protected int[][] positionArrayPlayer3 = { { 668, 404 }, { 568, 404 },// 0,1
					{ 468, 404 }, { 368, 404 }, { 268, 404 }, { 168, 404 },// 2-5
					{ 68, 404 }, { 68, 304 }, { 68, 204 }, { 68, 104 }, { 68, 4 },// 6-10
					{ 168, 4 }, { 268, 4 }, { 368, 4 }, { 468, 4 }, { 568, 4 },// 11-15
					{ 668, 4 }, { 668, 104 }, { 668, 204 }, { 668, 304 },// 16-19
					{ 568, 304 }, { 468, 304 }, { 368, 304 }, { 268, 304 },// 20-23
					{ 168, 304 }, { 168, 204 }, { 168, 104 }, { 268, 104 },// 24-27
					{ 368, 104 }, { 468, 104 }, { 568, 104 }, { 568, 204 },// 28-31
					{ 468, 204 } };
	/**
	 * Player 1's table shifted 32 px down.
	 */
	protected int[][] positionArrayPlayer4 = { { 604, 436 }, { 504, 436 },// 0,1
					{ 404, 436 }, { 304, 436 }, { 204, 436 }, { 104, 436 },// 2-5
					{ 4, 436 }, { 4, 336 }, { 4, 236 }, { 4, 136 }, { 4, 36 },// 6-10
					{ 104, 36 }, { 204, 36 }, { 304, 36 }, { 404, 36 }, { 504, 36 },// 11-15
					{ 604, 36 }, { 604, 136 }, { 604, 236 }, { 604, 336 },// 16-19
					{ 504, 336 }, { 404, 336 }, { 304, 336 }, { 204, 336 },// 20-23
					{ 104, 336 }, { 104, 236 }, { 104, 136 }, { 204, 136 },// 24-27
					{ 304, 136 }, { 404, 136 }, { 504, 136 }, { 504, 236 },// 28-31
					{ 404, 236 } };
	/**
	 * Player 1's table shifted 64 px right and 32 px down.
	 */
	protected int[][] positionArrayPlayer5 = { { 668, 436 }, { 568, 436 },// 0,1
					{ 468, 436 }, { 368, 436 }, { 268, 436 }, { 168, 436 },// 2-5
					{ 68, 436 }, { 68, 336 }, { 68, 236 }, { 68, 136 }, { 68, 36 },// 6-10
					{ 168, 36 }, { 268, 36 }, { 368, 36 }, { 468, 36 }, { 568, 36 },// 11-15
					{ 668, 36 }, { 668, 136 }, { 668, 236 }, { 668, 336 },// 16-19
					{ 568, 336 }, { 468, 336 }, { 368, 336 }, { 268, 336 },// 20-23
					{ 168, 336 }, { 168, 236 }, { 168, 136 }, { 268, 136 },// 24-27
					{ 368, 136 }, { 468, 136 }, { 568, 136 }, { 568, 236 },// 28-31
					{ 468, 236 } };
	/**
	 * Player 1's table shifted 64 px down.
	 */
	protected int[][] positionArrayPlayer6 = { { 604, 468 }, { 504, 468 },// 0,1
					{ 404, 468 }, { 304, 468 }, { 204, 468 }, { 104, 468 },// 2-5
					{ 4, 468 }, { 4, 368 }, { 4, 268 }, { 4, 168 }, { 4, 68 },// 6-10
					{ 104, 68 }, { 204, 68 }, { 304, 68 }, { 404, 68 }, { 504, 68 },// 11-15
					{ 604, 68 }, { 604, 168 }, { 604, 268 }, { 604, 368 },// 16-19
					{ 504, 368 }, { 404, 368 }, { 304, 368 }, { 204, 368 },// 20-23
					{ 104, 368 }, { 104, 268 }, { 104, 168 }, { 204, 168 },// 24-27
					{ 304, 168 }, { 404, 168 }, { 504, 168 }, { 504, 268 },// 28-31
					{ 404, 268 } };
	/**
	 * Player 1's table shifted 32 px right and 64 px down.
	 */
	protected int[][] positionArrayPlayer7 = { { 636, 468 }, { 536, 468 },// 0,1
					{ 436, 468 }, { 336, 468 }, { 236, 468 }, { 136, 468 },// 2-5
					{ 36, 468 }, { 36, 368 }, { 36, 268 }, { 36, 168 }, { 36, 68 },// 6-10
					{ 136, 68 }, { 236, 68 }, { 336, 68 }, { 436, 68 }, { 536, 68 },// 11-15
					{ 636, 68 }, { 636, 168 }, { 636, 268 }, { 636, 368 },// 16-19
					{ 536, 368 }, { 436, 368 }, { 336, 368 }, { 236, 368 },// 20-23
					{ 136, 368 }, { 136, 268 }, { 136, 168 }, { 236, 168 },// 24-27
					{ 336, 168 }, { 436, 168 }, { 536, 168 }, { 536, 268 },// 28-31
					{ 436, 268 } };
	/**
	 * Player 1's table shifted 64 px right and 64 px down; no player uses the 32, 32 offset.
	 */
	protected int[][] positionArrayPlayer8 = { { 668, 468 }, { 568, 468 },// 0,1
					{ 468, 468 }, { 368, 468 }, { 268, 468 }, { 168, 468 },// 2-5
					{ 68, 468 }, { 68, 368 }, { 68, 268 }, { 68, 168 }, { 68, 68 },// 6-10
					{ 168, 68 }, { 268, 68 }, { 368, 68 }, { 468, 68 }, { 568, 68 },// 11-15
					{ 668, 68 }, { 668, 168 }, { 668, 268 }, { 668, 368 },// 16-19
					{ 568, 368 }, { 468, 368 }, { 368, 368 }, { 268, 368 },// 20-23
					{ 168, 368 }, { 168, 268 }, { 168, 168 }, { 268, 168 },// 24-27
					{ 368, 168 }, { 468, 168 }, { 568, 168 }, { 568, 268 },// 28-31
					{ 468, 268 } };

	private Font mFont;
	private Texture mFontTexture;
	private Scene actScene;
	private AppPreferences myPrefs;

	/**
	 * True while the camera shows the 2x zoom; onSceneTouchEvent unregisters the next button when
	 * setting it and registers the button again when clearing it.
	 */
	private boolean mZoomed = false;
	/**
	 * Number of players, from the 'aPlayer' intent extra or, on resume, from preferences; every
	 * per-player block is guarded by a test of it against that player's number minus one.
	 */
	private int amountOfPlayers;
	/**
	 * 1-based number of the player whose turn it is, from 1 to amountOfPlayers;
	 * getActPlayerWayPoints and setActPlayer both switch on it, so after changing it setActPlayer
	 * must run to keep actPlayer in step.
	 */
	private int playerInAction = 1;
	/**
	 * Frame index 0-5 that the last roll ended on; getAmountToGo turns it into the squares to
	 * move.
	 */
	private int dValue;
	private AnimatedSprite sDice;
	private AnimatedSprite sDiceLarge;

	private AnimatedSprite player;
	private AnimatedSprite player2;
	private AnimatedSprite player3;
	private AnimatedSprite player4;
	private AnimatedSprite player5;
	private AnimatedSprite player6;
	private AnimatedSprite player7;
	private AnimatedSprite player8;

	/**
	 * Per-player turn banners, all placed at (110, 5); setVisibility shows the acting player's one
	 * and remAllTurn hides them all during a move.
	 */
	private Sprite playerTurn;
	private Sprite playerTurn2;
	private Sprite playerTurn3;
	private Sprite playerTurn4;
	private Sprite playerTurn5;
	private Sprite playerTurn6;
	private Sprite playerTurn7;
	private Sprite playerTurn8;

	/**
	 * Token sprite of playerInAction, or null while the sprites are not built yet; it is the token
	 * that is moved, animated and checked against the acting player's table.
	 */
	private AnimatedSprite actPlayer;
	/**
	 * Backward move prepared by decideMoreWays and its signed length in squares, read by
	 * setActPlayerListener whenever decideMoreWays returns true.
	 */
	private PathModifier.Path extraPath;
	private int extraValue;
	private Texture mTextureButtonNext;
	private TextureRegion mButtonNextTextureRegion;

	private Sprite sButtonNext;
	private Sprite sFinishImg;
	private AdView adView;
	/**
	 * Set only at the end of onLoadScene; until then nextPlayer rotates the turn without showing a
	 * banner, since the banners are still being created.
	 */
	private boolean isAllLoaded = false;
	/**
	 * Intent extra 'isResume': 1 rebuilds the saved board from preferences in onLoadResources and
	 * onLoadScene, and 1 or 99 stops onResume from reloading the saved turn; it stays 0 when the
	 * extra is missing.
	 */
	private int isResume;
	/**
	 * Last path modifier put on a token; setActPlayerListener removes it from the token being
	 * moved before adding a new one.
	 */
	private PathModifier mPathTemp;

	/**
	 * Replaces the default content view with a FrameLayout that stacks the game surface, a
	 * bottom-centered ad banner and, on screens checkRes accepts, a logo at the right edge,
	 * centered vertically; children added later are drawn on top of earlier ones.
	 */
	@Override
	protected void onSetContentView() {

		final FrameLayout fl = new FrameLayout(this);

		final FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL);

		final FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		// Banner-sized ad view; the dice handlers hide it while a token moves and show it again
		// together with the large dice.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		// The logo may take at most half the screen height, and setAdjustViewBounds keeps its
		// aspect ratio when it is capped; a 480 px tall screen limits it to 240 px.
		double maxLogoHeight = screenHeight * 0.5;

		final ImageView logo = new ImageView(this);

		// Only screens with a long-to-short ratio of about 1.5 or more get a logo; that is wider
		// than the 1.4 ratio of the 700 by 500 game area, so there is width to spare beside it.
		if (checkRes(screenWidth, screenHeight)) {
			logo.setAdjustViewBounds(true);
			logo.setMaxHeight((int) maxLogoHeight);
			logo.setImageResource(R.drawable.logo);
			Log.w("gagGame", "screenHeight" + screenHeight);
			Log.w("gagGame", "maxLogoHeight" + maxLogoHeight);

			// Tapping the logo opens the fixed web address in whatever app handles ACTION_VIEW.
			logo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String url = "http://boardgame-maker.example/en.php";
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);

				}
			});
		}

		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		final FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		final AdRequest adR = new AdRequest();

		// An empty AdRequest asks for an ad with no targeting extras.
		adView.loadAd(adR);

		// Because this method builds the view itself, the render surface is created here and given
		// the engine as its renderer, so the engine draws into it.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		// Takes the base activity's surface layout parameters and copies them into FrameLayout
		// parameters so the FrameLayout accepts them; the cast requires them to be margin layout
		// parameters.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		// The order sets the stacking: the surface first, then the ad and the logo drawn over it.
		fl.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		fl.addView(adView, adParams);
		// Same test as above, so the logo is added only when it was given an image and a click
		// action.
		if (checkRes(screenWidth, screenHeight))
			fl.addView(logo, logoLayoutParams);

		this.setContentView(fl, flLayoutParams);

	}

	/**
	 * Returns false for near-square screens and true otherwise: result1 and result2 are reciprocal
	 * aspect ratios, and the larger must reach 1.5, or the smaller drop to 0.66, for true.
	 * Examples: 800 by 480 gives 1.667 and 0.6, so true; 1024 by 768 gives 1.333 and 0.75, so
	 * false; a square screen takes the else branch with both at 1.0, so false.
	 */
	private boolean checkRes(int width, int height) {

		double result1 = (double) width / (double) height;
		double result2 = (double) height / (double) width;
		Log.w("gagGame", "result1" + result1);
		Log.w("gagGame", "result2" + result2);

		// The two branches mirror each other, so the portrait and landscape sizes of the same
		// screen give the same answer.
		if (result1 > result2) {

			if (result1 < 1.5 && result2 > 0.66)
				return false;
			else
				return true;
		} else {

			if (result2 < 1.5 && result1 > 0.66)
				return false;
			else
				return true;

		}
	}

	/**
	 * Saves the game so it can be rebuilt later. The turn moves to the next player, with 1
	 * following the last, and that number is stored as the turn to resume with; saveLastState then
	 * puts playerInAction back to the player who was acting. Example with 3 players and player 3
	 * acting: 3 wraps to 1, 1 is saved, and playerInAction returns to 3.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (playerInAction != amountOfPlayers) {
			playerInAction++;
		} else
			playerInAction = 1;

		myPrefs.saveLastState(amountOfPlayers, playerInAction);
	}

	/**
	 * Unless the intent asked for a saved game (1) or passed 99, this reloads the turn stored by
	 * the last onPause and shows that player's banner, so after a pause the turn goes to the
	 * player after the one who was acting.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.w("gagGame", "" + isResume);
		if (isResume != 1) {
			if (isResume != 99) {

				playerInAction = myPrefs.getLastAPT();
				setActPlayer();
				getTurn();
				Log.w("gagGame", "checkpoint22");
			}
		}
	}

	/**
	 * Stores the game in an app-private shared preferences file under three kinds of int key:
	 * 'nop' for the player count, 'apt' for the turn to resume with, and 'pop' + i + '1' for the
	 * square index of player i, counted from 0. The readers return 1, 1 and 0 when a key is
	 * missing. As an inner class it also moves the enclosing activity's actPlayer and
	 * playerInAction while it walks the players.
	 */
	public class AppPreferences {
		private static final String APP_SHARED_PREFS = "eu.privitec.gzone.preferences";
		private SharedPreferences appSharedPrefs;
		private SharedPreferences.Editor prefsEditor;

		public AppPreferences(Context context) {
			this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
			// One editor is kept for the object's life; saveLastState puts every value into it and
			// commits them together.
			this.prefsEditor = appSharedPrefs.edit();
		}

		public int getLastNOP() {
			return appSharedPrefs.getInt("nop", 1);
		}

		public int getLastAPT() {
			// rückgabe entweder actPlayer +1
			return appSharedPrefs.getInt("apt", 1);
		}

		/**
		 * Reads every player's saved square, in player order, into an array of getLastNOP()
		 * entries. It also rotates playerInAction through tmpNextPlayer once per player, and a
		 * full cycle returns it to its starting value when amountOfPlayers equals the saved count,
		 * as onLoadResources arranges on resume. onLoadScene calls it before any token sprite
		 * exists, so actPlayer is set to null here.
		 */
		public int[] getLastPOP() {
			int[] positionOfPlayer = new int[getLastNOP()];
			actPlayer = player;

			for (int i = 0; i < getLastNOP(); i++) {
				// get position of Player
				positionOfPlayer[i] = appSharedPrefs.getInt("pop" + i + "1", 0);
				// Keeps the turn rotation in step with i, in the same order saveLastState wrote
				// the entries.
				tmpNextPlayer();
			}
			return positionOfPlayer;
		}

		/**
		 * Stores the player count, each player's board index and the saved turn. Starting at
		 * player 1 keeps actPlayer and playerInAction in step, so each index is measured against
		 * that player's own table. Afterwards playerInAction is the turn being played again (the
		 * last player where actPlayerTurn wrapped to 1), and actPlayer is in step with it.
		 */
		public void saveLastState(int numberOfPLayers, int actPlayerTurn) {
			// speichert : anzahl der Player, actPlayer+1, Position der Player
			prefsEditor.putInt("nop", numberOfPLayers);
			actPlayer = player;
			playerInAction = 1;
			for (int i = 0; i < numberOfPLayers; i++) {
				// The key for player i is 'pop' + i + '1', for example 'pop21' for the third
				// player, and getLastPOP reads the same keys; a token not exactly on a table point
				// is stored as 0.
				prefsEditor.putInt("pop" + i + "1", determinePosition(actPlayer, getActPlayerWayPoints()));
				Log.w("gagGame Save", "Position" + " Player " + i + " : " + determinePosition(actPlayer, getActPlayerWayPoints()));
				tmpNextPlayer();
			}

			// Stored as given; onPause has already advanced it past the acting player.
			prefsEditor.putInt("apt", actPlayerTurn);
			Log.w("gagGame Save", "actPlayerTurn" + actPlayerTurn);
			// commit writes synchronously, so the state is stored before onPause returns.
			prefsEditor.commit();
			// Example with 4 players: a saved turn of 3 gives back 2, and a saved turn of 1 gives
			// back 4.
			playerInAction = actPlayerTurn == 1 ? numberOfPLayers : actPlayerTurn - 1;
			setActPlayer();
		}
	}

	/**
	 * FrameLayout that lays out and draws its content turned a quarter turn. Measuring runs with
	 * the width and height specs swapped and then swaps the measured sizes back; drawing rotates
	 * the canvas by -90 degrees and translates by the view height to bring the rotated content
	 * back into the visible area.
	 */
	public class RotatedOverlay extends FrameLayout {
		private static final String TAG = "RotatedOverlay";

		public RotatedOverlay(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(heightMeasureSpec, widthMeasureSpec);

			setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
		}

		@Override
		protected void onDraw(Canvas c) {
			c.rotate(-90f);
			c.translate(-getHeight(), 0);

			super.onDraw(c);
		}
	}

	/**
	 * The engine start-up sequence runs this before onLoadResources and onLoadScene, so it creates
	 * the preferences helper and reads the intent extras that both of them depend on.
	 */
	@Override
	public Engine onLoadEngine() {

		myPrefs = new AppPreferences(this);

		// Without extras, amountOfPlayers and isResume keep their default of 0.
		if (getIntent().getExtras() != null) {
			amountOfPlayers = getIntent().getExtras().getInt("aPlayer");
			isResume = getIntent().getExtras().getInt("isResume");

		}

		this.mZoomCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full screen, fixed landscape, and a RatioResolutionPolicy that scales the 700 by 500
		// area to the largest size of that shape the screen can hold.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mZoomCamera));
	}

	/**
	 * Creates and loads every texture before onLoadScene builds sprites from them; each region is
	 * cut from its texture before the texture goes to the texture manager.
	 */
	@Override
	public void onLoadResources() {

		Log.w("gagGame", "" + amountOfPlayers);

		// On resume the saved count replaces the intent's, so the textures, sprites and turn
		// rotation all match the saved positions.
		if (isResume == 1) {
			// hole letzte infos
			amountOfPlayers = myPrefs.getLastNOP();

		}

		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path applies to the createFromAsset call that follows, so the font file is
		// looked up under font/.
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Zrnic.ttf", 52, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mTextureDice = new Texture(512, 512, TextureOptions.DEFAULT);

		this.mDiceTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTextureDice, this, "gfx/dice/alldices2.png", 0, 0, 3, 2);

		this.mEngine.getTextureManager().loadTexture(this.mTextureDice);

		this.mFinishImg = new Texture(1024, 1024, TextureOptions.DEFAULT);

		this.mFinishImgTextureRegion = TextureRegionFactory.createFromAsset(this.mFinishImg, this, "finish.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mFinishImg);

		this.mTextureLargeDice = new Texture(1024, 1024, TextureOptions.DEFAULT);

		this.mDiceLargeTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTextureLargeDice, this, "gfx/dice/alldices.png", 0, 0, 3, 2);

		this.mEngine.getTextureManager().loadTexture(this.mTextureLargeDice);

		this.mTextureButtonNext = new Texture(1024, 1024, TextureOptions.DEFAULT);

		this.mButtonNextTextureRegion = TextureRegionFactory.createFromAsset(this.mTextureButtonNext, this, "nextbutton.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mTextureButtonNext);

		// Each guarded block loads one player's 3 by 4 walking sheet and turn banner; players
		// above the count keep null regions, which onLoadScene never reads because it uses the
		// same guards.
		if (amountOfPlayers > 0) {
			this.mTexturePlayer1 = new Texture(128, 128, TextureOptions.DEFAULT);
			this.mPlayerTextureRegion1 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer1, this, "gfx/player11.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer1);

			this.mTextureTurnPlayer1 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer1, this, "p1turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer1);
		}
		if (amountOfPlayers > 1) {
			this.mTexturePlayer2 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion2 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer2, this, "gfx/player22.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer2);

			this.mTextureTurnPlayer2 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer2, this, "p2turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer2);

		}
		if (amountOfPlayers > 2) {
			this.mTexturePlayer3 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion3 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer3, this, "gfx/player33.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer3);

			this.mTextureTurnPlayer3 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer3, this, "p3turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer3);

		}
		if (amountOfPlayers > 3) {
			this.mTexturePlayer4 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion4 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer4, this, "gfx/player44.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer4);

			this.mTextureTurnPlayer4 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer4, this, "p4turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer4);

		}
		if (amountOfPlayers > 4) {
			this.mTexturePlayer5 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion5 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer5, this, "gfx/player55.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer5);

			this.mTextureTurnPlayer5 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer5, this, "p5turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer5);

		}
		if (amountOfPlayers > 5) {
			this.mTexturePlayer6 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion6 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer6, this, "gfx/player66.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer6);

			this.mTextureTurnPlayer6 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer6, this, "p6turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer6);

		}
		if (amountOfPlayers > 6) {
			this.mTexturePlayer7 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion7 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer7, this, "gfx/player77.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer7);

			this.mTextureTurnPlayer7 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer7, this, "p7turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer7);

		}
		if (amountOfPlayers > 7) {
			this.mTexturePlayer8 = new Texture(128, 128, TextureOptions.DEFAULT);

			this.mPlayerTextureRegion8 = TextureRegionFactory.createTiledFromAsset(this.mTexturePlayer8, this, "gfx/player88.png", 0, 0, 3, 4);

			this.mEngine.getTextureManager().loadTexture(this.mTexturePlayer8);

			this.mTextureTurnPlayer8 = new Texture(512, 128, TextureOptions.DEFAULT);

			this.mPlayerTurnTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTextureTurnPlayer8, this, "p8turn.png", 0, 0);

			this.mEngine.getTextureManager().loadTexture(this.mTextureTurnPlayer8);
		}

	}

	/**
	 * Builds the whole board: map layer, dice, buttons, tokens on their start or saved squares,
	 * and the update handler that tracks the acting token. Players are created from 1 to n, with
	 * nextPlayer advancing playerInAction between them, so each getDirection call uses that
	 * player's own table; a final nextPlayer wraps the turn back to player 1 before any saved turn
	 * replaces it.
	 */
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		Log.w("gagGame", "onLoadScenewie oft bin ich hier?" );
		final Scene scene = new Scene();
		this.actScene = scene;

		try {
			// The tile property listener is empty: the map is used only to draw its first layer
			// and to find the tile under a token.
			final TMXLoader tmxLoader = new TMXLoader(this, this.mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, new TMXLoader.ITMXTilePropertiesListener() {
				@Override
				public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap, final TMXLayer pTMXLayer, final TMXTile pTMXTile, final TMXProperties<TMXTileProperty> pTMXTileProperties) {
				}
			});

			this.mTMXTiledMap = tmxLoader.loadFromAsset(this, "tmx/gag.tmx");

		} catch (final TMXLoadException tmxle) {
			Debug.e(tmxle);
		}

		final TMXLayer tmxLayer = this.mTMXTiledMap.getTMXLayers().get(0);

		scene.attachChild(tmxLayer);

		// The small dice at (210, 210) only shows the result and is never registered as a touch
		// area.
		this.sDice = new AnimatedSprite(210, 210, this.mDiceTextureRegion);

		// Rolling: the handler unregisters itself first so a second touch cannot start another
		// roll, spins the frames, copies the final frame to dValue and the small dice, then hands
		// the touch over to the next button and moves the token.
		this.sDiceLarge = new AnimatedSprite(210, 95, this.mDiceLargeTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				actScene.unregisterTouchArea(sDiceLarge);

				Log.w("gagGame", "touched and in function");
				// The step count is one draw from 1 to 24, a multiple of the six faces, so each
				// face comes up equally often. Each step also sleeps 100 ms on the calling thread.
				final int steps = getRandomNumber(24);
				for (int i = 0; i < steps; i++) {
					try {
						Thread.sleep(100);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					nextTile();

				}

				Log.w("gagGame", "TileIndex: " + this.getCurrentTileIndex());

				// Frame 0-5 after the spin; frames 1 and 5 later move the token zero squares and
				// show a drinking toast instead.
				dValue = this.getCurrentTileIndex();

				// Copied to the small dice because setActPlayerListener reads the small dice's
				// frame, not dValue, to choose the no-move toast.
				sDice.setCurrentTileIndex(dValue);

				try {
					// Keeps the result on screen for a second before the large dice is hidden.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				// From here the armed touch areas are the next button and, once a token finishes
				// on index 30, the finish image.
				actScene.registerTouchArea(sButtonNext);
				remAllTurn();
				sDiceLarge.setVisible(false);
				adView.setVisibility(View.INVISIBLE);

				// Moves the token held in actPlayer now, the player whose turn it is.
				setActPlayerListener(actPlayer, dValue);
				return false;

			}
		};

		// Next button, 200 by 50 at (297, 225), inside the 200-500 by 200-300 box that
		// onSceneTouchEvent never zooms on; it is registered only after a roll.
		this.sButtonNext = new Sprite(297, 225, 200, 50, this.mButtonNextTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				Log.w("gagGame", "button pressed");

				// Unregistered first so one press advances the turn only once.
				actScene.unregisterTouchArea(sButtonNext);

				try {
					Thread.sleep(100);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Ends the turn, including any pending backward move of the player who just moved,
				// then re-arms the large dice and shows the ad for the new player.
				nextPlayer();
				sDiceLarge.setVisible(true);
				adView.setVisibility(View.VISIBLE);
				actScene.registerTouchArea(sDiceLarge);

				return false;

			}
		};

		// Full-size finish image at the origin; touching it ends the activity. It is made visible
		// and registered only when a token finishes a move on index 30.
		this.sFinishImg = new Sprite(0, 0, this.mFinishImgTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				finish();

				return false;

			}
		};
		// spiele laden
		int[] pop = null;

		// On resume, pop holds the saved square of each player, indexed from 0, and is read before
		// any sprite exists.
		if (isResume == 1) {
			// get position of Player Array
			pop = myPrefs.getLastPOP();
		}

		// Player 1 becomes actPlayer directly; later players are reached through nextPlayer, so
		// getDirection always sees the table of the player just built.
		if (amountOfPlayers > 0) {

			if (isResume == 1) {

				// The saved index picks the position from this player's own table; a new game uses
				// index 0, the same coordinates as the literal below.
				this.player = new AnimatedSprite(positionArrayPlayer1[pop[0]][0], positionArrayPlayer1[pop[0]][1], this.mPlayerTextureRegion1);
			} else {
				this.player = new AnimatedSprite(604, 404, this.mPlayerTextureRegion1);
			}
			playerTurn = new Sprite(110, 5, this.mPlayerTurnTextureRegion1);
			this.actPlayer = this.player;
			// Starts the walk animation for the direction leaving the current square, then
			// stopSoftlyAnim stops it after 200 ms.
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();

		} else {
			this.player = null;
		}
		if (amountOfPlayers > 1) {
			if (isResume == 1) {

				this.player2 = new AnimatedSprite(positionArrayPlayer2[pop[1]][0], positionArrayPlayer2[pop[1]][1], this.mPlayerTextureRegion2);
			} else {
				this.player2 = new AnimatedSprite(636, 404, this.mPlayerTextureRegion2);
			}
			playerTurn2 = new Sprite(110, 5, this.mPlayerTurnTextureRegion2);
			// Makes player 2 the acting player; isAllLoaded is still false, so no banner is shown
			// yet.
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();

		} else {
			this.player2 = null;
		}
		if (amountOfPlayers > 2) {

			if (isResume == 1) {

				this.player3 = new AnimatedSprite(positionArrayPlayer3[pop[2]][0], positionArrayPlayer3[pop[2]][1], this.mPlayerTextureRegion3);
			} else {
				this.player3 = new AnimatedSprite(668, 404, this.mPlayerTextureRegion3);
			}
			playerTurn3 = new Sprite(110, 5, this.mPlayerTurnTextureRegion3);
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();
		} else {
			this.player3 = null;
		}
		if (amountOfPlayers > 3) {

			if (isResume == 1) {

				this.player4 = new AnimatedSprite(positionArrayPlayer4[pop[3]][0], positionArrayPlayer4[pop[3]][1], this.mPlayerTextureRegion4);
			} else {
				this.player4 = new AnimatedSprite(604, 436, this.mPlayerTextureRegion4);
			}
			playerTurn4 = new Sprite(110, 5, this.mPlayerTurnTextureRegion4);
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();
		} else {
			this.player4 = null;
		}
		if (amountOfPlayers > 4) {

			if (isResume == 1) {

				this.player5 = new AnimatedSprite(positionArrayPlayer5[pop[4]][0], positionArrayPlayer5[pop[4]][1], this.mPlayerTextureRegion5);
			} else {
				this.player5 = new AnimatedSprite(668, 436, this.mPlayerTextureRegion5);
			}
			playerTurn5 = new Sprite(110, 5, this.mPlayerTurnTextureRegion5);
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();

		} else {
			this.player5 = null;
		}
		if (amountOfPlayers > 5) {
			if (isResume == 1) {
				this.player6 = new AnimatedSprite(positionArrayPlayer6[pop[5]][0], positionArrayPlayer6[pop[5]][1], this.mPlayerTextureRegion6);
			} else {
				this.player6 = new AnimatedSprite(604, 468, this.mPlayerTextureRegion6);
			}
			playerTurn6 = new Sprite(110, 5, this.mPlayerTurnTextureRegion6);
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();

		} else {
			this.player6 = null;
		}
		if (amountOfPlayers > 6) {

			if (isResume == 1) {

				this.player7 = new AnimatedSprite(positionArrayPlayer7[pop[6]][0], positionArrayPlayer7[pop[6]][1], this.mPlayerTextureRegion7);
			} else {
				this.player7 = new AnimatedSprite(636, 468, this.mPlayerTextureRegion7);
			}
			playerTurn7 = new Sprite(110, 5, this.mPlayerTurnTextureRegion7);
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();

		} else {
			this.player7 = null;
		}
		if (amountOfPlayers > 7) {

			if (isResume == 1) {

				this.player8 = new AnimatedSprite(positionArrayPlayer8[pop[7]][0], positionArrayPlayer8[pop[7]][1], this.mPlayerTextureRegion8);
			} else {
				this.player8 = new AnimatedSprite(668, 468, this.mPlayerTextureRegion8);
			}
			playerTurn8 = new Sprite(110, 5, this.mPlayerTurnTextureRegion8);
			nextPlayer();
			getDirection(getActPlayerWayPoints());
			stopSoftlyAnim();
		} else {
			this.player8 = null;
		}

		// After n players are built, playerInAction is n, and this call wraps it to 1; with 3
		// players it goes 1, then 2 and 3 in the blocks above, then back to 1. It also runs the
		// back-square check on the last player built.
		nextPlayer();
		isAllLoaded = true;
		// On resume the saved turn overrides player 1 and its banner is shown; a new game instead
		// shows the start instruction for player 1 on square 0.
		if (isResume == 1) {
			// hole letzte infos
			playerInAction = myPrefs.getLastAPT();
			setActPlayer();
			getTurn();
			Log.w("gagGame", "checkpoint");
		} else {
			getText(actPlayer, true);
		}

		// Tile-sized red rectangle at 25% alpha; the update handler moves it onto the map tile
		// under the acting token, and it is attached before the tokens so they draw over it.
		final Rectangle currentTileRectangle = new Rectangle(0, 0, this.mTMXTiledMap.getTileWidth(), this.mTMXTiledMap.getTileHeight());
		currentTileRectangle.setColor(1, 0, 0, 0.25f);
		scene.attachChild(currentTileRectangle);

		this.actPlayer.nextTile();

		// Runs every engine frame and follows whatever actPlayer is at that moment, so the
		// highlight jumps to the new acting token when the turn changes.
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				final float[] playerFootCordinates = actPlayer.convertLocalToSceneCoordinates(12, 31);
				final TMXTile tmxTile = tmxLayer.getTMXTileAt(playerFootCordinates[Constants.VERTEX_INDEX_X], playerFootCordinates[Constants.VERTEX_INDEX_Y]);
				// getTMXTileAt returns null for points outside the map, and the rectangle then
				// stays where it was.
				if (tmxTile != null) {
					currentTileRectangle.setPosition(tmxTile.getTileX(), tmxTile.getTileY());
				}

			}
		});

		// Tokens are attached after the map and the highlight, in player order, each with its
		// banner right after it.
		if (amountOfPlayers > 0) {
			scene.attachChild(this.player);
			scene.attachChild(playerTurn);
		}
		if (amountOfPlayers > 1) {
			scene.attachChild(this.player2);
			scene.attachChild(playerTurn2);
		}
		if (amountOfPlayers > 2) {
			scene.attachChild(this.player3);
			scene.attachChild(playerTurn3);
		}
		if (amountOfPlayers > 3) {
			scene.attachChild(this.player4);
			scene.attachChild(playerTurn4);
		}
		if (amountOfPlayers > 4) {
			scene.attachChild(this.player5);
			scene.attachChild(playerTurn5);
		}
		if (amountOfPlayers > 5) {
			scene.attachChild(this.player6);
			scene.attachChild(playerTurn6);
		}
		if (amountOfPlayers > 6) {
			scene.attachChild(this.player7);
			scene.attachChild(playerTurn7);
		}

		if (amountOfPlayers > 7) {
			scene.attachChild(this.player8);
			scene.attachChild(playerTurn8);
		}
		// The small dice, next button and large dice come after the tokens so they are drawn above
		// them.
		scene.attachChild(this.sDice);
		
		scene.attachChild(this.sButtonNext);
		scene.setOnSceneTouchListener(this);

		scene.attachChild(sDiceLarge);
		scene.setOnSceneTouchListener(this);
		// The large dice is the first armed touch area, so a game always starts by waiting for a
		// roll.
		scene.registerTouchArea(sDiceLarge);
		
		// On resume getTurn above has already shown the saved player's banner; a new game shows
		// player 1's.
		if (isResume != 1) {
			setVisibility(1);
		}

		sDiceLarge.setVisible(true);
		adView.setVisibility(View.VISIBLE);

		// Attached last so it covers everything when shown; it stays hidden until a token reaches
		// index 30.
		scene.attachChild(this.sFinishImg);
		scene.setOnSceneTouchListener(this);
		sFinishImg.setVisible(false);
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Hides the banner of every existing player; the guards skip banners that were never created.
	 */
	private void remAllTurn() {
		if (amountOfPlayers > 0)
			playerTurn.setVisible(false);
		if (amountOfPlayers > 1)
			playerTurn2.setVisible(false);
		if (amountOfPlayers > 2)
			playerTurn3.setVisible(false);
		if (amountOfPlayers > 3)
			playerTurn4.setVisible(false);
		if (amountOfPlayers > 4)
			playerTurn5.setVisible(false);
		if (amountOfPlayers > 5)
			playerTurn6.setVisible(false);
		if (amountOfPlayers > 6)
			playerTurn7.setVisible(false);
		if (amountOfPlayers > 7)
			playerTurn8.setVisible(false);
	}

	/**
	 * Shows exactly one banner, that of actPlayerNumber, after hiding all of them; numbers outside
	 * 1-8 fall back to player 1.
	 */
	private void setVisibility(int actPlayerNumber) {
		Log.w("gagGame", "checkPoint actPlayerNumber: " + actPlayerNumber);
		remAllTurn();
		switch (actPlayerNumber) {
		case 1:
			playerTurn.setVisible(true);
			break;
		case 2:
			playerTurn2.setVisible(true);
			break;
		case 3:
			playerTurn3.setVisible(true);
			break;
		case 4:
			playerTurn4.setVisible(true);
			break;

		case 5:
			playerTurn5.setVisible(true);
			break;
		case 6:
			playerTurn6.setVisible(true);
			break;
		case 7:
			playerTurn7.setVisible(true);
			break;
		case 8:
			playerTurn8.setVisible(true);
			break;
		default:
			playerTurn.setVisible(true);
		}
	}

	/**
	 * Returns a whole number from 1 to pMaximum inclusive: Math.random() lies in [0, 1), so with
	 * 24 the product plus one lies in [1, 25) and the cast truncates it to 1..24.
	 */
	public int getRandomNumber(final int pMaximum) {
		return (int) (Math.random() * pMaximum + 1);
	}

	/**
	 * Returns the coordinate table for playerInAction, or player 1's for any value outside 1-8;
	 * the caller gets the field's own array.
	 */
	public int[][] getActPlayerWayPoints() {
		int[][] positionArrayactPlayer;
		switch (playerInAction) {
		case 1:
			positionArrayactPlayer = this.positionArrayPlayer1;
			break;
		case 2:
			positionArrayactPlayer = this.positionArrayPlayer2;
			break;
		case 3:
			positionArrayactPlayer = this.positionArrayPlayer3;
			break;
		case 4:
			positionArrayactPlayer = this.positionArrayPlayer4;
			break;
		case 5:
			positionArrayactPlayer = this.positionArrayPlayer5;
			break;
		case 6:
			positionArrayactPlayer = this.positionArrayPlayer6;
			break;
		case 7:
			positionArrayactPlayer = this.positionArrayPlayer7;
			break;
		case 8:
			positionArrayactPlayer = this.positionArrayPlayer8;
			break;
		default:
			positionArrayactPlayer = this.positionArrayPlayer1;
		}
		return positionArrayactPlayer;
	}

	/**
	 * Picks the walking animation from the square the acting token sits on, matching its exact
	 * position against the given table. Each branch loops the three-frame group for the direction
	 * in which the track leaves that square, at 200 ms per frame. Index 32 matches no branch and
	 * leaves the animation as it was.
	 */
	public void getDirection(int[][] positionArrayactPlayer) {

		// Square groups and frames: 6-9 and 24-25 go up (0-2), 0-5, 19-23 and 31 go left (9-11),
		// 10-15 and 26-29 go right (3-5), and 16-18 and 30 go down (6-8). For player 1, square 3
		// is at (304, 404), and the next square, (204, 404), lies to its left.
		Log.w("gagGame", "in der getDirections");

		// richtungen
		if ((this.actPlayer.getX() == positionArrayactPlayer[6][0] && this.actPlayer.getY() == positionArrayactPlayer[6][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[7][0] && this.actPlayer.getY() == positionArrayactPlayer[7][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[8][0] && this.actPlayer.getY() == positionArrayactPlayer[8][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[9][0] && this.actPlayer.getY() == positionArrayactPlayer[9][1])) {

			// A => oben
			this.actPlayer.animate(new long[] { 200, 200, 200 }, 0, 2, true);
			Log.w("gagGame", "getDirections: 1");
		}
		else if ((this.actPlayer.getX() == positionArrayactPlayer[0][0] && this.actPlayer.getY() == positionArrayactPlayer[0][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[5][0] && this.actPlayer.getY() == positionArrayactPlayer[5][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[4][0] && this.actPlayer.getY() == positionArrayactPlayer[4][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[3][0] && this.actPlayer.getY() == positionArrayactPlayer[3][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[2][0] && this.actPlayer.getY() == positionArrayactPlayer[2][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[1][0] && this.actPlayer.getY() == positionArrayactPlayer[1][1])) {
			// A => links
			this.actPlayer.animate(new long[] { 200, 200, 200 }, 9, 11, true);
			Log.w("gagGame", "getDirections: 2");

		}
		else if ((this.actPlayer.getX() == positionArrayactPlayer[10][0] && this.actPlayer.getY() == positionArrayactPlayer[10][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[11][0] && this.actPlayer.getY() == positionArrayactPlayer[11][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[12][0] && this.actPlayer.getY() == positionArrayactPlayer[12][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[13][0] && this.actPlayer.getY() == positionArrayactPlayer[13][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[14][0] && this.actPlayer.getY() == positionArrayactPlayer[14][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[15][0] && this.actPlayer.getY() == positionArrayactPlayer[15][1])) {

			// A => rechts
			this.actPlayer.animate(new long[] { 200, 200, 200 }, 3, 5, true);
			Log.w("gagGame", "getDirections: 3");

		}
		else if ((this.actPlayer.getX() == positionArrayactPlayer[16][0] && this.actPlayer.getY() == positionArrayactPlayer[16][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[17][0] && this.actPlayer.getY() == positionArrayactPlayer[17][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[18][0] && this.actPlayer.getY() == positionArrayactPlayer[18][1])) {

			// A => unten
			this.actPlayer.animate(new long[] { 200, 200, 200 }, 6, 8, true);
			Log.w("gagGame", "getDirections: 4");

		}
		else if ((this.actPlayer.getX() == positionArrayactPlayer[19][0] && this.actPlayer.getY() == positionArrayactPlayer[19][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[20][0] && this.actPlayer.getY() == positionArrayactPlayer[20][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[21][0] && this.actPlayer.getY() == positionArrayactPlayer[21][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[22][0] && this.actPlayer.getY() == positionArrayactPlayer[22][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[23][0] && this.actPlayer.getY() == positionArrayactPlayer[23][1])) {

			// B => links
			this.actPlayer.animate(new long[] { 200, 200, 200 }, 9, 11, true);

			Log.w("gagGame", "getDirections: 5");

		}

		else if ((this.actPlayer.getX() == positionArrayactPlayer[24][0] && this.actPlayer.getY() == positionArrayactPlayer[24][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[25][0] && this.actPlayer.getY() == positionArrayactPlayer[25][1])) {
			// B => oben

			this.actPlayer.animate(new long[] { 200, 200, 200 }, 0, 2, true);

			Log.w("gagGame", "getDirections: 6");

		}
		else if ((this.actPlayer.getX() == positionArrayactPlayer[26][0] && this.actPlayer.getY() == positionArrayactPlayer[26][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[27][0] && this.actPlayer.getY() == positionArrayactPlayer[27][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[28][0] && this.actPlayer.getY() == positionArrayactPlayer[28][1])
				|| (this.actPlayer.getX() == positionArrayactPlayer[29][0] && this.actPlayer.getY() == positionArrayactPlayer[29][1])) {
			// B => rechts

			this.actPlayer.animate(new long[] { 200, 200, 200 }, 3, 5, true);
			Log.w("gagGame", "getDirections: 7");

		}
		else if (this.actPlayer.getX() == positionArrayactPlayer[30][0] && this.actPlayer.getY() == positionArrayactPlayer[30][1]) {
			// B => unten

			this.actPlayer.animate(new long[] { 200, 200, 200 }, 6, 8, true);
			Log.w("gagGame", "getDirections: 8");

		}
		else if (this.actPlayer.getX() == positionArrayactPlayer[31][0] && this.actPlayer.getY() == positionArrayactPlayer[31][1]) {
			// Index 31 leads left to 32, the end of the inner loop.
			this.actPlayer.animate(new long[] { 200, 200, 200 }, 9, 11, true);
			Log.w("gagGame", "getDirections: 9");
		}

	}

	/**
	 * Builds a two-point straight path from the token's current square to the square length steps
	 * further along the acting player's table, or returns null when there is nothing to move. The
	 * current square comes from determinePosition, so a token off the table counts as square 0.
	 * Targets at 31 or beyond are pulled back by up to two squares.
	 */
	public PathModifier.Path tempPath(AnimatedSprite tmpPlayer, int length) {
		PathModifier.Path path;
		// determine position of player and type in
		int[][] positionArrayPlayer;
		positionArrayPlayer = getActPlayerWayPoints();
		int actPos = determinePosition(tmpPlayer, positionArrayPlayer);
		Log.w("gagGame", "length to go: " + length);

		// A backward move from square 0 becomes a length of 0, which the next test turns into no
		// path.
		if (actPos == 0 && length < 0) {
			length = actPos;
		}

		if (length == 0) {
			path = null;

		}
		else {
			// From 29 with length 3, target 32 fails, then 31 fails, and the path ends at 30; from
			// 28 with length 3 it also ends at 30.
			if ((actPos + length) < 31) {
				path = new PathModifier.Path(2).to(positionArrayPlayer[actPos][0], positionArrayPlayer[actPos][1]).to(positionArrayPlayer[actPos + length][0],
						positionArrayPlayer[actPos + length][1]);
			}
			else {
				length--;
				if ((actPos + length) < 31) {
					path = new PathModifier.Path(2).to(positionArrayPlayer[actPos][0], positionArrayPlayer[actPos][1]).to(positionArrayPlayer[actPos + length][0],
							positionArrayPlayer[actPos + length][1]);
				}
				else {
					// The second shortening is taken without another check: from 30 with length 3
					// the path ends at 31.
					length--;
					path = new PathModifier.Path(2).to(positionArrayPlayer[actPos][0], positionArrayPlayer[actPos][1]).to(positionArrayPlayer[actPos + length][0],
							positionArrayPlayer[actPos + length][1]);
				}
			}

		}
		return path;
	}

	/**
	 * Checks whether the acting token sits on a square that sends it back and, if so, stores the
	 * backward path and its length for setActPlayerListener: 9 goes back 2, 12 back 1, 21 back 3,
	 * 25 back 3 and 29 back 5, matching the texts at those indices in getText. On square 9 the
	 * path leads to square 7 and extraValue is -2. Any other square returns false and leaves the
	 * stored values as they were.
	 */
	private boolean decideMoreWays() {
		boolean extra;
		// is seperate drinking activities
		if (determinePosition(actPlayer, getActPlayerWayPoints()) == 9) {
			// go back 2
			extraPath = tempPath(actPlayer, -2);
			extraValue = -2;
			extra = true;
		}
		else if (determinePosition(actPlayer, getActPlayerWayPoints()) == 12) {
			// go back 1
			extraPath = tempPath(actPlayer, -1);
			extraValue = -1;
			extra = true;
		}
		else if (determinePosition(actPlayer, getActPlayerWayPoints()) == 21) {
			// go back 3
			extraPath = tempPath(actPlayer, -3);
			extraValue = -3;
			extra = true;
		}
		else if (determinePosition(actPlayer, getActPlayerWayPoints()) == 25) {
			// go back 3
			extraPath = tempPath(actPlayer, -3);
			extraValue = -3;
			extra = true;
		}
		else if (determinePosition(actPlayer, getActPlayerWayPoints()) == 29) {
			// go back 5
			extraPath = tempPath(actPlayer, -5);
			extraValue = -5;
			extra = true;
		}
		else
			extra = false;
		return extra;
	}

	/**
	 * Rotates playerInAction by one, wrapping the last player to 1, and updates actPlayer, with no
	 * back-square check and no banner; it is used while walking all players to save or load their
	 * positions.
	 */
	private void tmpNextPlayer() {
		if (playerInAction < amountOfPlayers) {
			playerInAction++;
		}
		else
			playerInAction = 1;
		setActPlayer();
	}

	/**
	 * Ends the current player's turn. If that player's token sits on a back square, the backward
	 * move is queued on the UI thread; the turn then passes to the next player, wrapping to 1, and
	 * once loading has finished that player's banner is shown.
	 */
	private void nextPlayer() {

		Log.w("gagGame", "amountOfPlayer: " + amountOfPlayers);
		Log.w("gagGame", "playerInAction: " + playerInAction);

		// is seperate drinking activities
		if (decideMoreWays()) {

			// The queued runnable reads the actPlayer and dValue fields when it runs.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setActPlayerListener(actPlayer, dValue);
				}
			});

		}
		if (playerInAction < amountOfPlayers) {
			playerInAction++;
		}
		else
			playerInAction = 1;

		setActPlayer();

		if (isAllLoaded)
			getTurn();
	}

	/**
	 * Points actPlayer at the sprite for playerInAction; any value outside 1-8 selects player 1.
	 */
	private void setActPlayer() {
		switch (playerInAction) {
		case 1:
			this.actPlayer = this.player;
			break;
		case 2:
			this.actPlayer = this.player2;
			break;
		case 3:
			this.actPlayer = this.player3;
			break;
		case 4:
			this.actPlayer = this.player4;
			break;
		case 5:
			this.actPlayer = this.player5;
			break;
		case 6:
			this.actPlayer = this.player6;
			break;
		case 7:
			this.actPlayer = this.player7;
			break;
		case 8:
			this.actPlayer = this.player8;
			break;
		default:
			this.actPlayer = this.player;
		}
	}

	/**
	 * Finds the square index whose table entry equals the sprite's exact x and y, scanning all 33
	 * rows from 0. The first match wins, and 0 is returned when none match, so a token off the
	 * table reads as the start square. Tables must hold at least 33 rows. Player 1 at (104, 4)
	 * gives 11.
	 */
	private int determinePosition(AnimatedSprite player, int[][] positionArrayPlayer) {
		int playerFell = 0;
		for (int i = 0; i < 33; i++) {
			if (positionArrayPlayer[i][0] == player.getX() && positionArrayPlayer[i][1] == player.getY()) {
				playerFell = i;
				break;
			}
		}
		return playerFell;
	}

	/**
	 * Toggles a 2x zoom on finger-down, and only while the large dice is hidden, which is between
	 * a roll and the next press; other touch actions are ignored. It returns false for every
	 * event.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		Log.w("gagGame", "area touched");

		final float tX = pSceneTouchEvent.getX();
		final float tY = pSceneTouchEvent.getY();
		Log.w("gagGame", "tX: " + tX);
		Log.w("gagGame", "tY: " + tY);
		Log.w("gagGame", "cam height: " + mZoomCamera.getHeight());

		// on a finger-down: zoom in outside the button area, zoom out anywhere while the large
		// dice is hidden
		if (pSceneTouchEvent.isActionDown() && ((!(tX > 200 && tX < 500 && tY > 200 && tY < 300) && !mZoomed && !sDiceLarge.isVisible()) || (mZoomed && !sDiceLarge.isVisible()))) {
			if (mZoomed) {
				// Zooming out recenters on (350, 250), the middle of the 700 by 500 camera, and
				// re-arms the next button.
				this.mZoomCamera.setCenter(350, 250);
				this.mZoomCamera.setZoomFactor(1);
				pScene.setScaleX(1);
				pScene.setScaleY(1);

				pScene.registerTouchArea(sButtonNext);

				mZoomed = false;
			}
			else {
				// Zooming in centers on the touch point at factor 2, so the view shows 350 by 250
				// scene units around it; the scene scale stays 1 in both branches and only the
				// camera zooms.
				this.mZoomCamera.setCenter(tX, tY);
				this.mZoomCamera.setZoomFactor(2);

				pScene.setScaleX(1);
				pScene.setScaleY(1);

				// The next button is disarmed while zoomed, so a tap on it only zooms out.
				pScene.unregisterTouchArea(sButtonNext);
				mZoomed = true;
			}
		}
		return false;

	}

	/**
	 * Maps the dice frame to squares to move: frame 0 goes back 1, frames 2, 3 and 4 go forward 1,
	 * 2 and 3, and frames 1, 5 or any other value give 0, which yields no path and a toast
	 * instead. Frame 3 moves the token 2 squares.
	 */
	private int getAmountToGo(int dValue) {
		int amountToGo = 0;
		switch (dValue) {
		case 0:
			amountToGo = -1;
			break;
		case 2:
			amountToGo = 1;
			break;
		case 3:
			amountToGo = 2;
			break;
		case 4:
			amountToGo = 3;
			break;
		}
		return amountToGo;
	}

	/**
	 * Blocks the calling thread for 200 ms, letting the walk started just before play briefly,
	 * then stops the acting token's animation.
	 */
	public void stopSoftlyAnim() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.actPlayer.stopAnimation();
	}

	/**
	 * Moves the given token for one roll: a pending back-square move takes priority over the dice,
	 * and otherwise tempPath builds the dice move. The move runs as a PathModifier whose duration
	 * in seconds equals the planned squares. When no path results, the small dice frame picks a
	 * toast. On arrival the token gets its direction animation, stops after 200 ms, shows its
	 * square's task and, on index 30, the finish image.
	 */
	public void setActPlayerListener(final AnimatedSprite actPlayer, final int dValue) {

		PathModifier.Path path;
		int amountTiles;
		
		// Drops the previous move's modifier from this token before a new one is added.
		if(this.mPathTemp !=null) actPlayer.unregisterEntityModifier(this.mPathTemp);

		// The back-square check reads the actPlayer field, while the dice branch works on the
		// token passed in.
		if (decideMoreWays()) {
			path = extraPath;
			amountTiles = extraValue;
		}
		else {
			path = tempPath(actPlayer, getAmountToGo(dValue));
			amountTiles = getAmountToGo(dValue);
		}

		// Negative counts only set the duration, so every backward move, whether from a back
		// square or from dice frame 0, takes 1 second; the path already holds the direction. A
		// 3-square dice move takes 3 seconds.
		if (amountTiles < 0)
			amountTiles = 1;

		if (path != null) {
			this.mPathTemp = new PathModifier(amountTiles, path, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				}

			}, new PathModifier.IPathModifierListener() {
				@Override
				public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				}

				@Override
				public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

				}

				@Override
				public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
					// At the start the token is still on its first square, so this picks the
					// direction leaving it.
					getDirection(getActPlayerWayPoints());
				}

				@Override
				public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
					// At the end this picks the direction leaving the new square, and after 200 ms
					// the animation is stopped.
					getDirection(getActPlayerWayPoints());
					try {
						Thread.sleep(200);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					actPlayer.stopAnimation();

					// Shows the task toast for the arrival square; started is false, so square 0
					// shows nothing.
					getText(actPlayer, false);
					
					// Index 30 is the finish: the cover image is shown and armed, and touching it
					// closes the activity.
					if (determinePosition(actPlayer, getActPlayerWayPoints()) == 30) {
						sFinishImg.setVisible(true);
						actScene.registerTouchArea(sFinishImg);
					}

				}

			}
			);

			actPlayer.registerEntityModifier(mPathTemp);
		}
		else {
			// Reached when tempPath returned null, which happens for dice frames 1 and 5, or frame
			// 0 on square 0; only frames 1 and 5 have a toast, so frame 0 on the start square
			// shows nothing.
			Log.w("gagGame", "" + sDice.getCurrentTileIndex());
			// no move: the dice face decides who drinks
			if (sDice.getCurrentTileIndex() == 1) {
				Toast.makeText(gagGame.this, "The others drink", Toast.LENGTH_LONG).show();
			}
			else if (sDice.getCurrentTileIndex() == 5) {
				Toast.makeText(gagGame.this, "You drink", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Shows the banner for playerInAction; nextPlayer calls it only once isAllLoaded is set.
	 */
	private void getTurn() {
		setVisibility(playerInAction);

	}

	/**
	 * Shows the task of the square the token stands on, measured against the acting player's
	 * table, as a long toast; square 0 shows the start instruction only when started is true, and
	 * otherwise nothing.
	 */
	private void getText(AnimatedSprite player, final boolean started) {
		final int fell = determinePosition(player, getActPlayerWayPoints());
		// Task text for each square index: entry 0 is empty and entries 1-30 match squares 1-30,
		// including the back-square tasks at 9, 12, 21, 25 and 29 that decideMoreWays acts on.
		final String[] todo = { "", "Every player drinks", "Choose who drinks", "You are lucky, you only have to drink one", "The player on your left drinks",
				"Choose two player to drink", "Everyone drinks except for you", "You drink as many drinks as ears you have", "Do not do anything",
				"Drink and go back 2 spaces", "Owner of the game drinks", "ALL the women drink", "Drink and go back 1 space and do what the space says",
				"All non-FHS grads drink", "Drink three, or take off your shirt", "Drink the number of times shown on the dice", "Pick 3 players to drink",
				"Everyone ahead of you int the game, guess what?", "ALL the men drink", "Wearing black socks? Drink.", "Choose a girl to drink", "Go back 3",
				"Drink as much as players are in the game", "Player closest to the end drinks", "Coin toss: heads -> you drink | tails -> others drink",
				"Drink and go back 3", "Tell a joke or drink", "Drink twice", "Drink with the game owner", "Go back 5 and drink",
				"Congrats!!! Everyone drinks!" };
		// Posted with runOnUiThread so the toast is created on the UI thread whichever thread got
		// here, such as the path listener.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (fell != 0)
					Toast.makeText(gagGame.this, todo[fell], Toast.LENGTH_LONG).show();
				else if (started)
					Toast.makeText(gagGame.this, "All drink before rolling the dice", Toast.LENGTH_LONG).show();

			}
		});

	}

}
