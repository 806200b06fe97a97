/*
 * Base for themed level catalogs. A subclass's setupLevels registers levels by number through the
 * add helpers, and the helpers for regular and big-sprite levels load saved score and stars from a
 * GameLevelDao for the theme. Callers then look levels up, total scores, save results and unlock
 * the next level. The DAO keeps the persistent progress, and setupLevels rebuilds the map from it.
 */
package com.zennorio.savemyflower.gamelevel;

import android.annotation.SuppressLint;

import com.zennorio.savemyflower.sprite.BigSpriteEnum;

import java.util.HashMap;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * Silences Android lint's advice to replace the Integer-keyed HashMap with SparseArray.
 */
@SuppressLint("UseSparseArrays")
public abstract class GameLevelManager {

  private GameLevelDao gameLevelDao;

  private HashMap<Integer, GameLevel> gameLevelMap;
  /**
   * Both limits are 0 until a subclass sets them, and until then unlockNextLevel unlocks nothing.
   */
  protected int maxLevelNumber;
  protected int maxPlayableLevelNumber;

  public GameLevelManager(String levelTheme, BaseGameActivity gameActivity) {
    gameLevelDao = new GameLevelDao(levelTheme, gameActivity);
    gameLevelMap = new HashMap<Integer, GameLevel>();
  }

  /**
   * Adds saved scores over the inclusive range, so sumScore(1, 3) covers levels 1 to 3 and first >
   * last gives 0. Every number in the range must be registered; otherwise getGameLevel returns
   * null and the getScore call throws NullPointerException.
   */
  public int sumScore(int first, int last) {
    int sumOfScore = 0;
    for (int index = first; index <= last; index++) {
      GameLevel gameLevel = getGameLevel(index);
      sumOfScore += gameLevel.getScore();
    }
    return sumOfScore;
  }

  public int sumMaxScore(int first, int last) {
    int sumOfScore = 0;
    for (int index = first; index <= last; index++) {
      GameLevel gameLevel = getGameLevel(index);
      sumOfScore += gameLevel.getMaxScore();
    }
    return sumOfScore;
  }

  protected void setupLevels() {
    // to be overriden by the levels themes
  }

  protected void addBigSpriteGameLevel(int levelNumber, int maxScore, int duration,
      int maxScoreToUseShot, String welcomeMessage, BigSpriteEnum bigSpriteEnum) {
    GameLevel gameLevel = new BigSpriteGameLevel(levelNumber, maxScore, duration, maxScoreToUseShot,
        bigSpriteEnum);
    updateCommonLevelStuffAndAddToLevelMap(gameLevel, levelNumber, welcomeMessage);
  }

  protected void addGameLevel(int levelNumber, int maxScore, int duration, String welcomeMessage,
      FSThrowingScenario throwingScenario) {
    GameLevel gameLevel = new GameLevel(levelNumber, maxScore, duration);
    updateCommonLevelStuffAndAddToLevelMap(gameLevel, levelNumber, welcomeMessage);
    // Set after the put, which still works because the map holds this same object.
    gameLevel.setThrowingScenario(throwingScenario);
  }

  private void updateCommonLevelStuffAndAddToLevelMap(GameLevel gameLevel, int levelNumber,
      String welcomeMessage) {
    gameLevel.setScore(gameLevelDao.getLevelScore(levelNumber));
    gameLevel.setStars(gameLevelDao.getLevelStars(levelNumber));
    gameLevel.setWelcomeMessage(welcomeMessage);

    gameLevelMap.put(levelNumber, gameLevel);
  }

  /**
   * Skips the saved score, stars and welcome message, so these stay 0, 0 and null.
   */
  protected void addTrophyLevel(int levelNumber) {
    GameLevel gameLevel = new TrophyLevel(levelNumber);
    gameLevelMap.put(levelNumber, gameLevel);
  }

  public void unlockNextLevel(int levelNumber) {
    int newMaxUnlockedLevelNumber = levelNumber + 1;

    // Unlocks only upward and within both limits. With maxPlayableLevelNumber 30, finishing level
    // 29 stores 30, while finishing 30 tries 31 and changes nothing.
    if (newMaxUnlockedLevelNumber <= getMaxPlayableLevelNumber() &&
        gameLevelDao.getMaxUnlockedLevel() < newMaxUnlockedLevelNumber &&
        newMaxUnlockedLevelNumber <= maxLevelNumber) {
      gameLevelDao.setMaxUnlockedLevel(newMaxUnlockedLevelNumber);
    }

  }

  public GameLevel getGameLevel(int levelNumber) {
    return gameLevelMap.get(levelNumber);
  }

  /**
   * Clears storage and the map before setupLevels rebuilds every level, so each one reloads its
   * score and stars from the cleared DAO.
   */
  public void clearAll() {
    gameLevelDao.clearAll();
    gameLevelMap.clear();
    setupLevels();
  }

  /**
   * Stores only stars and score; unlocking is a separate call to unlockNextLevel.
   */
  public void save(GameLevel gameLevel) {
    int levelNumber = gameLevel.getLevelNumber();

    gameLevelDao.setLevelStars(levelNumber, gameLevel.getStars());
    gameLevelDao.setLevelScore(levelNumber, gameLevel.getScore());
  }

  protected void setMaxLevelNumber(int maxLevelNumber) {
    this.maxLevelNumber = maxLevelNumber;
  }

  public int getMaxLevelNumber() {
    return maxLevelNumber;
  }

  public int getMaxUnlockedLevel() {
    return gameLevelDao.getMaxUnlockedLevel();
  }

  public int getMaxPlayableLevelNumber() {
    return maxPlayableLevelNumber;
  }

  protected void setMaxPlayableLevelNumber(int maxPlayableLevelNumber) {
    this.maxPlayableLevelNumber = maxPlayableLevelNumber;
  }

  public void setLastLevelPage(int pageNumber) {
    gameLevelDao.setLastLevelPage(pageNumber);
  }

  public int getLastLevelPage() {
    return gameLevelDao.getLastLevelPage();
  }

  /**
   * Writes directly, skipping the checks in unlockNextLevel.
   */
  public void _debugOnly_setMaxUnlockedLevel(int levelNumber) {
    gameLevelDao.setMaxUnlockedLevel(levelNumber);
  }
}
