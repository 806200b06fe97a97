/*
 * Runs the game on AndEngine with an 800x480 landscape camera and switches the engine between
 * scenes. Startup has two stages. First the user interface atlas and a loading scene are made. One
 * second later the main atlas, fonts, sounds and textures are loaded, published to AppContext, and
 * each shared scene is built before loadingAfterScene is shown. Pause, score and failure screens
 * are attached as child scenes of the current gameScene. A banner ad sits over the render surface:
 * it is shown on level selection, pause and end-of-game screens, hidden in the menu and during
 * play, and reloaded at most once every ten seconds.
 */
package com.zennorio.savemyflower;

import android.content.res.Resources;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zennorio.savemyflower.audio.GameSoundsManager;
import com.zennorio.savemyflower.game.BigSpriteGameScene;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.game.GameScene;
import com.zennorio.savemyflower.gamelevel.BigSpriteGameLevel;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.gamelevel.GameLevelManager;
import com.zennorio.savemyflower.gamelevel.TrophyLevel;
import com.zennorio.savemyflower.junkyardlevel.JunkyardLevelManager;
import com.zennorio.savemyflower.scene.GameFailedScene;
import com.zennorio.savemyflower.scene.GameScoreScene;
import com.zennorio.savemyflower.scene.LevelSelectionScene;
import com.zennorio.savemyflower.scene.LoadingAfterScene;
import com.zennorio.savemyflower.scene.LoadingScene;
import com.zennorio.savemyflower.scene.MenuScene;
import com.zennorio.savemyflower.scene.PauseScene;
import com.zennorio.savemyflower.scene.ScreenshotScene;
import com.zennorio.savemyflower.scene.TrophyScene;
import com.zennorio.savemyflower.texture.TextureLoader;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.detector.SurfaceGestureDetectorAdapter;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity {   
	
	private static final boolean isBugSenseActive = false;
	private static final boolean isFPSLoggerActive = false;
	/**
	 * Gates creation of the ad view in onSetContentView; with it off, adMobAdView stays null and
	 * setAdMobAdVisibility does nothing.
	 */
	private static final boolean isAdMobActive = true;
	
	public static final boolean isActiveDebugStopMusicOnStart = false;			
	public static final float isActiveDebugStopLevelAfterFewSecs = 0.0F;			
	public static final boolean isActiveDebugResetLevels = false;	
	public static final boolean isActiveDebugRandomTrophy = false;
	public static final boolean isActiveDebugShortGameDuration = false;
	
	public static final boolean isActiveDebugLevelSelection = false;
	
	/**
	 * Also used as the size of every scene and by cameraZoomReset, which centres at (400, 240).
	 */
	private static final int CAMERA_WIDTH = 800;
   	private static final int CAMERA_HEIGHT = 480;   	
   
	private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";			
	/**
	 * loadNewAd only requests a new ad once at least this many milliseconds have passed since the
	 * last request.
	 */
	private static final int MIN_MILLISTIME_INTERVAL_TO_LOAD_NEW_AD = 10000;
		
	/**
	 * Holds the loading scene so the timer callback in onCreateScene can unregister itself from
	 * it.
	 */
	private Scene mainScene;
	/**
	 * Replaced on every level start and null until startCurrentLevel first runs; resumeGame,
	 * pauseGame, pauseGameForScreenshot and gameIsOver all dereference it, so they belong after a
	 * level has begun.
	 */
	private GameScene gameScene = null;
	private LoadingAfterScene loadingAfterScene;	
	private GameScoreScene gameScoreScene;
	private GameFailedScene gameFailedScene;
	private PauseScene pauseScene;
	private LevelSelectionScene levelSelectionScene;
	private MenuScene menuScene;
	private TrophyScene trophyScene;
	
	private GameTextures gameTextures;
	
    public GameLevelManager gameLevelManager;      
    public GameLevel currentGameLevel;       
    
    private AdView adMobAdView = null;
    /**
     * Zero means the first showAdMobAd always loads, since the current time is far more than 10000
     * ms past the epoch.
     */
    private long lastMillisTimeAdWasLoaded = 0;
    public SurfaceGestureDetectorAdapter levelSelectionGestureDetector; 
    
	/**
	 * Stays null until the loading timer fires, which is why onPause checks it.
	 */
	private GameSoundsManager gameSoundsManager = null;
	public ZoomCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {				 
		
		camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Keeps the 5:3 ratio of 800x480 on any screen instead of stretching.
		RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, resolutionPolicy, camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);		
		return engineOptions;
	}
	
	

	/**** LOADING FIRST FEW TEXTURES AND THEN THE LOADING SCREEN ***/
	
	@Override
	public void onCreateResources() {
		AppContext appContext = AppContext.i(); 
		appContext.setTextureLoader(new TextureLoader(this));
		// Only the user interface atlas is loaded here; the main game atlas waits for the timer in
		// onCreateScene so the loading screen can show first.
		appContext.getTextureLoader().loadUserInterfaceAtlas();
		appContext.prepareGameActivityStuff(this);
	}
		
	@Override
	public Scene onCreateScene() {					
		
		// Must run before LevelSelectionScene.prepare, which receives the detector.
		setupLevelSelectionGestureDetector();				
		
		LoadingScene loadingScene = new LoadingScene(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		loadingScene.loadResources();
		loadingScene.prepare();
		
		mainScene = loadingScene;
		// The handler repeats, but the callback unregisters it on its first tick, so the heavy
		// loading runs exactly once, one second after the loading scene appears.
		mainScene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
            	mainScene.unregisterUpdateHandler(pTimerHandler);
            	// The main atlas must be loaded before gameTextures.initialize, which reads
            	// regions from it.
            	AppContext.i().getTextureLoader().loadMainGameAtlas();
            	gameLevelManager = new JunkyardLevelManager(GameActivity.this);
            	
            	FontGallery fontGallery = new FontGallery(GameActivity.this);
            	fontGallery.load();
            	
            	gameSoundsManager = new GameSoundsManager(GameActivity.this);
            	gameSoundsManager.load();
            	
            	// prepare all game textures for level scenes
            	gameTextures = new GameTextures();
            	gameTextures.initialize();
            	
            	// AppContext is filled before any of the scenes below are built.
            	prepareGameContext(gameTextures, gameSoundsManager, fontGallery);
            	
            	loadingAfterScene = new LoadingAfterScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
            	loadingAfterScene.loadResources();
            	loadingAfterScene.prepare();      
            	
            	gameScoreScene = new GameScoreScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
            	gameScoreScene.loadResources();            	
            	gameScoreScene.prepare();    
            	
            	gameFailedScene = new GameFailedScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
            	gameFailedScene.loadResources();            	
            	gameFailedScene.prepare();      
            	
            	pauseScene = new PauseScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
            	pauseScene.loadResources();            	
            	pauseScene.prepare();                	
            	
            	menuScene = new MenuScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
            	menuScene.loadResources();            	
            	menuScene.prepare();      
            	
            	levelSelectionScene = new LevelSelectionScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
            	levelSelectionScene.loadResources();            	
            	levelSelectionScene.prepare(levelSelectionGestureDetector);                 				
            	            	
            	// The scene switch comes last, after every shared scene exists.
            	loadingAfterScene.reset();
            	mEngine.setScene(loadingAfterScene);
            }
        }));
		
		return mainScene;
	}		

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean returnValue;

		// A scene that implements OnKeyListener sees each key first. If it returns false, this
		// returns false at once and skips super.dispatchKeyEvent, so the activity's own key
		// handling does not run; if it returns true, the event falls through to the default
		// handling.
		if ((this.mEngine.getScene()) instanceof View.OnKeyListener) {
			returnValue = ((View.OnKeyListener)(this.mEngine.getScene())).onKey(getCurrentFocus(), event.getKeyCode(), event);

			if(!returnValue) {
				return false;
			}

		}

		return super.dispatchKeyEvent(event);
	}

	public void goToMenu() {
		this.hideAdMobAd();
		menuScene.reset();
		this.mEngine.setScene(menuScene);
	}

	/**
	 * Throttled: with the last load at 5000 ms, a call at 12000 ms is skipped (7000 < 10000) and
	 * one at 15000 ms loads. The request is posted to the UI thread because the view belongs to
	 * it.
	 */
	private void loadNewAd() {
		long currentMillisTime = System.currentTimeMillis();
		if (currentMillisTime - lastMillisTimeAdWasLoaded >= MIN_MILLISTIME_INTERVAL_TO_LOAD_NEW_AD) {
			lastMillisTimeAdWasLoaded = currentMillisTime;
			this.runOnUiThread(new Runnable() {					
				public void run() {
					adMobAdView.loadAd(new AdRequest());
				}
			});			
		}
	}
	
	public void goToLevelSelection() {		
		this.gameSoundsManager.stopAllSounds();
		this.showAdMobAd();
		levelSelectionScene.reset();
		this.mEngine.setScene(levelSelectionScene);
	}
	
	/**
	 * Builds a fresh trophy scene on each visit and needs currentGameLevel set; for level 30 it
	 * passes 16 and 30.
	 */
	public void goToTrophyScene() {
		trophyScene = new TrophyScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
		trophyScene.loadResources();            	
		trophyScene.prepare();   
		trophyScene.reset(this.currentGameLevel.getLevelNumber() - 14, this.currentGameLevel.getLevelNumber());
		this.mEngine.setScene(trophyScene);
	}	
	
	/**
	 * A trophy level never gets a game scene: it unlocks the next level and shows trophies. Any
	 * other level starts with skipBubbleInfo cleared, whereas tryAgainCurrentLevel sets it.
	 */
	public void startNewLevel(int levelNumber) {		
		this.gameSoundsManager.stopAllSounds();
		currentGameLevel = gameLevelManager.getGameLevel(levelNumber);
				
		if (currentGameLevel instanceof TrophyLevel) {
			gameLevelManager.unlockNextLevel(currentGameLevel.getLevelNumber());
			goToTrophyScene();
		} else {		
			currentGameLevel.skipBubbleInfo = false;
			startCurrentLevel();
		}
	}
	
	public void tryAgainCurrentLevel() {
		this.gameSoundsManager.stopAllSounds();
		currentGameLevel.skipBubbleInfo = true;
		startCurrentLevel();
	}
	
	/**
	 * Picks the scene class by level type and builds a new scene each time, replacing the previous
	 * gameScene.
	 */
	private void startCurrentLevel() {		
		this.hideAdMobAd();
		
		if (currentGameLevel instanceof BigSpriteGameLevel) {
			gameScene = new BigSpriteGameScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
		} else {
			gameScene = new FlyingSpritesGameScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
		}
		gameScene.loadResources();            	
		gameScene.prepare(currentGameLevel);            	            
		
		this.mEngine.setScene(gameScene);
	}
		
	public void resumeGame() {
		this.hideAdMobAd();
		// Removes whatever overlay (pause, score or failed) is attached before showing the game
		// again.
		gameScene.clearChildScene();
		this.mEngine.setScene(gameScene);	
	}

	public void pauseGame() {		
		gameScene.onPause();
		this.gameSoundsManager.stopAllSounds();
		// The flags are modal draw, update and touch: the paused game is still drawn underneath
		// but stops updating and receiving touches.
		gameScene.setChildScene(pauseScene, false, true, true);		
		this.showAdMobAd();		
	}	
	
	/**
	 * Unlike pauseGame, this does not stop sounds or show the ad.
	 */
	public void pauseGameForScreenshot() {
		ScreenshotScene screenshotScene = new ScreenshotScene(GameActivity.this, CAMERA_WIDTH, CAMERA_HEIGHT);
		screenshotScene.loadResources();            	
		screenshotScene.prepare();   		
		gameScene.setChildScene(screenshotScene, false, true, true);		
	}	

	
	public void gameIsOver() {
		this.showAdMobAd();		
		this.gameSoundsManager.stopAllSounds();
		
		// A failure shows the failed overlay and saves nothing.
		if (gameScene.hasUserFailed()) {
			gameFailedScene.reset();
			gameScene.setChildScene(gameFailedScene, false, true, true);					
		} else {
			int gameScore = gameScene.getGameScore();
			int gameMaxScore = currentGameLevel.getMaxScore();
			int lastAchievedScore = currentGameLevel.getScore(); 
			int numberOfStars = gameScoreScene.resolveNumberOfStars(gameScore, gameMaxScore);
			
			// Stars and score are saved only when they beat the stored score. With a stored 800
			// and a new 750 nothing is saved, yet the next level is still unlocked below and the
			// score scene receives both values.
			if (gameScore > lastAchievedScore) {
				currentGameLevel.setStars(numberOfStars);
				currentGameLevel.setScore(gameScore);
				gameLevelManager.save(currentGameLevel);
			}		
			
			gameLevelManager.unlockNextLevel(this.currentGameLevel.getLevelNumber());
			
			gameScoreScene.reset(gameScore, gameMaxScore, lastAchievedScore, gameScene.getBonusText());
			
			gameScene.setChildScene(gameScoreScene, false, true, true);							
		}		
	}
		
    @Override
    protected void onSetContentView() {
    	// The base setup runs first; the ad layout then replaces the content view.
    	super.onSetContentView();
    	
    	if (isAdMobActive) {
    		createAdMobViewLoadAdAndShowAd();
    	}
    }
	
    /**
     * Runs once: a FrameLayout holds the render surface filling the screen and the banner at
     * bottom centre.
     */
    private void createAdMobViewLoadAdAndShowAd() {
        // Create the adView
		if (adMobAdView == null) {
	    	FrameLayout frameLayout = new FrameLayout(this);
	      	FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
	
			adMobAdView = new AdView(this, AdSize.BANNER, ADMOB_PUBLISHER_ID); 
			adMobAdView.refreshDrawableState();
			adMobAdView.setVisibility(View.VISIBLE);
			
			FrameLayout.LayoutParams adMobLayoutParameters = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
			
			int adMob_heightDP = 50;						
        	Resources r = getResources();
    		int adMob_heightPX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adMob_heightDP, r.getDisplayMetrics());
    		// The top margin is half of 50dp; at a density of 2.0 that is 100 px, giving a margin
    		// of 50 px.
    		adMobLayoutParameters.topMargin = adMob_heightPX/2;
	
			// A new surface view bound to the engine renderer replaces the one the base class set
			// up, so the game can live inside this FrameLayout.
			mRenderSurfaceView = new RenderSurfaceView(this);
			mRenderSurfaceView.setRenderer(mEngine, this);
			
			android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
	
			frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
			
			// Added after the surface, so it draws on top of the game.
			frameLayout.addView(adMobAdView, adMobLayoutParameters);
	
			this.setContentView(frameLayout, frameLayoutParams);					
		}
    }	
			
	private void hideAdMobAd() { 
		this.setAdMobAdVisibility(false);
	}
	
	private void showAdMobAd() { 
		this.loadNewAd();
		this.setAdMobAdVisibility(true);	
	}	
	
	/**
	 * Posted to the UI thread because callers run on the engine thread. INVISIBLE hides the banner
	 * but keeps its layout space.
	 */
	private void setAdMobAdVisibility(final boolean isAdVisible) {
		if (adMobAdView != null) {			
	    	this.runOnUiThread(new Runnable() {		
				public void run() {							
					adMobAdView.refreshDrawableState();
					adMobAdView.setVisibility(isAdVisible ? View.VISIBLE : View.INVISIBLE);				
			}  
			});
		}
	}
    
	private void setupLevelSelectionGestureDetector() {
		// Gives the calling thread a Looper, which the Android gesture detector inside the adapter
		// needs. Looper.prepare throws if the thread already has one, so this runs only from
		// onCreateScene.
		Looper.prepare();
		// 10 is the minimum swipe distance; a left swipe turns to the next page on the right, and
		// a right swipe turns back.
		levelSelectionGestureDetector = new SurfaceGestureDetectorAdapter(this, 10) {
			@Override
			protected boolean onSwipeLeft() {									
				levelSelectionScene.goToRightPage();			
				return false;
			}
			@Override
			protected boolean onSwipeRight() {			
				levelSelectionScene.goToLeftPage();
				return false;
			}
		};
	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed before the activity itself is torn down.
		if (adMobAdView != null) {
			adMobAdView.destroy();
		}

		super.onDestroy();
	}

	public GameSoundsManager getGameSoundsManager() {
		return gameSoundsManager;
	}
	
	public GameTextures getGameTextures() {
		return gameTextures;
	}

	private void prepareGameContext(GameTextures gameTextures,
									GameSoundsManager gameSoundsManager,
									FontGallery fontGallery) {

		AppContext.i().setVertexBufferObjectManager(getVertexBufferObjectManager());
		AppContext.i().setGameTextures(gameTextures);
		AppContext.i().setGameSoundsManager(gameSoundsManager);	
		// Each game context gets a fresh multi-pool for explosion particles, keyed by class name.
		AppContext.i().setParticleExplosionMultiPool(new GenericMultiPool<>());	
		AppContext.i().setFontGallery(fontGallery);		
		AppContext.i().setCameraWidth(CAMERA_WIDTH);		
	}
	
	public void cameraZoomReset() {
		// Restores the default view: centre (400, 240) at zoom 1.
		camera.setCenter(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2);
		camera.setZoomFactor(1.0f);
	}
	
	public ZoomCamera getCamera() {
		return camera;
	}
	
	@Override
	protected void onPause() {
		// The activity can pause before the loading timer has created or loaded the sound manager,
		// hence both checks.
		if(this.gameSoundsManager != null && this.gameSoundsManager.isLoaded()) {
			this.gameSoundsManager.stopAllSounds();
		}
		super.onPause();
	}
}
