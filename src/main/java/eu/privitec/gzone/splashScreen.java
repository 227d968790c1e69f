/*
 * Shows a centred splash image on a black scene, fades it in, holds it, fades it out and then
 * replaces itself with PlayerMenuDrinkingGagFirst. The timing is a chain of callbacks. When the
 * 0.5 second fade-in finishes, it calls createSpriteSpawnTimeHandler, whose one-second timer
 * starts a 0.5 second fade-out. When that finishes, it starts the first menu and finishes this
 * activity, about two seconds in all. The back key is consumed so that the sequence cannot be cut
 * short that way.
 */
package eu.privitec.gzone;

import android.content.Intent;
import android.view.KeyEvent;

import eu.privitec.gzone.memegame.PlayerMenuDrinkingGagFirst;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

/**
 * Shows the splash image with a fade in / fade out and then opens the first menu.
 */
public class splashScreen extends BaseGameActivity {

    // ===========================================================
    // Constants
    // ===========================================================
    
    protected static final int MENU_RESET = 0;
    protected static final int MENU_QUIT = MENU_RESET + 1;

    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;


    // Splash screen scene
    protected Scene mMainScene;

    // Splash screen menu
    protected MenuScene mMenuScene;

    protected Camera mCamera;
    
    protected TextureRegion mMenuResetTextureRegion;
    protected TextureRegion mMenuQuitTextureRegion;
    private Texture mTexture;
    private TextureRegion mFaceTextureRegion;


    /**
     * Kept as a field because the timer callback registers the fade-out on this same sprite.
     */
    private Sprite splash;

    
    /*
     * Load basic engine 
     */
    
    @Override
    public Engine onLoadEngine() {

        // A landscape 720x480 camera. The splash is centred within it in onLoadScene.
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Landscape orientation with a 720x480 camera. RatioResolutionPolicy keeps the 3:2 ratio on
        // any screen size.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mCamera));

    }

    /*
     * Load Resources
     */
    @Override
    public void onLoadResources() {

        // The 512x512 texture holds splashImage.png at its top-left corner, so the image must fit
        // within 512x512 pixels.
        this.mTexture = new Texture(512, 512, TextureOptions.DEFAULT);
        this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "splashImage.png", 0, 0);
        // The texture renders only after it is loaded into the texture manager.
        this.mEngine.getTextureManager().loadTexture(this.mTexture);

    }

    /*
     * Load Scene
     */

    @Override
    public Scene onLoadScene() {
        
        mEngine.registerUpdateHandler(new FPSLogger());
        mMainScene = new Scene();

        mMainScene.setBackground(new ColorBackground(0, 0, 0));

        // Integer centring within the camera. For example, a 400x300 image gives (720-400)/2 = 160
        // and (480-300)/2 = 90. An image wider or taller than the camera gives a negative offset.
        final int centerX = (CAMERA_WIDTH - this.mFaceTextureRegion.getWidth()) / 2;
        final int centerY = (CAMERA_HEIGHT - this.mFaceTextureRegion.getHeight()) / 2;

        splash = new Sprite(centerX, centerY, this.mFaceTextureRegion);

     
        splash.setScale(1);

        this.mMainScene.attachChild(splash);

        // Fades alpha from 0 to 1 over 0.5 seconds with linear easing. Its finish callback starts
        // the one-second hold.
        FadeInModifier prFadeInModifier = new FadeInModifier(0.5f, new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				createSpriteSpawnTimeHandler();
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
        }, EaseLinear.getInstance());
        // Alpha blending is needed for the changing alpha to show as a fade against the black
        // background.
        splash.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        splash.registerEntityModifier(prFadeInModifier);

        return mMainScene;
    }

    @Override
    public void onLoadComplete() {
        
    }

    /**
     * Passes straight through to the base implementation.
     */
    @Override
    public void runOnUpdateThread(final Runnable pRunnable)
    {
    	super.runOnUpdateThread(pRunnable);
    }

    
    /*
     * After one second fades the splash out and opens the first menu.
     */
    private void createSpriteSpawnTimeHandler(){
        
        // The timer fires once, one second after the fade-in ends, and then builds the fade-out.
        this.getEngine().registerUpdateHandler(new TimerHandler(1, new ITimerCallback(){

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
                FadeOutModifier prFadeOutModifier = new FadeOutModifier(0.5f, new IEntityModifier.IEntityModifierListener(){

        			@Override
        			public void onModifierFinished(
        					IModifier<IEntity> pModifier, IEntity pItem) {
        				// Calling finish removes the splash from the back stack, so pressing back
        				// in the first menu does not return here.
        				Intent intent = new Intent(splashScreen.this, PlayerMenuDrinkingGagFirst.class);
	        			splashScreen.this.startActivity(intent);
	        			splashScreen.this.finish();		

        			}

        			@Override
        			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

        			}
        		}, EaseLinear.getInstance());
                splash.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                splash.registerEntityModifier(prFadeOutModifier);
			}}));

    }
    // ===========================================================
    // Methods
    // ===========================================================



     /**
     * Swallows the back key; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

        // Consuming back keeps the user on the splash until the timed fade-out moves on to the
        // first menu.
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(pKeyCode, pEvent);
        }

    }

     @Override
     protected void onPause()
     {
    	super.onPause();
    	// Called after super.onPause, so the fade animation is used for the switch to the first
    	// menu.
    	overridePendingTransition (R.anim.fadein, R.anim.fadeout);
     }
}
