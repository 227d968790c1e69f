/*
 * Lets the player pick a player count from one to eight and then starts the gagGame activity with
 * that count. AndEngine calls onLoadEngine, onLoadResources and onLoadScene in that order. So the
 * camera exists before the menu is built on it, and the font is loaded before createMenuScene uses
 * it for every item. The menu is a modal child scene over a white main scene. A tap reaches
 * onMenuItemClicked, which passes the tapped item's ID on as the "aPlayer" extra. onSetContentView
 * wraps the engine's render surface and a bottom banner ad in one frame layout.
 */
package eu.privitec.gzone.memegame;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import eu.privitec.gzone.R;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class PlayerMenuDrinkingGag extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

    // ===========================================================
    // Constants
    // ===========================================================
    
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;

    /**
     * Each ID equals the player count its item shows, so onMenuItemClicked can pass getID()
     * straight on as the count: the "3 Players" item has ID 3.
     */
    protected static final int MENU_GAME1 = 1;
    protected static final int MENU_GAME2 = 2;
    protected static final int MENU_GAME3 = 3;
    protected static final int MENU_GAME4 = 4;
    protected static final int MENU_GAME5 = 5;
    protected static final int MENU_GAME6 = 6;
    protected static final int MENU_GAME7 = 7;
    protected static final int MENU_GAME8 = 8;


    // Main scene
    protected Scene mMainScene;

    // Player count menu
    protected MenuScene mMenuScene;

    // Need a camera for the scene
    protected Camera mCamera;

    /**
     * The font atlas texture and the font drawn into it are both set in onLoadResources, and both
     * must be loaded before createMenuScene runs.
     */
    private Texture mFontTexture;
    private Font mFont;

    // Banner ad shown at the bottom
    private AdView adView;
    
    @Override
    public Engine onLoadEngine() {

        // The camera is kept in a field because createMenuScene builds and lays out the menu
        // against it.
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Landscape, like the splash, on the same 720x480 camera.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mCamera));
    }

    /*
     * Load Resources
     */
    @Override
    public void onLoadResources() {
        // Glyphs of the size 36 font are rendered into this 256x256 texture with bilinear
        // filtering.
        this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The asset base path is held statically by FontFactory, so it stays "font/" for later
        // createFromAsset calls elsewhere in the app too.
        FontFactory.setAssetBasePath("font/");
        this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Zrnic.ttf", 36, true, Color.WHITE);
        // Both the texture and the font must be handed to the engine's managers, or the glyphs
        // never reach the GPU and the menu text does not draw.
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
    }
    
    
    /*
     * Load Scene
     */
    @Override
    public Scene onLoadScene() {
        // Logs frame rate figures while the scene runs.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        this.mMenuScene = this.createMenuScene();
        this.mMainScene = new Scene();

        this.mMainScene.setBackground(new ColorBackground(1, 1, 1));
        // The flags are modal draw, update and touch. Draw is false, so the white main scene still
        // renders behind the menu, while updates and touches go only to the menu.
        this.mMainScene.setChildScene(this.mMenuScene, false, true, true);

        
        return this.mMainScene;
    }

    /**
     * Nothing is left to do here, since the menu is already attached in onLoadScene.
     */
    @Override
    public void onLoadComplete() {

    }



	/*
	 * Puts the render surface and a bottom banner ad into one frame layout.
	 */
	@Override
    protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL);

        // The banner is placed at the bottom centre by adViewLayoutParams.
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        adView.refreshDrawableState();
        adView.setVisibility(AdView.VISIBLE);
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        

        // Because this method replaces the base class's content view, the render surface must be
        // created and bound to the engine here. mEngine already exists, because onLoadEngine runs
        // before this method.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);

        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

        // FrameLayout children stack in the order they are added, so the ad, added second, draws
        // over the bottom of the game surface.
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }


    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
    	// Logs the tapped ID under the "MainMenuSub" tag.
    	Log.w("MainMenuSub", "" + pMenuItem.getID());
 
 		// Every item starts the same activity, and only the "aPlayer" extra differs; for example,
 		// "5 Players" sends 5. "isResume" is always 99 here, unlike the 1 sent by the resume entry
 		// of PlayerMenuDrinkingGagFirst.
 		Intent intent = new Intent(PlayerMenuDrinkingGag.this, gagGame.class);
    	intent.putExtra("aPlayer", pMenuItem.getID());
    	intent.putExtra("isResume", 99);
    	startActivity(intent);
    	
        // Returning true marks the tap as handled.
        return true;
    }
    
    protected MenuScene createMenuScene() {
        final MenuScene menuScene = new MenuScene(this.mCamera);       
        // Shifts the whole menu 10 units right and 10 units down from the camera origin.
        menuScene.setPosition(10.0f, 10.0f);
        // The decorator tints an item red (1,0,0) while it is selected and black (0,0,0)
        // otherwise, so it stands out on the white background. The blend function gives the text
        // standard alpha blending, and each of the eight items repeats this pattern.
        final IMenuItem Game1MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME1, this.mFont, "1 Player"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game1MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game1MenuItem);
        
        final IMenuItem Game2MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME2, this.mFont, "2 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game2MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game2MenuItem);
        
        final IMenuItem Game3MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME3, this.mFont, "3 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game3MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game3MenuItem);
        
        final IMenuItem Game4MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME4, this.mFont, "4 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game4MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game4MenuItem);
        
        final IMenuItem Game5MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME5, this.mFont, "5 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game5MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game5MenuItem);
        
        final IMenuItem Game6MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME6, this.mFont, "6 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game6MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game6MenuItem);
        
        final IMenuItem Game7MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME7, this.mFont, "7 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game7MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game7MenuItem);
        
        final IMenuItem Game8MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME8, this.mFont, "8 Players"), 1.0f, 0, 0f, 0f, 0, 0f);
        Game8MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(Game8MenuItem);
       

        // Lays the added items out against the camera. It has to run after the last addMenuItem,
        // because it positions only the items already present.
        menuScene.buildAnimations();

        // With the menu's own background turned off, the main scene's white colour shows through.
        menuScene.setBackgroundEnabled(false);

        // Routes taps to onMenuItemClicked.
        menuScene.setOnMenuItemClickListener(this);

        return menuScene;
    }
    
    /**
     * Applies a slide transition when the activity is left.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	// Called after super.onPause, so the slide animation replaces the default transition when
    	// another activity, such as gagGame, comes to the front.
    	overridePendingTransition (R.anim.push_left_in, R.anim.push_left_out);
    } 
}
