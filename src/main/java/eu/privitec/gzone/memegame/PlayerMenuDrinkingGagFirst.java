/*
 * Shows the first menu after the splash, offering a new game or a resume of the last one. Setup
 * follows the player count menu: onLoadEngine creates the 720x480 camera and onLoadResources loads
 * the font. onLoadScene builds a two-item menu as a modal child of a white scene, and
 * onSetContentView places a banner ad over the bottom of the render surface. onMenuItemClicked
 * sends the resume item to gagGame with "isResume" set to 1. Any other item goes to
 * PlayerMenuDrinkingGag, which asks for the player count.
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

public class PlayerMenuDrinkingGagFirst extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

    // ===========================================================
    // Constants
    // ===========================================================
    
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;

    /**
     * Item IDs start at 1, and the resume ID is derived from this one, which gives 2.
     */
    protected static final int MENU_NEW_GAME = 1;
    /**
     * Only MENU_RESUME_GAME is checked on click. Any other ID opens the player count menu.
     */
    protected static final int MENU_RESUME_GAME = MENU_NEW_GAME + 1;



    // Main scene
    protected Scene mMainScene;

    // New game / resume menu
    protected MenuScene mMenuScene;

    // Need a camera for the scene
    protected Camera mCamera;

    /**
     * The font atlas and the font are set in onLoadResources, and createMenuScene needs both
     * loaded because each item draws with mFont.
     */
    private Texture mFontTexture;
    private Font mFont;
    
    // Banner ad shown at the bottom
    private AdView adView;

    
    /*
     * Puts the render surface and a bottom banner ad into one frame layout.
     */
    @Override
    protected void onSetContentView() {
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL);

        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        adView.refreshDrawableState();
        adView.setVisibility(AdView.VISIBLE);
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        

        // The base class no longer creates the surface, so it must be bound here to the engine
        // that onLoadEngine has already returned.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);

        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        // Added after the surface, the ad stacks on top of it at the bottom centre.
        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }
    
    @Override
    public Engine onLoadEngine() {

        // Uses the same 720x480 landscape camera as the splash and the player count menu, and
        // createMenuScene lays the menu out against it.
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mCamera));
    }

    /*
     * Load Resources
     */
    @Override
    public void onLoadResources() {
        this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // FontFactory keeps the base path statically, so it also applies to font loads in other
        // activities.
        FontFactory.setAssetBasePath("font/");
        this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Zrnic.ttf", 36, true, Color.WHITE);
        // Unless the texture and font are loaded into the engine's managers, the menu text would
        // not render.
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
    }
    
    
    /*
     * Load Scene
     */
    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        this.mMenuScene = this.createMenuScene();
        this.mMainScene = new Scene();

        this.mMainScene.setBackground(new ColorBackground(1, 1, 1));
        // The menu is modal for update and touch but not for draw, so the white main scene still
        // draws behind it while taps go only to the menu.
        this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
        
        return this.mMainScene;
    }

    @Override
    public void onLoadComplete() {

    }


    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
    	Log.w("MainMenuSub", "" + pMenuItem.getID());
    	
 		// For example, "Resume Last Game" has ID 2 and opens gagGame with isResume set to 1. "New
 		// Game" has ID 1 and opens PlayerMenuDrinkingGag with no extras.
 		if(pMenuItem.getID() == MENU_RESUME_GAME){
 			Intent intent = new Intent(PlayerMenuDrinkingGagFirst.this, gagGame.class);
     		intent.putExtra("isResume", 1);
     		startActivity(intent);
     	}else {
     		Intent intent = new Intent(PlayerMenuDrinkingGagFirst.this, PlayerMenuDrinkingGag.class);
     		startActivity(intent);
     	}
 		    	
        // True marks the tap as handled.
        return true;
    }
    
    protected MenuScene createMenuScene() {
        final MenuScene menuScene = new MenuScene(this.mCamera);       
        menuScene.setPosition(10.0f, 10.0f);
        // A selected item turns red (1,0,0), and an unselected one stays black (0,0,0) against the
        // white background.
        final IMenuItem newGameMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEW_GAME, this.mFont, "New Game"), 1.0f, 0, 0f, 0f, 0, 0f);
        newGameMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(newGameMenuItem);
        
        final IMenuItem resumeGameMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_RESUME_GAME, this.mFont, "Resume Last Game"), 1.0f, 0, 0f, 0f, 0, 0f);
        resumeGameMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(resumeGameMenuItem);
        
       

        // Must follow the last addMenuItem, because it positions only the items already added.
        menuScene.buildAnimations();

        // Turned off so the main scene's white background shows through the menu.
        menuScene.setBackgroundEnabled(false);

        menuScene.setOnMenuItemClickListener(this);

        return menuScene;
    }
    
    /**
     * Applies a slide transition when the activity is left.
     */
    @Override
    protected void onPause() {
    	super.onPause();
    	// Runs after super.onPause, so the slide animation is used when the player count menu or
    	// gagGame opens over this activity.
    	overridePendingTransition (R.anim.push_left_in, R.anim.push_left_out);
    } 

}
