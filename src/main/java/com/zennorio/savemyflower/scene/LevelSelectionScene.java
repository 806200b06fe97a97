/*
 * Shows the level picker as side-by-side pages of 3 rows by 5 columns, one page per camera width,
 * each slot holding a playable level, a trophy, or a lock. prepare() builds the background, back
 * and paging buttons and every level slot once. reset() rebuilds the slots so unlocks and stars
 * are current, then jumps to the last page stored in gameLevelManager. Paging never moves the
 * camera: moveXLevelsByDeltaX slides every entity in levelBtnStuffList by one camera width.
 * currentPage drives which arrow is shown and is saved through setCurrentPage.
 */
package com.zennorio.savemyflower.scene;

import android.view.KeyEvent;
import android.view.View;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.FontWriter;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.gamelevel.TrophyLevel;
import com.zennorio.savemyflower.texture.AtlasUserInterface;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.SurfaceGestureDetectorAdapter;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.util.modifier.ease.EaseStrongOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class LevelSelectionScene extends BaseScene implements View.OnKeyListener {

    /**
     * Seconds a page slide takes; the arrows come back after half of it.
     */
    private static final float MOVE_LEVEL_PAGE_DURATION = 1;
    private static final int LEVELS_OFFSET_X = -15;
    private static final int LEVELS_OFFSET_Y = -50;
    private static final int LEVEL_ROWS = 3;
    private static final int LEVEL_COLS = 5;
    private static final int GORIGHT_BTN_X = 710;
    private static final int GORIGHT_BTN_Y = 200;
    private static final int GOLEFT_BTN_X = 10;
    private static final int BAKC_BTN_X = 10;
    private static final int BAKC_BTN_Y = 394;
    private static final int BTN_FONT_OFFSET_CENTER_X = 45;
    private static final int BTN_FONT_OFFSET_Y = 31;
    private static final int COMMING_SOON_CENTER_X = 400;
    private static final String COMMING_SOON_MSG = "COMMING SOON";
    private static final int COMMING_SOON_CENTER_Y = 54;

    /**
     * 1-based page index; kept in step with gameLevelManager by setCurrentPage.
     */
    private int currentPage = 1;
    private Sprite goLeftBtn;
    private Sprite goRightBtn;
    private Sprite backBtn;
    /**
     * Every entity that belongs to a page (slot sprites, level numbers, "coming soon" text), so
     * paging moves them together and removeLevels can dispose of them; fixed buttons are not in
     * it.
     */
    private ArrayList<RectangularShape> levelBtnStuffList;
    private StrokeFont levelBtnFont;

    public LevelSelectionScene(GameActivity gameActivity, int cameraWidth, int cameraHeight) {
        super(gameActivity, cameraWidth, cameraHeight);
    }

    @Override
    public void loadResources() {
        levelBtnFont = AppContext.i().getFontGallery().getLevelButtonFont();
        textureLoader = AppContext.i().getTextureLoader();
    }

    /**
     * Order matters: the list must exist before addLevels fills it, and the arrow sprites must
     * exist before showPagingButtonsByCurrentPage moves them. currentPage is still 1 here, so only
     * the right arrow can show, and only when there is more than one page.
     */
    public void prepare(SurfaceGestureDetectorAdapter levelSelectionGestureDetector) {
        levelSelectionGestureDetector.setEnabled(true);
        this.setOnSceneTouchListener(levelSelectionGestureDetector);

        levelBtnStuffList = new ArrayList<RectangularShape>();

        buildBg();
        addBackButton();
        addGoRightButton();
        addGoLeftButton();
        showPagingButtonsByCurrentPage();
        addLevels();
    }

    private void buildBg() {
        Sprite bg = createUiSprite(0, 0, AtlasUserInterface.LEVEL_BG_ID);
        SpriteManager.scaleByTopLeftCorner(bg, 2);

        Sprite logo = createUiSprite(0, 5, AtlasUserInterface.LOGO_ID);
        SpriteManager.scaleByTopLeftCorner(logo, 0.5f);
        logo.setX(getXcentered(logo) + 5);

        Sprite rat = createUiSprite(660, 370, AtlasUserInterface.RAT_ID);
        SpriteManager.scaleByTopLeftCorner(rat, 0.75f);

        this.attachChild(bg);
        this.attachChild(logo);
        this.attachChild(rat);
    }


    @Override
    public void reset() {
        super.reset();
        removeLevels();
        addLevels();
        currentPage = goToLastPlayedPage();
        showPagingButtonsByCurrentPage();
    }

    /**
     * Shifts all page entities left by one camera width for each page past the first, with a
     * near-instant 0.01 s slide; for example, if CAMERA_WIDTH were 800 and the saved page 3, the
     * shift is -1600. Returns the saved page so reset can store it.
     */
    private int goToLastPlayedPage() {
        int lastLevelPage = gameActivity.gameLevelManager.getLastLevelPage();
        moveXLevelsByDeltaX(
            -CAMERA_WIDTH * (lastLevelPage - 1),
            0.01f
        );
        return lastLevelPage;
    }

    private void removeLevels() {
        // The engine lock is held while touch areas and children are removed and disposed, so the
        // update thread does not touch entities that are being taken apart.
        Engine engine = gameActivity.getEngine();
        Engine.EngineLock engineLock = engine.getEngineLock();
        engineLock.lock();
        for (RectangularShape levelBtnStuff : levelBtnStuffList) {
            this.unregisterTouchArea(levelBtnStuff);
            this.detachChild(levelBtnStuff);
            levelBtnStuff.dispose();
        }
        engineLock.unlock();
        // Cleared after the unlock so the next addLevels starts empty; entities created later have
        // no user data, so moveXLevelsByDeltaX treats their current x as their target.
        levelBtnStuffList.clear();
    }

    private void addLevels() {
        // Level numbers run on across pages: addLevelsPage returns the number after the last slot
        // it filled, which becomes the first level of the next page.
        int firstLevelOnPage = 1;
        for (int pageNumber = 1; pageNumber <= getMaxPage(); pageNumber++) {
            int firstLevelOnNextPage = addLevelsPage(pageNumber, firstLevelOnPage);
            // A page whose first level is above getMaxPlayableLevelNumber() also gets "coming
            // soon" text; its slots are still added above.
            if (firstLevelOnPage > gameActivity.gameLevelManager.getMaxPlayableLevelNumber()){
                addCommingSoonTextOnPage(pageNumber);
            }
            firstLevelOnPage = firstLevelOnNextPage;
        }
    }

    private void addCommingSoonTextOnPage(int pageNumber) {
        // Centred on x 400 of the given page, so the text moves with that page when pages slide.
        final float x = getX(getPageOffsetX(pageNumber) + COMMING_SOON_CENTER_X);
        final float y = getY(COMMING_SOON_CENTER_Y);

        Text textStroke = new Text(x, y, levelBtnFont, COMMING_SOON_MSG,
                vertexBufferObjectManager);
        FontWriter.writeCenteredText(textStroke, COMMING_SOON_MSG, x, y);

        this.attachChild(textStroke);
        // Listed so the text slides and is disposed with the page.
        levelBtnStuffList.add(textStroke);
    }

    /**
     * Fills up to 15 slots row by row. A slot is locked when its number is above
     * getMaxUnlockedLevel(), and TrophyLevel entries get cup images instead of level buttons. The
     * break leaves only the column loop, so each later row asks for the same missing level number
     * again and currentLevel stays put.
     */
    private int addLevelsPage(int pageNumber, int startingLevelNumber) {

        int currentLevel = startingLevelNumber;
        int maxActiveLevel = getMaxActiveLevel();
        for (int row = 1; row <= LEVEL_ROWS; row++) {
            for (int col = 1; col <= LEVEL_COLS; col++) {
                GameLevel gameLevel = gameActivity.gameLevelManager.getGameLevel(currentLevel);
                if (gameLevel == null) {
                    break;
                }
                boolean isLevelTrophy = gameLevel instanceof TrophyLevel;
                if (currentLevel > maxActiveLevel) {
                    if (isLevelTrophy) {
                        addLockedTrophyAtPosition(pageNumber, row, col);
                    } else {
                        addLockedLevelAtPosition(pageNumber, row, col);
                    }
                } else {
                    if (isLevelTrophy) {
                        addActiveTrophyAtPosition(pageNumber, currentLevel, row, col);
                    } else {
                        addActiveLevelAtPosition(pageNumber, currentLevel, row, col);
                    }
                }
                currentLevel++;
            }
        }
        return currentLevel;
    }

    private int getMaxActiveLevel() {
        return gameActivity.gameLevelManager.getMaxUnlockedLevel();
    }

    private int getNumberOfAchievedStarsInLevel(int levelNumber) {
        GameLevel gameLevel = gameActivity.gameLevelManager.getGameLevel(levelNumber);
        return gameLevel.getStars();
    }

    private void addActiveTrophyAtPosition(int pageNumber, final int levelNumber, int row, int col) {
        float spriteX = getLevelX(pageNumber, col);
        float spriteY = getLevelY(row);

        // A tap on an unlocked trophy starts that level through the same startNewLevel call as a
        // normal level.
        Sprite activeCupBtn = createUiButtonSprite(spriteX, spriteY, AtlasUserInterface.CUP_ACTIVE_BTN_100X100_ID, new NextAction() {
            @Override
            public void run() {
                gameActivity.startNewLevel(levelNumber);
            }
        });
        this.attachChild(activeCupBtn);
        levelBtnStuffList.add(activeCupBtn);
    }

    private void addActiveLevelAtPosition(int pageNumber, final int levelNumber, int row, int col) {
        int numberOfAchievedStars = getNumberOfAchievedStarsInLevel(levelNumber);
        int levelTextureId;

        // Stars 1 to 3 pick the texture id of the same number; 0 or any other count uses id 0. The
        // id is passed straight to createUiButtonSprite.
        switch (numberOfAchievedStars) {
            case 1:
                levelTextureId = 1;
                break;
            case 2:
                levelTextureId = 2;
                break;
            case 3:
                levelTextureId = 3;
                break;
            default:
                levelTextureId = 0;
                break;
        }
        float spriteX = getLevelX(pageNumber, col);
        float spriteY = getLevelY(row);
        Sprite activeLevelBtn = createUiButtonSprite(spriteX, spriteY, levelTextureId, new NextAction() {
            @Override
            public void run() {
                gameActivity.startNewLevel(levelNumber);
            }
        });
        this.attachChild(activeLevelBtn);
        // Drawn after the button is attached, so the number appears on top of it.
        drawLevelNumberOverButton(levelNumber, spriteX, spriteY);

        levelBtnStuffList.add(activeLevelBtn);
    }

    private void drawLevelNumberOverButton(final int levelNumber, float btnX, float btnY) {
        // The text is centred 45 px right of and 31 px below the button's top-left corner.
        final float x = getX(btnX + BTN_FONT_OFFSET_CENTER_X);
        final float y = getY(btnY + BTN_FONT_OFFSET_Y);
        String msg = "" + levelNumber;

        Text textStroke = new Text(x, y, levelBtnFont, msg,
                vertexBufferObjectManager);
        FontWriter.writeCenteredText(textStroke, msg, x, y);

        this.attachChild(textStroke);
        levelBtnStuffList.add(textStroke);
    }

    private void addLockedLevelAtPosition(int pageNumber, int row, int col) {
        Sprite lockBtn = createUiSprite(getLevelX(pageNumber, col), getLevelY(row), AtlasUserInterface.LOCK_BTN_100X100_ID);
        this.attachChild(lockBtn);
        levelBtnStuffList.add(lockBtn);
    }

    private void addLockedTrophyAtPosition(int pageNumber, int row, int col) {
        Sprite lockBtn = createUiSprite(getLevelX(pageNumber, col), getLevelY(row), AtlasUserInterface.CUP_LOCK_BTN_100X100_ID);
        this.attachChild(lockBtn);
        levelBtnStuffList.add(lockBtn);
    }

    /**
     * Columns are spaced CAMERA_WIDTH / 6.5 apart and shifted 15 px left; for example, if
     * CAMERA_WIDTH were 800, column 1 on page 2 gives 800 + (-15) + 123 = 908.
     */
    private float getLevelX(int pageNumber, int col) {
        int pageOffsetX = getPageOffsetX(pageNumber);
        return pageOffsetX + LEVELS_OFFSET_X + (int) ((float) col * CAMERA_WIDTH / 6.5);
    }

    private int getPageOffsetX(int pageNumber) {
        return CAMERA_WIDTH * (pageNumber - 1);
    }

    /**
     * Rows are spaced CAMERA_HEIGHT / 4.3 apart and raised 50 px; for example, if CAMERA_HEIGHT
     * were 480, row 1 gives 111 - 50 = 61.
     */
    private float getLevelY(int row) {
        return (int) ((float) row * CAMERA_HEIGHT / 4.3) + LEVELS_OFFSET_Y;
    }

    private void addBackButton() {
        backBtn = createUiButtonSprite(BAKC_BTN_X, BAKC_BTN_Y, AtlasUserInterface.BACK_BTN_76X76_ID, new NextAction() {
            @Override
            public void run() {
                goBack();
            }
        });
        attachChild(backBtn);
    }

    /**
     * Moving to the next page slides the entities left. The arrows are hidden even when already on
     * the last page, and come back half a slide later.
     */
    public void goToRightPage() {
        moveLevelsToTheLeft();
        hidePagingButtonsAndShowAgainAfterPageIsMoved();
    }

    public void goToLeftPage() {
        moveLevelsToTheRight();
        hidePagingButtonsAndShowAgainAfterPageIsMoved();
    }

    private void addGoRightButton() {
        goRightBtn = createUiButtonSprite(GORIGHT_BTN_X, GORIGHT_BTN_Y, AtlasUserInterface.GORIGHT_ID, new NextAction() {
            @Override
            public void run() {
                goToRightPage();
            }
        });
        attachChild(goRightBtn);
    }


    private void addGoLeftButton() {
        goLeftBtn = createUiButtonSprite(GOLEFT_BTN_X, GORIGHT_BTN_Y, AtlasUserInterface.GOLEFT_ID, new NextAction() {
            @Override
            public void run() {
                goToLeftPage();
            }
        });
        attachChild(goLeftBtn);
    }

    /**
     * The timer is registered with auto-reset and unregisters itself on its first tick, so the
     * arrows reappear once, 0.5 s after the tap, while the eased slide is still finishing;
     * currentPage is already updated by then.
     */
    private void hidePagingButtonsAndShowAgainAfterPageIsMoved() {
        hidePagingButtons();
        registerUpdateHandler(new TimerHandler(MOVE_LEVEL_PAGE_DURATION / 2, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // do it only once and then stop
                unregisterUpdateHandler(pTimerHandler);
                showPagingButtonsByCurrentPage();
            }
        }));


    }

    private void hidePagingButtons() {
        // Hidden by parking them at x -1000 instead of detaching them.
        goLeftBtn.setX(-1000);
        goRightBtn.setX(-1000);
    }

    /**
     * Both arrows are parked first, then each is restored only if a page exists on its side; with
     * a single page neither arrow shows.
     */
    private void showPagingButtonsByCurrentPage() {
        hidePagingButtons();
        if (currentPage > 1) {
            goLeftBtn.setX(GOLEFT_BTN_X);
        }
        if (currentPage < getMaxPage()) {
            goRightBtn.setX(GORIGHT_BTN_X);
        }
    }

    private void moveLevelsToTheRight() {

        // check for first page
        if (currentPage > 1) {
            setCurrentPage(currentPage - 1);
            moveXLevelsByDeltaX(CAMERA_WIDTH, MOVE_LEVEL_PAGE_DURATION);
        }
    }

    private void moveLevelsToTheLeft() {
        // to check last page
        if (currentPage < getMaxPage()) {
            setCurrentPage(currentPage + 1);
            moveXLevelsByDeltaX(-CAMERA_WIDTH, MOVE_LEVEL_PAGE_DURATION);
        }
    }

    /**
     * Ceiling division by 15 slots per page: 31 levels gives (31 + 14) / 15 = 3 pages, and 0
     * levels gives 0.
     */
    private int getMaxPage() {
        final int levels = gameActivity.gameLevelManager.getMaxLevelNumber();
        // rounded-up number of pages holding LEVEL_COLS * LEVEL_ROWS levels each
        final int maxPage = (levels + LEVEL_COLS * LEVEL_ROWS - 1) / (LEVEL_COLS * LEVEL_ROWS);
        return maxPage;
    }

    /**
     * Each entity keeps its slide target in user data. A new move first clears any running
     * modifier, then starts from the current x but aims at the old target plus deltaX, so quick
     * repeated taps still end on whole-page positions.
     */
    private void moveXLevelsByDeltaX(float deltaX, float duration) {
        IEaseFunction easeFunction = EaseStrongOut.getInstance();
        for (RectangularShape levelBtnStuff : levelBtnStuffList) {
            levelBtnStuff.clearEntityModifiers();
            float x = levelBtnStuff.getX();
            // a page move still running ends where it was going, then moves by deltaX
            float toX = (levelBtnStuff.getUserData() == null ? x : (Float) levelBtnStuff.getUserData()) + deltaX;
            levelBtnStuff.setUserData(toX);
            levelBtnStuff.registerEntityModifier(
                    new MoveXModifier(duration, x, toX, easeFunction)
            );
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.goBack();
        } else {
            handled = false;
        }
        return handled;
    }

    private void goBack() {
        gameActivity.goToMenu();
    }

    /**
     * Also saved in gameLevelManager so reset() can reopen on this page.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        gameActivity.gameLevelManager.setLastLevelPage(currentPage);
    }
}
